/*
 * Event raised for a passenger link, identified only by passenger type.
 */
package com.raltevo.android.vhbuildertools.events

import com.raltevo.android.vhbuildertools.L9.NFSPassenger.PassengerType

data class OnPassengerLinkClick(val type: PassengerType) : UiEvent
