/*
 * Passenger types that get boarding passes fetched: adults and children.
 */
package com.raltevo.android.vhbuildertools.boardingpass2

import com.raltevo.android.vhbuildertools.model.Passenger

val passengerTypes = listOf(Passenger.PassengerType.ADULT, Passenger.PassengerType.CHILD)
