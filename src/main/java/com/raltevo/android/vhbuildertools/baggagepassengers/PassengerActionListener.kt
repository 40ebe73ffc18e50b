/*
 * Declares callbacks for reporting a chosen set of passengers and for confirming that choice.
 */
package com.raltevo.android.vhbuildertools.baggagepassengers

import com.raltevo.android.vhbuildertools.retrieve.RETPassenger as Passenger

interface PassengerActionListener {
    fun onPassengersSelected(passengers: List<Passenger>)
    fun onConfirm()
}
