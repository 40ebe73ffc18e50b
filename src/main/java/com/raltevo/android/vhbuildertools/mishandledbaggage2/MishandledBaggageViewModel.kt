/*
 * Holds the list of mishandled-baggage entries shown to the user, exposes it through
 * mishandledBaggageState and keeps it up to date. processPastWeekPassengers narrows passenger
 * requests to PNRs that are not ignored and pass the trip filters, then asks the repository to
 * fetch. handleLoadResult publishes that result or logs some HTTP failures. getTopThreeBaggage
 * trims entries by age, by repository filtering and to at most three. dismissBaggage saves an
 * entry, tracks it and recomputes the state, while reportBaggage tracks and hands off to the
 * router.
 */
package com.raltevo.android.vhbuildertools.mishandledbaggage2

import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener
import com.raltevo.android.vhbuildertools.tracking2.AnalyticsEvent
import com.raltevo.android.vhbuildertools.tracking2.TrackingScreen
import com.raltevo.android.vhbuildertools.baggage2.BaggageMapper
import com.raltevo.android.vhbuildertools.baggage4.BaggageTrackingRules
import com.raltevo.android.vhbuildertools.booking.MishandledBaggageRequest
import com.raltevo.android.vhbuildertools.exceptions.AppException
import com.raltevo.android.vhbuildertools.logging.LogData as LogEvent
import com.raltevo.android.vhbuildertools.logging.RemoteLogger
import com.raltevo.android.vhbuildertools.mishandledbaggage.MishandledBaggageRepository
import com.raltevo.android.vhbuildertools.tealium.TealiumTracker
import com.raltevo.android.vhbuildertools.tripfilter.TripFilters

import java.time.Instant
import java.time.temporal.ChronoUnit

import kotlinx.coroutines.flow.MutableStateFlow

import retrofit2.HttpException

