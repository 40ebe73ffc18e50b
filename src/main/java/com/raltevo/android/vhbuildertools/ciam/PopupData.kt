/*
 * Holds a popup's title, message and call-to-action label, along with the action run on tap.
 */
package com.raltevo.android.vhbuildertools.ciam

data class PopupData(val title: String, val message: String, val ctaLabel: String, val ctaAction: () -> Unit)
