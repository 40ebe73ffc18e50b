/*
 * Builds the display model of a recent, post-flight card from a trip and one of its itineraries.
 * transformToCard resolves the flight status once and reuses it for the header, the status badge
 * and the model. It hands header and analytics data to injected mappers and builds the card's menu
 * through buildItems. The menu always holds a rate-flight item and a trip-details item. A
 * baggage-tracking item comes before them only when shouldShowBaggageTracking allows it. All of
 * these items carry the same click data, taken from the first adult or child passenger.
 */
package com.raltevo.android.vhbuildertools.recentflightcard

import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.internal.StabilityInferred
import com.raltevo.android.vhbuildertools.analytics9.FlightAnalyticsMapper
import com.raltevo.android.vhbuildertools.bindings.time12Formatter
import kotlinx.collections.immutable.toImmutableList
import com.raltevo.android.vhbuildertools.checkin.FlightStatusResolver
import com.raltevo.android.vhbuildertools.flightdetails3.FlightStatus
import com.raltevo.android.vhbuildertools.flightdetails3.FlightDisplayState
import com.raltevo.android.vhbuildertools.flightcard6.FlightHeaderTransformer
import com.raltevo.android.vhbuildertools.flightmenu3.FlightMenuListItemClickData
import com.raltevo.android.vhbuildertools.flightmenu3.FlightMenuListItemDisplayModel
import com.raltevo.android.vhbuildertools.Pe.FlightStatusBadgeDisplayModel
import com.raltevo.android.vhbuildertools.flightstatus.FlightStatusDisplayModel
import com.raltevo.android.vhbuildertools.injection.DurationPluralIds
import com.raltevo.android.vhbuildertools.injection.IdIds
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.itinerary.Trip
import com.raltevo.android.vhbuildertools.recentflight.RecentFlightCardDisplayModel
import com.raltevo.android.vhbuildertools.strings.ColorIds

