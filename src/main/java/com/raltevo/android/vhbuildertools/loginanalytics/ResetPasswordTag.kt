/*
 * Holds reset-password tracking tag strings: one ICMPID and one CCTP value per app variant.
 */
package com.raltevo.android.vhbuildertools.loginanalytics

enum class ResetPasswordTag(val value: String) {
    VA_ICMPID("vf:dat:vaapp:reset_pwd:ao:login"),
    VA_CCTP("vaapp:android:loginview:login:resetPassword"),
    VFF_ICMPID(""),
    VFF_CCTP("")
}
