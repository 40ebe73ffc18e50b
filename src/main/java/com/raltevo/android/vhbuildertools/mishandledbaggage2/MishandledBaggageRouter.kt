/*
 * Navigation hook that opens the report flow for one passenger's mishandled baggage.
 */
package com.raltevo.android.vhbuildertools.mishandledbaggage2

interface MishandledBaggageRouter {
    fun openReport(baggage: IndividualMishandledBaggage)
}
