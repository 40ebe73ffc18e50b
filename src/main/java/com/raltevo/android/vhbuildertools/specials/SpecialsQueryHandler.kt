package com.raltevo.android.vhbuildertools.specials

import com.raltevo.android.vhbuildertools.baggage.SpecialsFeedApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import com.raltevo.android.vhbuildertools.logging.LogData
import com.raltevo.android.vhbuildertools.logging.RemoteLogger
import com.raltevo.android.vhbuildertools.salemapping.SaleItemMapper
import com.raltevo.android.vhbuildertools.specialoffer.FlightSpecial
import java.util.concurrent.CancellationException

/**
 * Handle the process of obtaining the networking results from giving SpecialsQuery via SpecialsQueryExecutor.
 *
 * It also logs in case of any Exceptions while mapping the fetched specials.
 *
 * From the constructor, you can pass the dependencies that will help to perform the given query
 *
 * @property specialsApi Will be in charge to fetch the data from the feed
 * @property specialsTransformer The transformer that will take the Feed response and parses it to FlightSpecial object
 * @property remoteLogger The remote logger class to log in case of errors
 */
internal class SpecialsQueryHandler(
    private val specialsApi: SpecialsFeedApi,
    private val specialsTransformer: SaleItemMapper,
    private val remoteLogger: RemoteLogger
) : SpecialsQueryExecutor {
    /**
     * The deferred cache generic list of Flight Special
     */
    private var specialsCache: Deferred<List<FlightSpecial>>? = null

    /**
     * The coroutine scope which will be running on the default dispatcher under a supervisor job
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * Every call shares one fetch. The first call starts it, and later calls reuse the same
     * Deferred, including one that ended in failure, which is then reported to every later query
     * without a new fetch.
     */
    override fun <Q : SpecialsQuery<R>, R> execute(
        query: Q,
        completionHandler: (Result<R>) -> Unit
    ) {
        // The elvis assignment is not synchronized, so two calls arriving at the same moment from
        // different threads can each see null and start their own fetch; the last assignment wins.
        specialsCache = specialsCache ?: scope.async {
            // Runs on Dispatchers.Default. Because the scope uses a SupervisorJob, a failed fetch
            // fails only this Deferred and leaves the scope able to launch later queries.
            return@async specialsApi.fetchSpecialsFeed().sales
                .mapNotNull { sale ->
                    // cancellation is rethrown, any other mapping error is logged and the item skipped
                    val mapped: Result<FlightSpecial> = try {
                        // A sale whose mapping throws is left out of the list, so one bad item
                        // never fails the whole feed. For example, 10 sales with 2 bad ones give 8
                        // specials and 2 remote log entries.
                        Result.success(specialsTransformer.map(sale))
                    } catch (e: CancellationException) {
                        // Rethrowing lets coroutine cancellation end the fetch instead of being
                        // counted as a single failed item.
                        throw e
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                    mapped
                        .onFailure { remoteLogger.log(LogData.ErrorLogData("SpecialsService", it)) }
                        .getOrNull()
                }
        }
        // Each call launches its own coroutine, so execute returns at once and the handler always
        // runs later on a Default thread, never on the caller's thread.
        scope.launch {
            val result: Result<R> = try {
                // Obtain the specialsCache if it is already completed, or wait for it to await and obtain the results
                val specials = specialsCache?.takeIf { it.isCompleted }?.getCompleted()
                    ?: specialsCache!!.await()

                // Fetch errors surface from await and query errors from process; both become
                // Result.failure here.
                Result.success(query.process(specials))
            } catch (e: CancellationException) {
                // Cancellation is not turned into a Result, so a cancelled job never calls the
                // handler.
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            // call handler from the top level
            completionHandler.invoke(result)
        }
    }
}
