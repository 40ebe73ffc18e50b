/*
 * Declares the contract for mishandled baggage: a fetch that reports through a callback, reading
 * the current list and pruning it by PNR, and saving, filtering, clearing and listing PNRs of
 * stored baggage.
 */
package com.raltevo.android.vhbuildertools.mishandledbaggage

import com.raltevo.android.vhbuildertools.booking.MishandledBaggageRequest
import com.raltevo.android.vhbuildertools.mishandledbaggage2.IndividualMishandledBaggage

interface MishandledBaggageRepository {
    fun clearStorage()
    fun filterBaggage(mishandledBaggageList: List<IndividualMishandledBaggage>): List<IndividualMishandledBaggage>
    fun saveBaggage(baggage: IndividualMishandledBaggage)
    fun getPnrList(): List<String>
    fun fetchMishandledBaggage(
        paxList: List<MishandledBaggageRequest>,
        completionHandler: (Result<List<IndividualMishandledBaggage>>) -> Unit
    )

    fun removeByPnr(pnrToRemove: String)
    fun getBaggageList(): List<IndividualMishandledBaggage>
}
