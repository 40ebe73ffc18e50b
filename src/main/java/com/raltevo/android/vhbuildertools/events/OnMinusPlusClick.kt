/*
 * Passenger count button event: passenger type plus whether the plus side was pressed.
 */
package com.raltevo.android.vhbuildertools.events

import com.raltevo.android.vhbuildertools.L9.NFSPassenger.PassengerType

data class OnMinusPlusClick(val type: PassengerType, val isPlus: Boolean) : UiEvent
