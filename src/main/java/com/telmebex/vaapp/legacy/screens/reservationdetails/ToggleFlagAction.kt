package com.telmebex.vaapp.legacy.screens.reservationdetails

internal class ToggleFlagAction(
    private val activity: ReservationActivity,
    private val holder: ReservationActivity.CardViewHolder
) : Function1<String?, Unit> {
    override fun invoke(key: String?) {
        // Flip the stored flag for this key, then push the new value to the row binding
        val current = activity.viewModel.Y()[key] ?: false
        val newVal = !current
        // The key is non-null asserted here, so a null key throws after the read.
        activity.viewModel.apply { Y()[key!!] = newVal }
        (holder as ReservationActivity.CardViewHolder.FlightViewHolder).binding().apply {
            f(newVal)
            executePendingBindings()
        }
    }
}
