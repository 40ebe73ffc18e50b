/*
 * Picks reset-password tag strings from ResetPasswordTag: the VA constants when isVa is true,
 * otherwise the VFF constants.
 */
package com.raltevo.android.vhbuildertools.loginanalytics

object ResetPasswordTags {
    fun getCctpTag(isVa: Boolean): String {
        return if (isVa) ResetPasswordTag.VA_CCTP.value else ResetPasswordTag.VFF_CCTP.value
    }

    fun getIcmpidTag(isVa: Boolean): String {
        return if (isVa) ResetPasswordTag.VA_ICMPID.value else ResetPasswordTag.VFF_ICMPID.value
    }
}
