/*
 * Fetches mishandled baggage from the API on a coroutine, maps it with BaggageMapper, keeps the
 * mapped list in memory and passes it to a callback. Saving, filtering, clearing and PNR listing
 * go straight to the storage object, which is separate from that in-memory list. Only fetch,
 * removeByPnr and getBaggageList touch the in-memory list.
 */
package com.raltevo.android.vhbuildertools.mishandledbaggage

import com.raltevo.android.vhbuildertools.baggage.MishandledBaggageApi
import com.raltevo.android.vhbuildertools.baggage2.BaggageMapper
import com.raltevo.android.vhbuildertools.booking.MishandledBaggageRequest
import com.raltevo.android.vhbuildertools.booking.PaxListRequest
import com.raltevo.android.vhbuildertools.mishandledbaggage2.IndividualMishandledBaggage
import com.raltevo.android.vhbuildertools.mishandledbaggage2.MishandledBaggageStorage

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MishandledBaggageRepositoryImpl(
    private val api: MishandledBaggageApi,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val storageUtils: MishandledBaggageStorage
) : MishandledBaggageRepository {

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the scope, so later fetches
     * can still launch.
     */
    private val scope = CoroutineScope(dispatcher + SupervisorJob())
    private var baggageList: ArrayList<IndividualMishandledBaggage> = arrayListOf()

    override fun fetchMishandledBaggage(
        paxList: List<MishandledBaggageRequest>,
        completionHandler: (Result<List<IndividualMishandledBaggage>>) -> Unit
    ) {
        // The handler runs on this dispatcher's thread (Dispatchers.IO by default), not on the
        // caller's thread.
        scope.launch {
            val result = withContext(dispatcher) {
                // Cancellation is rethrown; any other error becomes a failed result
                try {
                    Result.success(
                        api.fetchMishandledBaggage(
                            PaxListRequest(
                                paxList = paxList,
                            )
                        )
                    )
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    Result.failure(e)
                }
            }

            result.onFailure {
                completionHandler(Result.failure(it))
            }

            result.onSuccess {
                // The new list replaces the old one rather than merging. The handler gets this
                // same object, so later removeByPnr calls also change what it received.
                baggageList = BaggageMapper.mapMishandledBaggage(it)
                completionHandler(Result.success(baggageList))
            }
        }
    }

    override fun removeByPnr(pnrToRemove: String) {
        // Removes every entry whose pnr matches and leaves storage untouched.
        baggageList.removeIf { it.pnr == pnrToRemove }
    }

    override fun clearStorage() {
        storageUtils.clear()
    }

    /**
     * Works on storage, not on the fetched in-memory list.
     */
    override fun filterBaggage(mishandledBaggageList: List<IndividualMishandledBaggage>): List<IndividualMishandledBaggage> {
        return storageUtils.filter(mishandledBaggageList)
    }

    override fun saveBaggage(baggage: IndividualMishandledBaggage) {
        storageUtils.save(baggage)
    }

    override fun getPnrList(): List<String> {
        return storageUtils.getPnrList()
    }

    override fun getBaggageList(): List<IndividualMishandledBaggage> {
        return baggageList
    }
}
