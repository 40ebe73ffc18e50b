/*
 * Two-case state: Default carries no data, while ShowMishandledBaggage holds an immutable list of
 * baggage records.
 */
package com.telmebex.vaapp.screen.home

import kotlinx.collections.immutable.ImmutableList
import com.raltevo.android.vhbuildertools.mishandledbaggage2.IndividualMishandledBaggage

sealed class BaggageState {
    object Default : BaggageState()
    data class ShowMishandledBaggage(val data: ImmutableList<IndividualMishandledBaggage>) : BaggageState()
}
