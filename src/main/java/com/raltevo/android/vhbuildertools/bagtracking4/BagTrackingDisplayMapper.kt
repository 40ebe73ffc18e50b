/*
 * Turns trip data into bag-tracking display models: a screen model with one entry per passenger,
 * an optional link to buy extra bags, and an adjusted baggage allowance. The link is offered only
 * when the eligibility check passes, and its address adds booking and tracking values to a given
 * base URL. Tracking is enabled by comparing the current time with the itinerary's scheduled
 * departure.
 */
package com.raltevo.android.vhbuildertools.bagtracking4

import android.content.res.Resources
import android.net.Uri
import com.raltevo.android.vhbuildertools.baggageentitlement.BagTrackingDisplayModel
import com.raltevo.android.vhbuildertools.baggageentitlement.ExtraBagsLinkDisplayModel
import com.raltevo.android.vhbuildertools.bindings.UriParser
import com.raltevo.android.vhbuildertools.checkin2.ItineraryStatusHelper
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.itinerary.Trip
import com.raltevo.android.vhbuildertools.itinerary.isHomeCarrierDohaItinerary
import com.raltevo.android.vhbuildertools.mapping.addCctp
import com.raltevo.android.vhbuildertools.strings.ColorIds
import com.raltevo.android.vhbuildertools.tracking2.TrackingKey
import com.raltevo.android.vhbuildertools.trackingpassenger.BagTrackingPassenger
import java.time.ZonedDateTime
import java.util.Locale
import java.util.concurrent.CancellationException

object BagTrackingDisplayMapper {

    /**
     * The feature and screen values passed to addCctp are the same string.
     */
    private const val KEY_SOURCE = "bags"
    private const val KEY_DETAIL = "bags"
    private const val KEY_LOC    = "buyBags"

    // An allowance count of 99 is replaced by 3.
    fun normalizePassenger(currentPassenger: Trip.Itinerary.Passenger): Trip.Itinerary.Passenger.Baggage =
        if (currentPassenger.includedBaggage.pieces == 99) {
            // Only the piece count changes; per-piece and total weight are carried over, and any
            // other count returns the original object.
            Trip.Itinerary.Passenger.Baggage(3, currentPassenger.includedBaggage.weightPerPiece, currentPassenger.includedBaggage.totalWeight)
        } else {
            currentPassenger.includedBaggage
        }

    /**
     * Returns null when the trip is not eligible. The surname comes from the first passenger of
     * the trip's first itinerary, not from the itinerary argument, and is empty when there is
     * none.
     */
    fun buildAlert(resources: Resources, trip: Trip, itinerary: Trip.Itinerary, baseUrl: String): ExtraBagsLinkDisplayModel? =
        if (!isEligibleForTrip(trip, itinerary)) null
        else ExtraBagsLinkDisplayModel(
            title = resources.getString(ResourceIds.buyExtraBagsTitle),
            url = (try {
                Result.success(
                    buildTrackingUri(
                        baseUrl = baseUrl,
                        pnr = trip.passengerNameRecord,
                        lastName = trip.itineraries.firstOrNull()?.passengers?.firstOrNull()?.name?.surname.orEmpty(),
                        icmpId = TrackingKey.BUY_EXTRA_BAGS_ICMPID.trackingValue,
                        channel = TrackingKey.MYTRIPS_OPEN_MANAGE_BOOKING_CHANNEL.trackingValue
                    )
                )
            } catch (e: CancellationException) {
                // Cancellation is rethrown so a cancelled caller stops; any other throwable is
                // caught, so the model is still built.
                throw e
            } catch (e: Throwable) {
                Result.failure<Uri>(e)
            }).getOrNull().toString()
        )

    /**
     * The template adds each value after an ampersand as given, so baseUrl is expected to already
     * hold a query part.
     */
    private fun buildTrackingUri(
        baseUrl: String,
        pnr: String,
        lastName: String,
        icmpId: String,
        channel: String
    ): Uri =
        UriParser.parse("$baseUrl&pnr=$pnr&lastName=$lastName&channel=$channel&icmpid=$icmpId")
            .buildUpon().build()
            .addCctp(
                featureName = KEY_SOURCE,
                screenName = KEY_DETAIL,
                cta = KEY_LOC
            )

    /**
     * Each passenger gives one entry carrying the trip's PNR. The acronym uppercases both initials
     * with the root locale, so "anna lee" gives "AL" on any device language; without a loyalty
     * tier the default color is used.
     */
    fun buildDisplayModel(resources: Resources, trip: Trip, itinerary: Trip.Itinerary): BagTrackingDisplayModel =
        BagTrackingDisplayModel(
            title = resources.getString(ResourceIds.bagTrackingTitle),
            passengers = itinerary.passengers.map { passenger ->
                BagTrackingPassenger(
                    fullName = "${passenger.name.firstname} ${passenger.name.surname}",
                    acronym = "${passenger.name.firstname?.take(1)}${passenger.name.surname?.take(1)}".uppercase(Locale.ROOT),
                    pnr = trip.passengerNameRecord,
                    firstName = passenger.name.firstname.orEmpty(),
                    lastName = passenger.name.surname.orEmpty(),
                    colorRes = passenger.loyaltyMembership?.tier?.colorRes ?: ColorIds.colorRef50
                )
            },
            isTrackingEnabled = isWithinWindow(itinerary)
        )

    private fun isEligibleForTrip(trip: Trip, itinerary: Trip.Itinerary): Boolean {
        // With no itineraries the carrier check is skipped and only the checks below decide.
        val segments = trip.itineraries

        // Every itinerary of the trip has to be an international trip.
        if (segments.isNotEmpty() &&
            !segments.all { it.marketingCarrier is Trip.Itinerary.Carrier.TelmeBex }
        ) return false

        // No passenger of this itinerary may be checked in, its action code must not be standby
        // employee, and the home-carrier flag must be false.
        return ItineraryStatusHelper.noneCheckedIn(itinerary.passengers) &&
                itinerary.actionCode != Trip.Itinerary.EmployeeType.EMPLOYEE_STANDBY &&
                !itinerary.isHomeCarrierDohaItinerary
    }

    private fun isWithinWindow(itinerary: Trip.Itinerary): Boolean {
        val departure = itinerary.departure.schedule.scheduledDate
        val now = ZonedDateTime.now()
        // Both bounds are strict: for a 20:00 departure, tracking is on from just after 20:00 two
        // days before until just before 17:00 that day.
        val withinWindow = now.isBefore(departure.minusHours(3)) &&
                now.isAfter(departure.minusHours(48))
        return withinWindow
    }
}
