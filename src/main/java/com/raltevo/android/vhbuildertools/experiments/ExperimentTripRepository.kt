/*
 * Gathers what is needed to show experiment banners for a booking: a locally stored trip and
 * itinerary, analytics context built from it and the member's tier, and banner cards from the
 * experiment service. getLocalTrip returns the type that fetchFlightContext accepts. That method's
 * map has the shape fetchExperiments takes as adobeContextData. Trip lookup and context building
 * run on ioDispatcher.
 */
package com.raltevo.android.vhbuildertools.experiments

import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import com.raltevo.android.vhbuildertools.logging.Logger
import com.raltevo.android.vhbuildertools.adobetarget.ExperimentFetcher
import com.raltevo.android.vhbuildertools.adobetarget2.ExperienceContent
import com.raltevo.android.vhbuildertools.adobetarget2.PromoBanner
import com.raltevo.android.vhbuildertools.adobecontent.AdobeContentCardDisplayModel
import com.raltevo.android.vhbuildertools.accountsync.TripSyncManager
import com.raltevo.android.vhbuildertools.analytics9.FlightAnalyticsMapper
import com.raltevo.android.vhbuildertools.itinerary.Trip
import com.raltevo.android.vhbuildertools.itinerary2.ItineraryFinder
import com.raltevo.android.vhbuildertools.profilestore.ProfilePreferences
import com.raltevo.android.vhbuildertools.tripfilter.SeatsDeepLinkBuilder

class ExperimentTripRepository(
    private val mBoxExperimentService: ExperimentFetcher,
    private val tripService: TripSyncManager,
    private val profileSummary: ProfilePreferences.MemberPreferences,
    private val flightContextDataTransformer: FlightAnalyticsMapper,
    private val ioDispatcher: CoroutineDispatcher,
) {
    private fun createExperimentContent(
        pnr: String,
        lastName: String,
        promoBanner: PromoBanner,
        content: ExperienceContent
    ): AdobeContentCardDisplayModel? {
        // Each card is built from the experience content plus the booking's pnr and last name. A
        // null here leaves that banner without a card in the final list.
        return SeatsDeepLinkBuilder.buildBannerData(content, pnr, lastName)
    }

    fun fetchExperiments(
        mBoxExperiments: List<PromoBanner>,
        adobeContextData: Map<String, String>,
        pnr: String,
        lastName: String
    ): Flow<List<AdobeContentCardDisplayModel>> {
        // adobeContextData is copied into a map with nullable types to fit the fetcher's
        // parameter.
        return mBoxExperimentService.fetchExperiments(
            experiments = mBoxExperiments,
            additionalParameters = adobeContextData.toMap<String?, String?>(),
            transformation = { promoBanner, content ->
                createExperimentContent(pnr = pnr, lastName = lastName, promoBanner = promoBanner, content = content)
            }
        ).map { it -> mBoxExperiments.mapNotNull { experiment -> it[experiment] } }
    }

    suspend fun getLocalTrip(pnr: String, lastName: String): Pair<Trip, Trip.Itinerary>? {
        return withContext(ioDispatcher) {

            // Only the first emission of the query is taken, so the call ends after one result
            // instead of following later updates.
            val result = tripService.queryFlow(ItineraryFinder(pnr, lastName)).first()
            val successValue = result.getOrNull()

            if (successValue != null) {
                return@withContext successValue
            } else {
                Logger.tag("Get Local Trip")
                    .log("Failed to get an transform local trip ${result.exceptionOrNull()}}")
                return@withContext null
            }
        }
    }

    suspend fun fetchFlightContext(pnrData: Pair<Trip, Trip.Itinerary>?): ImmutableMap<String, String> {
        // Without a trip the empty map is returned at once, with no dispatcher switch. A member
        // with no tier sends an empty tier name.
        if (pnrData == null) {
            return persistentMapOf()
        }
        val tierLevel = profileSummary.tierKindAtEnd?.analyticsName ?: ""
        return withContext(ioDispatcher) {
            return@withContext flightContextDataTransformer.getVelocityTierParams(
                tier = tierLevel,
                trip = pnrData.first,
                itinerary = pnrData.second
            )
        } ?: return persistentMapOf()
    }
}
