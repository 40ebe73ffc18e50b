package com.raltevo.android.vhbuildertools.mishandledbaggage2

/**
 * Mishandled baggage card UI dynamic action function
 */
sealed interface MishandledBaggageAction {
    /**
     * Carries the whole booking with its bag list, so the handler knows which PNR is acted on.
     */
    data class Report(val baggage: IndividualMishandledBaggage) : MishandledBaggageAction

    data class Dismiss(val baggage: IndividualMishandledBaggage) : MishandledBaggageAction
}
