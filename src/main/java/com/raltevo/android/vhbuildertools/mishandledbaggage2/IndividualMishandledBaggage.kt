package com.raltevo.android.vhbuildertools.mishandledbaggage2

/**
 * Individual mishanded baggage model instance
 *
 * @property pnr The confirmation booking reference
 * @property mishandledBaggage The mishandled bags list associated with the PNR
 */
data class IndividualMishandledBaggage(
    val pnr: String,
    val mishandledBaggage: ArrayList<MishandledBaggage>
)
