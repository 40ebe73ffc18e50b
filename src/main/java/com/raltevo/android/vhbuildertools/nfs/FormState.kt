package com.raltevo.android.vhbuildertools.nfs

/**
 * A sealed class which represents the different states of the form.
 */
sealed class FormState {
    data class CalendarState(val showFareDisclaimer:Boolean = true) : FormState()
    data object DefaultState : FormState()
    data class Review(val usePoints: Boolean=false) : FormState()
    /**
     * Both flags default to false, meaning neither the origin nor the destination field has been
     * clicked.
     */
    data class PortSearchState(
        val onOriginClicked: Boolean = false,
        val onDestinationClicked: Boolean = false
    ) : FormState()
}