class MishandledBaggageViewModel(
    private val analyticsManager: AnalyticsEventListener,
    private val remoteLogger: RemoteLogger,
    private val baggageTrackingService: BaggageTrackingRules,
    private val mishandledBaggageService: MishandledBaggageRepository
) {

    /**
     * Null until setRouter is called. Because reportBaggage uses a safe call, a report made before
     * then only records the analytics event.
     */
    private var router: MishandledBaggageRouter? = null

    /**
     * Seeded once at construction from the repository's stored list. It is later replaced by
     * successful fetches and by dismissBaggage.
     */
    val mishandledBaggageState: MutableStateFlow<List<IndividualMishandledBaggage>> =
        MutableStateFlow(
            mishandledBaggageService.getBaggageList()
        )

    /**
     * Drops every PNR found in the repository's PNR list, which is read again on each call.
     */
    private fun excludeIgnoredPnrs(pnrList: List<String>): List<String> {
        val ignoredPnrs = mishandledBaggageService.getPnrList()
        return pnrList.filterNot { ignoredPnrs.contains(it) }
    }

    /**
     * True when now is strictly after the event time plus daysToKeep days. The event time must be
     * an ISO-8601 instant string, or Instant.parse throws.
     */
    private fun isOlderThanDays(now: Instant, daysToKeep: Long, item: MishandledBaggage) =
        now.isAfter(Instant.parse(item.bagMishandledEventDateTime).plus(daysToKeep, ChronoUnit.DAYS))

    private fun testPredicate(predicate: (MishandledBaggage) -> Boolean, item: MishandledBaggage) =
        predicate(item)

    private fun loadMishandledBaggages(paxList: List<MishandledBaggageRequest>) {
        mishandledBaggageService.fetchMishandledBaggage(paxList, ::handleLoadResult)
    }

    /**
     * On success the whole state is replaced; on failure the state is left as it was.
     */
    private fun handleLoadResult(result: Result<List<IndividualMishandledBaggage>>) {
        result.onSuccess { mishandledBaggageState.value = it }

        result.exceptionOrNull()?.let { exception ->
            if (exception is HttpException) {
                // Only HTTP codes above 400 other than 404 are logged, so 400, 404 and non-HTTP
                // failures pass silently.
                if (exception.code() > 400 && exception.code() != 404)
                    remoteLogger.log(
                        LogEvent.ErrorLogData(
                            MishandledBaggageViewModel::class.java.simpleName,
                            AppException.ResultException.ResultFailure(exception.localizedMessage, exception)
                        )
                    )
            }
        }
    }

    /**
     * Delegates to the repository's clearStorage and leaves mishandledBaggageState unchanged.
     */
    fun clearMishandledBaggage() {
        this.mishandledBaggageService.clearStorage()
    }

    /**
     * Names are extracted, ignored PNRs removed, duplicates dropped and the rest passed through
     * TripFilters. Only requests whose PNR survived are fetched, and nothing is fetched when none
     * remain.
     */
    suspend fun processPastWeekPassengers(pastWeekUnfilteredPaxList: List<MishandledBaggageRequest>) {
        val pnrList = BaggageMapper
            .extractPaxNames(pastWeekUnfilteredPaxList)
            .let { excludeIgnoredPnrs(it) }
            .distinct()
            .let { TripFilters.filterPnrList(it, baggageTrackingService) }
        val filteredPostWeekPaxList = BaggageMapper.filterPaxByPnr(pastWeekUnfilteredPaxList, pnrList)
        if (filteredPostWeekPaxList.isNotEmpty()) {
            loadMishandledBaggages(filteredPostWeekPaxList)
        }
    }

    /**
     * now is the start of the next UTC day. With ofDays 7 and the clock anywhere on day 10, now is
     * day 11 at 00:00. An event at day 3 14:00 plus 7 days gives day 10 14:00, which is before
     * now, so it is removed. One at day 4 09:00 ends at day 11 09:00 and stays.
     */
    fun filterRecentBaggage(
        list: List<IndividualMishandledBaggage>,
        ofDays: Long = 7
    ) : List<IndividualMishandledBaggage> {
        // Start of the next day, so that whole days are compared
        val now = Instant.now().plus(1, ChronoUnit.DAYS).truncatedTo(ChronoUnit.DAYS)

        // Entries are removed from each item's own list in place. The caller's objects therefore
        // change too, and that list must support removal.
        list.forEach { individualMishandledBaggage ->
            individualMishandledBaggage.mishandledBaggage.removeIf { item ->
                testPredicate(
                    predicate = { isOlderThanDays(now, ofDays, it) },
                    item = item
                )
            }
        }

        // Items left with no entries are dropped, and the result is a new list.
        return list.filter {
            it.mishandledBaggage.isNotEmpty()
        }
    }

    /**
     * Age filtering runs before the repository's filterBaggage. The result is cut to its first
     * three items, so five remaining items give items 0 to 2.
     */
    fun getTopThreeBaggage(mishandledBaggages: List<IndividualMishandledBaggage>): List<IndividualMishandledBaggage> {
        val filteredOutBaggages = mishandledBaggageService.filterBaggage(filterRecentBaggage(mishandledBaggages))
        return if (filteredOutBaggages.size > 3) {
            // subList returns a view backed by filteredOutBaggages, not a copy.
            filteredOutBaggages.subList(0, 3)
        } else {
            filteredOutBaggages
        }

    }

    fun dismissBaggage(baggage: IndividualMishandledBaggage) {
        mishandledBaggageService.saveBaggage(baggage)
        TealiumTracker.trackAction(
            analyticsManager,
            TrackingScreen.NOTIFICATION,
            AnalyticsEvent.NOTIFICATION_BAGGAGE_MISHANDLED_CARD_DISMISS
        )
        // The state is recomputed from its current value rather than refetched, so age filtering,
        // repository filtering and the three-item cap all apply again.
        mishandledBaggageState.value = getTopThreeBaggage(mishandledBaggageState.value)
    }

    fun reportBaggage(baggage: IndividualMishandledBaggage) {
        TealiumTracker.trackAction(
            analyticsManager,
            TrackingScreen.NOTIFICATION,
            AnalyticsEvent.NOTIFICATION_BAGGAGE_MISHANDLED_CARD_REPORT
        )

        // Does nothing when no router has been set, although the tracking call above has already
        // run.
        router?.openReport(baggage)
    }

    fun setRouter(router: MishandledBaggageRouter) {
        this.router = router
    }
}
