/*
 * Supplies data for the home specials card: whether the enable-location card is due, the airport
 * to search from, up to MAX_SIZE special fares as display models, and a placeholder card when none
 * exist. Every result goes to a completion callback rather than a return value. isLocationCardDue
 * and markLocationCardDismissed share one stored dismissal time in AppConfigStore, which expires
 * LOCATION_CARD_EXPIRY_DAYS after it was set. Failed fetches are sent to the remote logger.
 */
package com.raltevo.android.vhbuildertools.homespecials

import android.content.res.Resources
import android.location.Location
import androidx.compose.runtime.internal.StabilityInferred
import com.raltevo.android.vhbuildertools.airport3.Airport
import com.raltevo.android.vhbuildertools.airportlookup.AirportService
import com.raltevo.android.vhbuildertools.bindings.resolveUri
import com.raltevo.android.vhbuildertools.specials2.SpecialsContentCardDisplayModel
import com.raltevo.android.vhbuildertools.config.AppConfigStore
import com.raltevo.android.vhbuildertools.config.FlightImageHelper
import com.raltevo.android.vhbuildertools.logging.LogData
import com.raltevo.android.vhbuildertools.logging.RemoteLogger
import com.raltevo.android.vhbuildertools.specials.SpecialsQueryExecutor
import com.raltevo.android.vhbuildertools.specialscard.SpecialsFetcher
import com.raltevo.android.vhbuildertools.tripselection.AirportTripSelector
import java.time.ZonedDateTime

@StabilityInferred(parameters = 0)
class HomeSpecialsInteractor(
    private val resources: Resources,
    private val remoteLogger: RemoteLogger,
    private val mediaConfig: FlightImageHelper,
    private val transformer: SpecialsFetcher,
    private val specialsService: SpecialsQueryExecutor,
    private val airportService: AirportService,
    private val config: AppConfigStore
) {

    fun isLocationCardDue(): Boolean {
        // A null stored time means the card was never dismissed or the old dismissal was cleared,
        // so the card is due.
        val savedTime = config.getHasDismissedSpecialsLocationCard() ?: return true
        val expiryTime = savedTime.plusDays(LOCATION_CARD_EXPIRY_DAYS)
        // Example: dismissed at day 0, expiry is day 30. The card stays hidden until "now" passes
        // day 30. After that the stored time is cleared, so later calls take the null path above.
        return if (expiryTime.isBefore(ZonedDateTime.now())) {
            config.setHasDismissedSpecialsLocationCard(null)
            return true
        } else {
            false
        }
    }

    /**
     * The handler is called once, straight away. With a location it gets the nearest airport. With
     * no location it gets the lookup for a fixed IATA code. In either case the airport passed on
     * may be null.
     */
    fun resolveAirport(location: Location?, completionHandler: (airport: Airport?) -> Unit) {
        location?.let {
            completionHandler(airportService.findNearest(location))
        } ?: run {
            completionHandler(airportService.findByIataCode("SYD"))
        }
    }

    fun fetchSpecials(
        screenWidth: FlightImageHelper.ImageResolution,
        airport: Airport?,
        completionHandler: (List<SpecialsContentCardDisplayModel>) -> Unit
    ) {
        // With a null airport nothing is fetched and completionHandler is never called.
        if (airport != null) {
            specialsService.execute(AirportTripSelector(airport)) { specials ->
                specials.onSuccess {
                    completionHandler(
                        it.take(MAX_SIZE).map {
                            transformer.transform(
                                fare = it,
                                imageUri = mediaConfig.resolveUri(
                                    screenWidth,
                                    it.flight.destination.iataCode to null
                                ),
                                resources = resources
                            )
                        }
                    )
                }
                // On failure the error is logged under this class's simple name and
                // completionHandler is not called. Callers therefore get a result only on success.
                specials.exceptionOrNull()
                    ?.let {
                        remoteLogger.log(
                            LogData.ErrorLogData(
                                HomeSpecialsInteractor::class.java.simpleName,
                                it
                            )
                        )
                    }
            }
        }
    }

    /**
     * Never queries the service. It builds the "unavailable" card from the name alone and hands it
     * back at once.
     */
    fun getSpecialsForAirport(
        airportName: String?,
        completionHandler: (SpecialsContentCardDisplayModel) -> Unit
    ) {
        completionHandler(
            transformer.createUnavailableSpecial(
                airportName = airportName,
                resources = resources
            )
        )
    }

    fun markLocationCardDismissed() {
        // From now on isLocationCardDue returns false until LOCATION_CARD_EXPIRY_DAYS have passed.
        config.setHasDismissedSpecialsLocationCard(ZonedDateTime.now())
    }

    companion object {
        // Maximum number of specials passed on for display
        const val MAX_SIZE = 5
        private const val LOCATION_CARD_EXPIRY_DAYS = 30L
    }
}
