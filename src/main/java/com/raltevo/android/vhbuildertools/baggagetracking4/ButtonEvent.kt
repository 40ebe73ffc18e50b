/*
 * Models button events as a sealed type; primary clicks carry an optional link.
 */
package com.raltevo.android.vhbuildertools.baggagetracking4

sealed class ButtonEvent {
    data class PrimaryButtonClicked(val link: String?) : ButtonEvent()
}
