/*
 * Callback making the reservation screen navigate back; a receiver that is not a
 * ReservationActivity makes invoke throw.
 */
package com.telmebex.vaapp.legacy.screens.reservationdetails

internal class NavigateBackReference(
    private val receiver: Any
) : Function0<Unit> {
    fun runNavigateBack() {
        (receiver as ReservationActivity).navigateBack()
    }

    override fun invoke() {
        runNavigateBack()
    }
}
