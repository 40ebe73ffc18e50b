/*
 * Callback that collapses one nested view inside a flight card's binding.
 */
package com.telmebex.vaapp.legacy.screens.reservationdetails

import android.view.View

internal class HideCardViewAction(
    private val holder: ReservationActivity.CardViewHolder
) : Function0<Unit> {
    override fun invoke() {
        // Precondition: the holder must be a FlightViewHolder, or this cast throws.
        val binding = (holder as ReservationActivity.CardViewHolder.FlightViewHolder).binding()
        // Hide the card view
        binding.s0.t0.k0.visibility = View.GONE
    }
}
