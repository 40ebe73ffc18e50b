/*
 * Builds the display model for one upcoming flight card from a trip and one of its itineraries by
 * passing each card section to a separate injected mapper. The status mapper runs first, and its
 * display state and flight status are shared by the header, duration and details mappers. The
 * check-in action and disclosure both get a trip-wide partner flag together with the check-in
 * feature flag. buildMenu returns the ConnectionStatus type that createFlightCard takes as
 * onboardNetworkStatus.
 */
package com.raltevo.android.vhbuildertools.checkin

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.internal.StabilityInferred
import com.raltevo.android.vhbuildertools.adobetarget2.AdobeContentInfo
import com.raltevo.android.vhbuildertools.analytics9.FlightAnalyticsMapper
import com.raltevo.android.vhbuildertools.state.ConnectionState
import com.raltevo.android.vhbuildertools.state.PermissionState
import com.raltevo.android.vhbuildertools.flightdetails3.FlightCardDisplayModel
import com.raltevo.android.vhbuildertools.flightdetails3.FlightCardFlags
import com.raltevo.android.vhbuildertools.flightduration.FlightDurationMapper
import com.raltevo.android.vhbuildertools.flightmenu3.ConnectionStatus
import com.raltevo.android.vhbuildertools.flightcard6.FlightHeaderTransformer
import com.raltevo.android.vhbuildertools.itinerary.Trip
import com.raltevo.android.vhbuildertools.itinerary.isPartnerItinerary

@StabilityInferred(parameters = 0)
class FlightCardMapper2(
    flightCardActionTransformer: CheckInClickMapper,
    flightCardDetailsTransformer: FlightCardMapper,
    flightDurationTransformer: FlightDurationMapper,
    flightHeaderTransformer: FlightHeaderTransformer,
    flightCardCheckInDisclosureTransformer: CheckInMessageBuilder,
    flightCardMenuListTransformer: FlightMenuBuilder,
    flightCardStatusTransformer: FlightStatusResolver,
    flightContextDataTransformer: FlightAnalyticsMapper,
) {
    /**
     * Constructor parameters are kept in private read-only fields under shorter names, and the
     * class has no other fields.
     */
    private val actionTransformer = flightCardActionTransformer
    private val detailsTransformer = flightCardDetailsTransformer
    private val durationTransformer = flightDurationTransformer
    private val headerTransformer = flightHeaderTransformer
    private val checkInDisclosureTransformer = flightCardCheckInDisclosureTransformer
    private val menuListTransformer = flightCardMenuListTransformer
    private val statusTransformer = flightCardStatusTransformer
    private val contextDataTransformer = flightContextDataTransformer

    /**
     * Despite its name, this only turns the permission state and an optional connection state into
     * an onboard network status, using the menu mapper. A null connection state is passed on
     * unchanged for that mapper to handle.
     */
    fun buildMenu(
        permissionState: PermissionState,
        networkConnectionState: ConnectionState?,
    ): ConnectionStatus = menuListTransformer.toOnboardNetworkStatus(permissionState, networkConnectionState)

    fun createFlightCard(
        trip: Trip,
        itinerary: Trip.Itinerary,
        resources: Resources,
        context: Context,
        onboardNetworkStatus: ConnectionStatus,
        isStaffPriorityEnabled: Boolean,
        bagsItemTitle: String,
        chipForLiteFare: AdobeContentInfo?,
        chipsForPerks: AdobeContentInfo?,
        flightCardFlags: FlightCardFlags,
    ): FlightCardDisplayModel {
        // The passenger name record identifies the trip for both the check-in action and the menu,
        // and the special service requests go only to the menu.
        val tripId = trip.passengerNameRecord
        val extras = trip.ssrs
        // True when another airline operates any itinerary of the trip
        val hasItineraryAirlineStatus =
            trip.itineraries.any { isPartnerItinerary(it) }
        // Display state and flight status are each computed once here. They are reused by the
        // header, duration and details mappers, and the display state also goes to the menu and
        // the final model.
        val displayState = statusTransformer.getFlightDisplayState(itinerary)
        val flightStatus = statusTransformer.getFlightStatus(itinerary)
        val flightIdentifier = itinerary.identifier
        val headerDisplayModel = headerTransformer.toFlightCardModel(itinerary, displayState, flightStatus)
        val durationDisplayModel =
            durationTransformer.toDisplayModel(itinerary, displayState, resources, flightStatus)
        val flightDetailsDisplayModel = detailsTransformer.createFlightCard(
            itinerary,
            resources,
            displayState,
            flightStatus,
            flightCardFlags.qrWetLeaseFlightStatusEnabled
        )
        // The partner flag covers the whole trip. For a trip with two itineraries where only the
        // second is partner-operated, the card for the first itinerary also gets true here and in
        // the disclosure below.
        val primaryAction = actionTransformer.buildCheckInAction(
            tripId,
            itinerary,
            hasItineraryAirlineStatus,
            flightCardFlags.qrCheckInEnabled
        )
        val checkInDisclosure = checkInDisclosureTransformer.buildCheckInMessage(
            itinerary,
            resources,
            hasItineraryAirlineStatus,
            flightCardFlags.qrCheckInEnabled
        )
        val flightMenuListDisplayModel = menuListTransformer.createMenu(
            tripId,
            itinerary,
            resources,
            onboardNetworkStatus,
            displayState,
            extras,
            isStaffPriorityEnabled = isStaffPriorityEnabled,
            context = context,
            bagsItemTitle = bagsItemTitle,
            chipForLiteFare = chipForLiteFare,
            chipsForPerks = chipsForPerks
        )
        // Cancellation is read straight from the itinerary status rather than from the status
        // mapper, and only the CANCELLED value counts.
        val isFlightCancelled = itinerary.status == Trip.Itinerary.ItineraryStatus.CANCELLED
        // The literal "upcoming" is passed to the analytics mapper, so every card built here
        // carries that value.
        val analyticsContextData = contextDataTransformer.getOnboardBookingParams(
            trip,
            itinerary,
            onboardNetworkStatus,
            "upcoming"
        )

        // Resources and context are used only by the mappers above and are not stored in the
        // returned model.
        return FlightCardDisplayModel(
            flightIdentifier = flightIdentifier,
            flightDisplayState = displayState,
            headerDisplayModel = headerDisplayModel,
            durationDisplayModel = durationDisplayModel,
            primaryAction = primaryAction,
            flightManagementList = flightMenuListDisplayModel,
            checkInDisclosure = checkInDisclosure,
            flightDetailsDisplayModel = flightDetailsDisplayModel,
            isFlightCancelled = isFlightCancelled,
            analyticsContextData = analyticsContextData,
        )
    }

    companion object
}
