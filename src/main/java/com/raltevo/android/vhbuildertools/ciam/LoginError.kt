/*
 * Holds a login error's text, plus an optional call-to-action label resource and a tap handler
 * that does nothing by default.
 */
package com.raltevo.android.vhbuildertools.ciam

data class LoginError(
    val message: String,
    val ctaButtonLabelRes: Int? = null,
    val ctaButtonTapped: () -> Unit = {},
)