@StabilityInferred(parameters = 1)
class RecentFlightCardTransformer(
    private val flightHeaderTransformer: FlightHeaderTransformer,
    private val flightContextDataTransformer: FlightAnalyticsMapper,
    private val flightCardStatusTransformer: FlightStatusResolver
) {

    /**
     * Builds the menu items shown on the flight card.
     *
     * The click data of the items is taken from the first adult or child passenger
     * of the itinerary, if there is one.
     *
     * @param trip The trip the itinerary belongs to.
     * @param itinerary The specific itinerary for the flight segment being displayed.
     * @param resources Android resources for resolving strings.
     * @param isTrackingEnabled Whether baggage tracking is available for the itinerary.
     * @return The menu items of the card.
     */
    private fun buildItems(
        trip: Trip,
        itinerary: Trip.Itinerary,
        resources: Resources,
        isTrackingEnabled: Boolean
    ): List<FlightMenuListItemDisplayModel> {
        // Stays null when the itinerary has no adult or child passenger, and every item below is
        // then built with null click data.
        var passengerInfo: FlightMenuListItemClickData? = null
        return buildList {
            // firstOrNull keeps list order, so if a child is listed before an adult, the child's
            // identifier and surname go into the click data.
            itinerary.passengers.firstOrNull {
                listOf(
                    Trip.Itinerary.Passenger.PassengerType.ADULT,
                    Trip.Itinerary.Passenger.PassengerType.CHILD
                ).contains(it.type)
            }?.let { passenger ->
                passengerInfo = FlightMenuListItemClickData(
                    recordLocator = trip.passengerNameRecord,
                    flightIdentifier = itinerary.identifier,
                    passengerId = passenger.identifier,
                    passengerSurname = passenger.name.surname,
                    arrivalTime = itinerary.arrival.schedule.scheduledDate
                        .format(time12Formatter),
                    departureCode = itinerary.departure.port.code,
                    destinationCode = itinerary.arrival.port.code,
                    destination = itinerary.arrival.port.name
                )
            }
            // The baggage item goes first and may be absent, so the list holds three items or two,
            // with rate flight before trip details in both cases.
            createBaggageTrackingItem(trip, itinerary, resources, passengerInfo, isTrackingEnabled)?.let {
                add(it)
            }
            add(createRateFlightItem(resources, passengerInfo))
            add(createTripDetailsItem(resources, passengerInfo))
        }
    }

    /**
     * The plural form comes from a fixed quantity rather than the count itself. A count of 3 asks
     * for quantity 2, while 1, 0 or a negative count ask for quantity 1.
     */
    fun getPassengerCountText(count: Int, resources: Resources): String {
        return if (count > 1) {
            resources.getQuantityString(DurationPluralIds.passengers, 2)
        } else {
            resources.getQuantityString(DurationPluralIds.passengers, 1)
        }
    }

    /**
     * Returns null whenever shouldShowBaggageTracking is false, and buildItems relies on that null
     * to leave the item out of the menu.
     */
    @VisibleForTesting
    fun createBaggageTrackingItem(
        trip: Trip,
        itinerary: Trip.Itinerary,
        resources: Resources,
        itemClickData: FlightMenuListItemClickData?,
        isTrackingEnabled: Boolean
    ): FlightMenuListItemDisplayModel? = if (shouldShowBaggageTracking(trip, itinerary, isTrackingEnabled)) {
        // Shows a chevron, like the other menu items built here.
        FlightMenuListItemDisplayModel(
            itemType = FlightMenuListItemDisplayModel.ItemType.BAGGAGE_TRACKING,
            itemIcon = FlightMenuListItemDisplayModel.ItemIcon(IdIds.baggageTrackingIcon, ""),
            itemTitle = resources.getString(ResourceIds.baggageTrackingTitle),
            itemLabel = resources.getString(ResourceIds.baggageTrackingSubtitle),
            itemLabelColor = ColorIds.colorRef65,
            showChevron = true,
            itemClickData = itemClickData
        )
    } else {
        null
    }

    @VisibleForTesting
    fun createRateFlightItem(
        resources: Resources,
        itemClickData: FlightMenuListItemClickData?
    ): FlightMenuListItemDisplayModel = FlightMenuListItemDisplayModel(
        itemType = FlightMenuListItemDisplayModel.ItemType.RATE_MY_FLIGHT,
        itemIcon = FlightMenuListItemDisplayModel.ItemIcon(IdIds.rateFlightIcon, ""),
        itemTitle = resources.getString(ResourceIds.rateFlightTitle),
        itemLabel = resources.getString(ResourceIds.rateFlightSubtitle),
        itemLabelColor = ColorIds.colorRef65,
        showChevron = true,
        itemClickData = itemClickData
    )

    /**
     * Unlike the other items, the subtitle label here is always empty. When the click data or its
     * tripDetailsLabel is null, itemBadgeList is null rather than an empty list.
     */
    @VisibleForTesting
    fun createTripDetailsItem(
        resources: Resources,
        itemClickData: FlightMenuListItemClickData?
    ): FlightMenuListItemDisplayModel {
        // The click data's label, when present, is shown as a badge on the item
        val labels = itemClickData?.tripDetailsLabel?.let { label ->
            listOf(
                FlightMenuListItemDisplayModel.ItemBadge(
                    label,
                    ColorIds.labelTextColor,
                    ColorIds.labelBackgroundColor
                )
            ).toImmutableList()
        }
        return FlightMenuListItemDisplayModel(
            itemType = FlightMenuListItemDisplayModel.ItemType.TRIP_DETAILS,
            itemIcon = FlightMenuListItemDisplayModel.ItemIcon(IdIds.tripDetailsIcon, ""),
            itemTitle = resources.getString(ResourceIds.tripDetailsTitle),
            itemLabel = "",
            itemLabelColor = ColorIds.colorRef65,
            showChevron = true,
            itemBadgeList = labels,
            itemClickData = itemClickData
        )
    }

    /**
     * All three conditions must hold: at least one passenger has a bag, the trip has no charter
     * SSR, and tracking is enabled for the itinerary.
     */
    @VisibleForTesting
    fun shouldShowBaggageTracking(
        trip: Trip,
        itinerary: Trip.Itinerary,
        isTrackingEnabled: Boolean
    ): Boolean {
        // A bag counts whether it is included in the fare or bought as an extra, so included 0 and
        // ancillary 1 still gives true. With no passengers at all, any returns false.
        val hasTrackedBag = itinerary.passengers.any { it.includedBaggage.pieces > 0 || it.ancillaryBaggage.pieces > 0 }
        // A single SSR of the trip found in Trip.Extra.charterSsrs hides the item, whatever
        // baggage the passengers carry.
        val hasExcludedExtra = trip.ssrs.any { it in Trip.Extra.charterSsrs }
        return hasTrackedBag && !hasExcludedExtra && isTrackingEnabled
    }

    fun transformToCard(
        trip: Trip?,
        itinerary: Trip.Itinerary?,
        resources: Resources,
        isTrackingEnabled: Boolean
    ): RecentFlightCardDisplayModel? {
        // Both inputs are nullable, so a missing trip or itinerary yields null instead of a card,
        // and the repository then emits nothing.
        return if (trip != null && itinerary != null) {
            // Resolved once, so the header, the badge and flightStatus all show the same status
            // value.
            val flightCardStatus: FlightStatus = flightCardStatusTransformer.getFlightStatus(itinerary)
            // The header uses the post-flight display state while the status badge uses the
            // default one. shouldShowBagTrackingItem repeats the check buildItems makes with the
            // same arguments, so the flag matches whether the menu holds the baggage item.
            // boardingPassButtonText gets the plural form for two or more passengers.
            RecentFlightCardDisplayModel(
                flightIdentifier = itinerary.identifier,
                headerDisplayModel = flightHeaderTransformer.toFlightCardModel(
                    itinerary,
                    FlightDisplayState.POST_FLIGHT,
                    flightCardStatus
                ),
                clickData = RecentFlightCardDisplayModel.ClickData(
                    recordLocator = trip.passengerNameRecord,
                    itinerary = itinerary,
                    reservationCreatedDate = trip.reservationCreatedDate,
                    reservationType = trip.type.name
                ),
                flightStatusDisplayModel = FlightStatusDisplayModel(
                    FlightStatusBadgeDisplayModel(FlightDisplayState.DEFAULT, flightCardStatus),
                    itinerary.marketingFlightNumber
                ),
                flightStatus = flightCardStatus,
                flightMenuItemList = buildItems(trip, itinerary, resources, isTrackingEnabled),
                shouldShowBagTrackingItem = shouldShowBaggageTracking(trip, itinerary, isTrackingEnabled),
                analyticsContextData = flightContextDataTransformer.getBookingParams(
                    trip,
                    itinerary,
                    flightType = "recent"
                ),
                boardingPassButtonText = getPassengerCountText(itinerary.passengers.size, resources),
                arrivalPort = itinerary.arrival.port
            )
        } else {
            null
        }
    }

    companion object
}
