/*
 * Calendar sheet dismissal event; both flags default to false when omitted.
 */
package com.raltevo.android.vhbuildertools.events

data class OnDismissCalendarBottomSheet(
    val isComplete: Boolean = false,
    val usePoints: Boolean = false
) : UiEvent
