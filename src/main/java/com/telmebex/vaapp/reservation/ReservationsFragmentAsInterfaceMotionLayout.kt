/*
 * Holds an observable Boolean that calls notifyDataSetChanged on the reservations adapter only
 * when the value changes.
 */
package com.telmebex.vaapp.reservation

import o.MotionLayout
import o.evaluate

class ReservationsFragmentAsInterfaceMotionLayout(initialValue: Any?, private val adapter: ReservationsFragment.asInterface) : MotionLayout(initialValue) {
    /**
     * Both values must be Boolean; a null or non-Boolean value makes the cast throw.
     */
    override fun onTransact(property: evaluate, oldValue: Any?, newValue: Any?) {
        ((oldValue as Boolean) != (newValue as Boolean)).takeIf { it }?.let {
            adapter.notifyDataSetChanged()
        }
    }
}
