/*
 * Exposes a listener object that forwards each passenger selection and each confirmation unchanged
 * to the given baggage controller.
 */
package com.raltevo.android.vhbuildertools.baggagepassengers

import com.raltevo.android.vhbuildertools.retrieve.RETPassenger as Passenger
import com.raltevo.android.vhbuildertools.retrievebooking.ActivityBaggageController

class PassengerActionsHolder(private val activity: ActivityBaggageController) {
    /**
     * Created once per holder, so every caller of callbacks gets the same listener instance.
     */
    val callbacks = object : PassengerActionListener {
        override fun onConfirm() {
            activity.confirm()
        }

        override fun onPassengersSelected(passengers: List<Passenger>) {
            activity.selectPassengers(passengers)
        }
    }
}
