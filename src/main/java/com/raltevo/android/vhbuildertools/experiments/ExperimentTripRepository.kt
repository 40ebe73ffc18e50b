package com.raltevo.android.vhbuildertools.experiments

import com.raltevo.android.vhbuildertools.Sg.d
import com.raltevo.android.vhbuildertools.Xg.G
import com.raltevo.android.vhbuildertools.ah.H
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
    private val ioDispatcher: G,
) {
    /**
     * promoBanner is accepted to match the transform signature but is not used in building the
     * card.
     */
    private fun createExperimentContent(
        pnr: String,
        lastName: String,
        promoBanner: PromoBanner,
        content: ExperienceContent
    ): AdobeContentCardDisplayModel? {
        return SeatsDeepLinkBuilder.buildBannerData(content, pnr, lastName)
    }

    fun fetchExperiments(
        mBoxExperiments: List<PromoBanner>,
        adobeContextData: Map<String, String>,
        pnr: String,
        lastName: String
    ): com.raltevo.android.vhbuildertools.ah.g<List<AdobeContentCardDisplayModel>> {
        // The result follows the order of mBoxExperiments, and experiments without a built card
        // are dropped.
        return mBoxExperimentService.fetchExperiments(
            experiments = mBoxExperiments,
            contextData = adobeContextData,
            experimentResponseTransform = { promoBanner, content ->
                createExperimentContent(pnr = pnr, lastName = lastName, promoBanner = promoBanner, content = content)
            }
        ).H { it -> mBoxExperiments.mapNotNull { experiment -> it[experiment] } }
    }

    suspend fun getLocalTrip(pnr: String, lastName: String): Pair<Trip, Trip.Flight>? {
        // The lookup runs on ioDispatcher; a failed lookup is logged and gives null rather than
        // throwing.
        return com.raltevo.android.vhbuildertools.Xg.g(ioDispatcher) {

            val result = tripService.findLocalTrip(ItineraryFinder(pnr, lastName))
            val successValue = result.getOrNull()

            if (successValue != null) {
                return@g successValue
            } else {
                com.raltevo.android.vhbuildertools.ii.a.a.s("Get Local Trip")
                    .a("Failed to get an transform local trip ${result.exceptionOrNull()}}")
                return@g null
            }
        }
    }

    suspend fun fetchFlightContext(pnrData: Pair<Trip, Trip.Flight>?): d<String, String> {
        // Without a trip there is no flight context, so the fallback value is returned instead.
        if (pnrData == null) {
            return com.raltevo.android.vhbuildertools.Sg.c()
        }
        // Read before switching dispatcher; a missing tier gives an empty tier level.
        val tierLevel = profileSummary.findTierKindAtEnd()?.analyticsName ?: ""
        // A null result from the block falls back to the same value used when no trip is given.
        return com.raltevo.android.vhbuildertools.Xg.g(ioDispatcher) {
            return@g flightContextDataTransformer.buildContextData(
                tierLevel = tierLevel,
                outboundTrip = pnrData.first,
                outboundSegment = pnrData.second
            )
        } ?: return com.raltevo.android.vhbuildertools.Sg.c()
    }
}
