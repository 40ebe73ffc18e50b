package com.raltevo.android.vhbuildertools.reservationsync

import com.raltevo.android.vhbuildertools.model.Passenger

/*
 * Type codes of the adult and child passengers.
 */
private val passengerTypeCodeList = listOf(Passenger.PassengerType.ADULT.value, Passenger.PassengerType.CHILD.value)
/**
 * Returns the same shared list on every call, holding only the adult and child labels in that
 * order.
 */
internal fun passengerTypeCodes() = passengerTypeCodeList
