/*
 * A closed set of five actions. PinDigit carries one character and PinSubmit the whole PIN, while
 * the other three carry no data.
 */
package com.raltevo.android.vhbuildertools.pin

/** The PIN screen's actions that PinViewModel.dispatch handles. */
sealed interface PinAction {
    data class PinDigit(val digit: Char) : PinAction
    data object PinDelete : PinAction
    data class PinSubmit(val pin: String) : PinAction
    data object PinCancel : PinAction
    data object PinReset : PinAction
}
