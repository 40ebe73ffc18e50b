/*
 * Turns one itinerary of a booking into the ordered rows of a per-flight menu, each row a
 * FlightMenuListItemDisplayModel carrying an icon, a title, a label, badges and a click payload.
 * createMenu wraps buildMenuItems, which derives one shared FlightMenuListItemClickData from the
 * first adult or child passenger and hands it to a series of create*Item builders. Each builder
 * returns either a row or null, and null rows are skipped. The visibility rules live in
 * isSeatSelectionAllowed, shouldShowMenu and shouldShowUpgrade, which read the itinerary, the
 * flight display state and the extras set. The only stored state is the feature toggle service,
 * while toOnboardNetworkStatus is a separate mapper for producing the ConnectionStatus that
 * createMenu takes.
 */
package com.raltevo.android.vhbuildertools.checkin

import android.content.Context
import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import com.raltevo.android.vhbuildertools.bindings.time12Formatter
import com.raltevo.android.vhbuildertools.checkin2.ItineraryStatusHelper
import com.raltevo.android.vhbuildertools.adobetarget2.AdobeContentInfo
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import com.raltevo.android.vhbuildertools.state.ConnectionState
import com.raltevo.android.vhbuildertools.state.PermissionState
import com.raltevo.android.vhbuildertools.featuretoggles.FeatureToggleService
import com.raltevo.android.vhbuildertools.flightcard3.Aircraft
import com.raltevo.android.vhbuildertools.flightdetails3.FlightDisplayState
import com.raltevo.android.vhbuildertools.flightmenu3.ConnectionStatus
import com.raltevo.android.vhbuildertools.flightmenu3.FlightMenuListItemClickData
import com.raltevo.android.vhbuildertools.flightmenu3.FlightMenuListItemDisplayModel
import com.raltevo.android.vhbuildertools.flightmenu22.FlightMenuListDisplayModel
import com.raltevo.android.vhbuildertools.injection.IdIds
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.itinerary.Trip
import com.raltevo.android.vhbuildertools.itinerary.isLiteFare
import com.raltevo.android.vhbuildertools.itinerary.isPartnerOperatedItinerary
import com.raltevo.android.vhbuildertools.strings.ColorIds
import java.io.File

/**
 * Holds no mutable state besides the injected toggle service, so one instance can build menus for
 * many itineraries. The toggle is read on every build, so a change to it shows up on the next
 * call.
 */
public class FlightMenuBuilder(private val developmentFlagService: FeatureToggleService) {

    /**
     * Builds the rows and pairs them with the same flightDisplayState that decided them.
     * isJourneyDetails defaults to false, which gives the trip details row and hides flight
     * details and guests. Passing true flips that, and passing null hides all three.
     */
    public fun createMenu(
        passengerNameRecord: String,
        itinerary: Trip.Itinerary,
        resources: Resources,
        onboardNetworkStatus: ConnectionStatus,
        flightDisplayState: FlightDisplayState,
        ssrs: Set<Trip.Extra>,
        isJourneyDetails: Boolean? = false,
        isStaffPriorityEnabled: Boolean,
        bagsItemTitle: String,
        chipForLiteFare: AdobeContentInfo? = null,
        chipsForPerks: AdobeContentInfo? = null,
        context: Context
    ): FlightMenuListDisplayModel {
        return FlightMenuListDisplayModel(
            list = buildMenuItems(
                passengerNameRecord,
                itinerary,
                resources,
                onboardNetworkStatus,
                flightDisplayState,
                ssrs,
                isJourneyDetails,
                isStaffPriorityEnabled,
                bagsItemTitle,
                chipForLiteFare,
                chipsForPerks,
                context
            ),
            flightDisplayState = flightDisplayState
        )
    }

    /**
     * Builds the rows in display order. Each row's position is fixed by the order of the add calls
     * below, so reordering those calls reorders the menu.
     */
    private fun buildMenuItems(
        passengerNameRecord: String,
        itinerary: Trip.Itinerary,
        resources: Resources,
        onboardNetworkStatus: ConnectionStatus,
        flightDisplayState: FlightDisplayState,
        ssrs: Set<Trip.Extra>,
        isJourneyDetails: Boolean?,
        isStaffPriorityEnabled: Boolean,
        bagsItemTitle: String,
        chipForLiteFare: AdobeContentInfo?,
        chipsForPerks: AdobeContentInfo?,
        context: Context
    ): List<FlightMenuListItemDisplayModel> {
        val items = mutableListOf<FlightMenuListItemDisplayModel>()
        // Picks the first passenger typed ADULT or CHILD, so other passenger types are never
        // chosen. With no such passenger, for example an empty passenger list, this is null and
        // every row is built with null click data.
        val adultPassenger = itinerary.passengers.firstOrNull { passenger ->
            listOf(Trip.Itinerary.Passenger.PassengerType.ADULT, Trip.Itinerary.Passenger.PassengerType.CHILD)
                .contains(passenger.type)
        }
        // One click payload is shared by all rows, and the seats rows add their own fields through
        // the data class copy, which leaves this instance unchanged. The arrival time is the
        // scheduled arrival formatted with time12Formatter, and the carrier may be null.
        val itemClickData = adultPassenger?.let {
            FlightMenuListItemClickData(
                recordLocator = passengerNameRecord,
                flightIdentifier = itinerary.identifier,
                passengerId = it.identifier,
                passengerSurname = it.name.surname,
                arrivalTime = itinerary.arrival.schedule.scheduledDate.format(time12Formatter),
                departureCode = itinerary.departure.port.code,
                destinationCode = itinerary.arrival.port.code,
                destination = itinerary.arrival.port.name,
                actionCode = itinerary.actionCode,
                travelType = itinerary.fare.name,
                onboardNetworkStatus = onboardNetworkStatus,
                chipForLiteFare = chipForLiteFare,
                chipsForPerks = chipsForPerks,
                carrier = itinerary.operatingCarrier
            )
        }

        // A cancelled itinerary skips every row in this block, so its menu holds at most the trip
        // details row.
        if (itinerary.status != Trip.Itinerary.ItineraryStatus.CANCELLED) {
            // Flight details
            val flightDetailsItem =
                createFlightDetailsItem(itinerary, resources, itemClickData, isJourneyDetails)
            // Null unless isJourneyDetails is exactly true.
            flightDetailsItem?.let { items.add(it) }

            // Seats
            val seatsItem = createSeatsItem(itinerary, resources, itemClickData, flightDisplayState)
            // Added for every non-cancelled itinerary, because the seats builder never returns
            // null.
            items.add(seatsItem)

            // FeatureFlag: Seats V2
            if (developmentFlagService.isEnabled("seatsV2")) {
                // With the seatsV2 toggle on, a second seats row of type SEATS_V2 follows the
                // first one, and the first row is still shown.
                val seatsV2Item = createSeatsV2Item(itinerary, resources, itemClickData, flightDisplayState)
                items.add(seatsV2Item)
            }

            // Baggage
            val baggageItem = createBaggageItem(bagsItemTitle, itemClickData)
            // Always present in a non-cancelled menu. Its title comes from the caller rather than
            // from resources.
            items.add(baggageItem)

            // Guests
            val guestsItem = createGuestsItem(resources, itemClickData, isJourneyDetails)
            // Present only when isJourneyDetails is exactly true, the same rule as the flight
            // details row.
            guestsItem?.let { items.add(it) }

            // Staff Priority
            val staffPriorityItem = createStaffPriorityItem(resources, itemClickData, isStaffPriorityEnabled)
            // Present only when the caller passes isStaffPriorityEnabled as true.
            staffPriorityItem?.let { items.add(it) }

            // Upgrade
            val upgradeItem = createUpgradeItem(itinerary, resources, itemClickData, flightDisplayState, ssrs)
            // Shown only in states before any check-in, so it never appears together with the menu
            // row added below, which needs one of those check-in or boarding states.
            upgradeItem?.let { items.add(it) }

            // Onboard network
            val onboardNetworkItem = createOnboardNetworkItem(itinerary, resources, itemClickData, onboardNetworkStatus, flightDisplayState)
            // Uses the same international-and-boarding-or-later test as the entertainment row, so
            // these two rows are added together or not at all.
            onboardNetworkItem?.let { items.add(it) }

            // In flight entertainment
            val inFlightEntertainmentItem = createInFlightEntertainmentItem(itinerary, resources, itemClickData, flightDisplayState)
            inFlightEntertainmentItem?.let { items.add(it) }

            // Menu
            val menuItem = createMenuItem(itinerary, resources, itemClickData, flightDisplayState, ssrs, context)
            // Its check also looks for a cache file on disk, so this is the only step in the build
            // that touches storage.
            menuItem?.let { items.add(it) }
        }

        // Trip details
        val tripDetailsItem = createTripDetailsItem(resources, itemClickData, isJourneyDetails)
        // Added even for a cancelled itinerary, but only when isJourneyDetails is exactly false.
        tripDetailsItem?.let { items.add(it) }

        // The list can be empty: a cancelled itinerary with isJourneyDetails true or null yields
        // no rows.
        return items
    }

    /**
     * Builds the baggage row with an empty label and a chevron. It passes itemClickData through
     * unchanged, so a null payload gives a row with no click data.
     */
    @VisibleForTesting
    public fun createBaggageItem(itemTitle : String, itemClickData: FlightMenuListItemClickData?): FlightMenuListItemDisplayModel {
        return FlightMenuListItemDisplayModel(
            itemType = FlightMenuListItemDisplayModel.ItemType.BAGGAGE_TRACKING,
            itemIcon = FlightMenuListItemDisplayModel.ItemIcon(drawableId = IdIds.icBaggage, contentDescription = ""),
            itemTitle = itemTitle,
            itemLabel = "",
            itemLabelColor = ColorIds.textPrimary,
            showChevron = true,
            itemClickData = itemClickData
        )
    }

    /**
     * Returns a flight details row with one badge naming the operating carrier. With no operating
     * carrier the badge text is empty; the badge itself is not dropped.
     */
    @VisibleForTesting
    public fun createFlightDetailsItem(
        itinerary: Trip.Itinerary,
        resources: Resources,
        itemClickData: FlightMenuListItemClickData?,
        isJourneyDetails: Boolean?
    ): FlightMenuListItemDisplayModel? {
        // This item is built only when isJourneyDetails is exactly true, so null behaves like
        // false here. An international journey decides the badge icon, and the tint applies only
        // to the domestic icon.
        return if (isJourneyDetails == true) {
            // Read once, so the badge icon and its tint are chosen from the same value.
            val isInternational = itinerary.journey.isInternational
            val iconResId = if (isInternational) IdIds.icInternational else IdIds.icDomestic
            FlightMenuListItemDisplayModel(
                itemType = FlightMenuListItemDisplayModel.ItemType.FLIGHT_DETAILS,
                itemIcon = FlightMenuListItemDisplayModel.ItemIcon(drawableId = IdIds.icFlightDetails, contentDescription = ""),
                itemTitle = resources.getString(ResourceIds.flightDetailsTitle),
                itemLabelColor = ColorIds.textPrimary,
                showChevron = true,
                itemBadgeList = persistentListOf(
                    FlightMenuListItemDisplayModel.ItemBadge(
                        text = itinerary.operatingCarrier?.name.orEmpty(),
                        textColor = ColorIds.textSecondary,
                        backgroundColor = ColorIds.badgeBackground,
                        icon = FlightMenuListItemDisplayModel.ItemIcon(
                            drawableId = iconResId,
                            contentDescription = "",
                            tint = if (isInternational) null else ColorIds.iconTint
                        )
                    )
                ),
                itemClickData = itemClickData
            )
        } else {
            null
        }
    }

    /**
     * Built under the same isJourneyDetails == true rule as flight details, so the two rows appear
     * together.
     */
    @VisibleForTesting
    public fun createGuestsItem(
        resources: Resources,
        itemClickData: FlightMenuListItemClickData?,
        isJourneyDetails: Boolean?
    ): FlightMenuListItemDisplayModel? {
        return if (isJourneyDetails == true) {
            FlightMenuListItemDisplayModel(
                itemType = FlightMenuListItemDisplayModel.ItemType.GUESTS,
                itemIcon = FlightMenuListItemDisplayModel.ItemIcon(drawableId = IdIds.icGuests, contentDescription = ""),
                itemTitle = resources.getString(ResourceIds.guestsTitle),
                itemLabel = "",
                itemLabelColor = ColorIds.textPrimary,
                showChevron = true,
                itemClickData = itemClickData
            )
        } else {
            null
        }
    }

    /**
     * The entertainment row has a chevron and passes through the shared click data when it is
     * shown.
     */
    @VisibleForTesting
    public fun createInFlightEntertainmentItem(
        itinerary: Trip.Itinerary,
        resources: Resources,
        itemClickData: FlightMenuListItemClickData?,
        flightDisplayState: FlightDisplayState
    ): FlightMenuListItemDisplayModel? {
        // Needs an international journey and one of three states. For example, a domestic flight
        // in IN_FLIGHT, or an international one in ALL_CHECKED_IN, gives no row.
        val showInFlightEntertainment = itinerary.journey.isInternational &&
                (flightDisplayState == FlightDisplayState.IN_FLIGHT ||
                        flightDisplayState == FlightDisplayState.ON_BOARD ||
                        flightDisplayState == FlightDisplayState.BOARDING)

        return if (showInFlightEntertainment) {
            FlightMenuListItemDisplayModel(
                itemType = FlightMenuListItemDisplayModel.ItemType.IN_FLIGHT_ENTERTAINMENT,
                itemIcon = FlightMenuListItemDisplayModel.ItemIcon(drawableId = IdIds.icEntertainment, contentDescription = ""),
                itemTitle = resources.getString(ResourceIds.inFlightEntertainmentTitle),
                itemLabel = "",
                itemLabelColor = ColorIds.textPrimary,
                showChevron = true,
                itemClickData = itemClickData
            )
        } else {
            null
        }
    }

    /**
     * Builds the menu row only when shouldShowMenu holds. Context and resources are passed through
     * so that check can locate the cache file.
     */
    @VisibleForTesting
    public fun createMenuItem(
        itinerary: Trip.Itinerary,
        resources: Resources,
        itemClickData: FlightMenuListItemClickData?,
        flightDisplayState: FlightDisplayState,
        ssrs: Set<Trip.Extra>,
        context: Context
    ): FlightMenuListItemDisplayModel? {
        return if (shouldShowMenu(itinerary, flightDisplayState, ssrs, context, resources)) {
            FlightMenuListItemDisplayModel(
                itemType = FlightMenuListItemDisplayModel.ItemType.MENU,
                itemIcon = FlightMenuListItemDisplayModel.ItemIcon(drawableId = IdIds.icMenu, contentDescription = ""),
                itemTitle = resources.getString(ResourceIds.menuTitle),
                itemLabel = "",
                itemLabelColor = ColorIds.textPrimary,
                showChevron = true,
                itemClickData = itemClickData
            )
        } else {
            null
        }
    }

    /**
     * Visibility matches createInFlightEntertainmentItem exactly; onboardNetworkStatus then picks
     * one of three row styles.
     */
    @VisibleForTesting
    public fun createOnboardNetworkItem(
        itinerary: Trip.Itinerary,
        resources: Resources,
        itemClickData: FlightMenuListItemClickData?,
        onboardNetworkStatus: ConnectionStatus,
        flightDisplayState: FlightDisplayState
    ): FlightMenuListItemDisplayModel? {
        val showInFlightEntertainment = itinerary.journey.isInternational &&
                (flightDisplayState == FlightDisplayState.IN_FLIGHT ||
                        flightDisplayState == FlightDisplayState.ON_BOARD ||
                        flightDisplayState == FlightDisplayState.BOARDING)

        return if (showInFlightEntertainment) {
            // The when is used as an expression, so it must cover every ConnectionStatus value. A
            // new status needs a new branch here.
            when (onboardNetworkStatus) {
                // When not connected, the row shows a label and a chevron and carries the shared
                // click data, so it can be tapped.
                ConnectionStatus.NOT_CONNECTED -> FlightMenuListItemDisplayModel(
                    itemType = FlightMenuListItemDisplayModel.ItemType.ONBOARD_NETWORK,
                    itemIcon = FlightMenuListItemDisplayModel.ItemIcon(drawableId = IdIds.icOnboardNetwork, contentDescription = ""),
                    itemTitle = resources.getString(ResourceIds.onboardNetworkTitle),
                    itemLabelColor = ColorIds.textPrimary,
                    itemLabel = resources.getString(ResourceIds.onboardNetworkNotConnected),
                    showChevron = true,
                    itemClickData = itemClickData
                )

                // When connected, the status moves into a positive-coloured badge. With no chevron
                // and null click data, the row carries nothing to act on when tapped.
                ConnectionStatus.CONNECTED -> FlightMenuListItemDisplayModel(
                    itemType = FlightMenuListItemDisplayModel.ItemType.ONBOARD_NETWORK,
                    itemIcon = FlightMenuListItemDisplayModel.ItemIcon(drawableId = IdIds.icOnboardNetwork, contentDescription = ""),
                    itemTitle = resources.getString(ResourceIds.onboardNetworkTitle),
                    itemLabelColor = ColorIds.textPrimary,
                    itemBadgeList = persistentListOf(
                        FlightMenuListItemDisplayModel.ItemBadge(
                            text = resources.getString(ResourceIds.onboardNetworkConnected),
                            textColor = ColorIds.positiveText,
                            backgroundColor = ColorIds.positiveBackground
                        )
                    ),
                    showChevron = false,
                    itemClickData = null
                )

                // When permission is required, the row has the same shape as the not-connected row
                // but a different label, and stays tappable.
                ConnectionStatus.PERMISSION_REQUIRED -> FlightMenuListItemDisplayModel(
                    itemType = FlightMenuListItemDisplayModel.ItemType.ONBOARD_NETWORK,
                    itemIcon = FlightMenuListItemDisplayModel.ItemIcon(drawableId = IdIds.icOnboardNetwork, contentDescription = ""),
                    itemTitle = resources.getString(ResourceIds.onboardNetworkTitle),
                    itemLabelColor = ColorIds.textPrimary,
                    itemLabel = resources.getString(ResourceIds.onboardNetworkPermissionRequired),
                    showChevron = true,
                    itemClickData = itemClickData
                )
            }
        } else {
            null
        }
    }

    /**
     * Builds the seats row in two shapes. When any passenger has chosen a seat, it shows badges
     * for the chosen seats; otherwise it shows an optional prompt label or a lite-fare badge.
     */
    @VisibleForTesting
    public fun createSeatsItem(
        itinerary: Trip.Itinerary,
        resources: Resources,
        itemClickData: FlightMenuListItemClickData?,
        flightDisplayState: FlightDisplayState
    ): FlightMenuListItemDisplayModel {
        // Computed once and used for both the chevron and the copied click data, so the two always
        // agree.
        val seatSelectionAllowed = isSeatSelectionAllowed(itinerary, flightDisplayState)
        val isLiteFare = itinerary.isLiteFare
        // Passed into the click payload's partner-operated flag in both branches.
        val isPartnerOperated = isPartnerOperatedItinerary(itinerary)
        // Makes one badge per passenger with a seat selection and drops passengers without one.
        // For example, three passengers holding 12A, 12B and nothing give two badges.
        val seats = itinerary.passengers.mapNotNull { it.seat.selection }.map { seat ->
            FlightMenuListItemDisplayModel.ItemBadge(
                text = seat.selectedSeat,
                textColor = ColorIds.textSecondary,
                backgroundColor = ColorIds.badgeBackground
            )
        }
        // Used only in the no-seats branch. When seats exist, a lite fare shows the seat badges,
        // not this one.
        val seatBadges = if (isLiteFare) {
            listOf(
                FlightMenuListItemDisplayModel.ItemBadge(
                    text = resources.getString(ResourceIds.liteFareSeatBadge),
                    textColor = ColorIds.textSecondary,
                    backgroundColor = ColorIds.badgeBackground,
                )
            )
        } else {
            null
        }
        // The chosen-seats branch sets no label.
        return if (seats.isNotEmpty()) {
            FlightMenuListItemDisplayModel(
                itemType = FlightMenuListItemDisplayModel.ItemType.SEATS,
                itemIcon = FlightMenuListItemDisplayModel.ItemIcon(drawableId = IdIds.icSeat, contentDescription = ""),
                itemTitle = resources.getString(ResourceIds.seatsTitle),
                itemLabelColor = ColorIds.textPrimary,
                itemBadgeList = seats.toImmutableList(),
                showChevron = seatSelectionAllowed,
                itemClickData = itemClickData?.copy(
                    seatSelectionAvailable = seatSelectionAllowed,
                    isQatarOperatedByTelmeBex = isPartnerOperated
                )
            )
        } else {
            // Handles the case where no seats are chosen. A non-lite fare with selection allowed
            // gets the select prompt and a chevron, while a lite fare gets no label, secondary
            // text colour, the lite badge and a chevron.
            FlightMenuListItemDisplayModel(
                itemType = FlightMenuListItemDisplayModel.ItemType.SEATS,
                itemIcon = FlightMenuListItemDisplayModel.ItemIcon(drawableId = IdIds.icSeat, contentDescription = ""),
                itemTitle = resources.getString(ResourceIds.seatsTitle),
                itemLabel = when {
                    // Lite fare is checked first, so it suppresses the prompt even though
                    // isSeatSelectionAllowed returns true for every lite fare.
                    isLiteFare -> null
                    seatSelectionAllowed -> resources.getString(ResourceIds.seatsSelectSubtitle)
                    else -> null
                },
                itemLabelColor = if (isLiteFare) ColorIds.textSecondary else ColorIds.textPrimary,
                itemBadgeList = seatBadges?.let { it.toImmutableList() },
                showChevron = seatSelectionAllowed,
                itemClickData = itemClickData?.copy(
                    seatSelectionAvailable = seatSelectionAllowed,
                    isQatarOperatedByTelmeBex = isPartnerOperated
                )
            )
        }
    }

    /**
     * Follows the same rules as createSeatsItem; only the item type SEATS_V2 and the title
     * resource differ. The two rows stay consistent only if both builders are edited together.
     */
    public fun createSeatsV2Item(
        itinerary: Trip.Itinerary,
        resources: Resources,
        itemClickData: FlightMenuListItemClickData?,
        flightDisplayState: FlightDisplayState
    ): FlightMenuListItemDisplayModel {
        val seatSelectionAllowed = isSeatSelectionAllowed(itinerary, flightDisplayState)
        val isLiteFare = itinerary.isLiteFare
        val isPartnerOperated = isPartnerOperatedItinerary(itinerary)
        val seats = itinerary.passengers.mapNotNull { it.seat.selection }.map { seat ->
            FlightMenuListItemDisplayModel.ItemBadge(
                text = seat.selectedSeat,
                textColor = ColorIds.textSecondary,
                backgroundColor = ColorIds.badgeBackground
            )
        }
        val seatBadges = if (isLiteFare) {
            listOf(
                FlightMenuListItemDisplayModel.ItemBadge(
                    text = resources.getString(ResourceIds.liteFareSeatBadge),
                    textColor = ColorIds.textSecondary,
                    backgroundColor = ColorIds.badgeBackground,
                )
            )
        } else {
            null
        }
        // Same split as the first seats row: seat badges when any selection exists, otherwise a
        // prompt label or the lite badge.
        return if (seats.isNotEmpty()) {
            FlightMenuListItemDisplayModel(
                itemType = FlightMenuListItemDisplayModel.ItemType.SEATS_V2,
                itemIcon = FlightMenuListItemDisplayModel.ItemIcon(drawableId = IdIds.icSeat, contentDescription = ""),
                itemTitle = resources.getString(ResourceIds.seatsV2Title),
                itemLabelColor = ColorIds.textPrimary,
                itemBadgeList = seats.toImmutableList(),
                showChevron = seatSelectionAllowed,
                itemClickData = itemClickData?.copy(
                    seatSelectionAvailable = seatSelectionAllowed,
                    isQatarOperatedByTelmeBex = isPartnerOperated
                )
            )
        } else {
            FlightMenuListItemDisplayModel(
                itemType = FlightMenuListItemDisplayModel.ItemType.SEATS_V2,
                itemIcon = FlightMenuListItemDisplayModel.ItemIcon(drawableId = IdIds.icSeat, contentDescription = ""),
                itemTitle = resources.getString(ResourceIds.seatsV2Title),
                itemLabel = when {
                    isLiteFare -> null
                    seatSelectionAllowed -> resources.getString(ResourceIds.seatsSelectSubtitle)
                    else -> null
                },
                itemLabelColor = if (isLiteFare) ColorIds.textSecondary else ColorIds.textPrimary,
                itemBadgeList = seatBadges?.let { it.toImmutableList() },
                showChevron = seatSelectionAllowed,
                itemClickData = itemClickData?.copy(
                    seatSelectionAvailable = seatSelectionAllowed,
                    isQatarOperatedByTelmeBex = isPartnerOperated
                )
            )
        }
    }

    /**
     * Whether the row appears depends on the caller's flag alone; nothing about the itinerary is
     * checked.
     */
    @VisibleForTesting
    public fun createStaffPriorityItem(
        resources: Resources,
        itemClickData: FlightMenuListItemClickData?,
        isStaffPriorityEnabled: Boolean
    ): FlightMenuListItemDisplayModel? {
        return if (isStaffPriorityEnabled) {
            FlightMenuListItemDisplayModel(
                itemType = FlightMenuListItemDisplayModel.ItemType.STAFF_PRIORITY_LIST,
                itemIcon = FlightMenuListItemDisplayModel.ItemIcon(drawableId = IdIds.icStaffPriority, contentDescription = ""),
                itemTitle = resources.getString(ResourceIds.staffPriorityTitle),
                itemLabel = "",
                itemLabelColor = ColorIds.textPrimary,
                showChevron = true,
                itemClickData = itemClickData
            )
        } else {
            null
        }
    }

    /**
     * Needs isJourneyDetails exactly false, the opposite of flight details and guests. A menu
     * therefore shows either this row or those rows, never both, and null shows none of them.
     */
    @VisibleForTesting
    public fun createTripDetailsItem(
        resources: Resources,
        itemClickData: FlightMenuListItemClickData?,
        isJourneyDetails: Boolean?
    ): FlightMenuListItemDisplayModel? {
        return if (isJourneyDetails == false) {
            // Gets one badge from the payload's tripDetailsLabel when both the payload and the
            // label are non-null; otherwise the badge list is null.
            FlightMenuListItemDisplayModel(
                itemType = FlightMenuListItemDisplayModel.ItemType.TRIP_DETAILS,
                itemIcon = FlightMenuListItemDisplayModel.ItemIcon(drawableId = IdIds.icTripDetails, contentDescription = ""),
                itemTitle = resources.getString(ResourceIds.tripDetailsTitle),
                itemLabel = "",
                itemLabelColor = ColorIds.textPrimary,
                showChevron = true,
                itemBadgeList = itemClickData?.tripDetailsLabel?.let { label ->
                    listOf(
                        FlightMenuListItemDisplayModel.ItemBadge(
                            text = label,
                            textColor = ColorIds.textSecondary,
                            backgroundColor = ColorIds.badgeBackground
                        )
                    ).toImmutableList()
                },
                itemClickData = itemClickData
            )
        } else {
            null
        }
    }

    /**
     * Builds the upgrade row, with a chevron and the shared click data, only when
     * shouldShowUpgrade holds.
     */
    @VisibleForTesting
    public fun createUpgradeItem(
        itinerary: Trip.Itinerary,
        resources: Resources,
        itemClickData: FlightMenuListItemClickData?,
        flightDisplayState: FlightDisplayState,
        ssrs: Set<Trip.Extra>
    ): FlightMenuListItemDisplayModel? {
        return if (shouldShowUpgrade(itinerary, flightDisplayState, ssrs)) {
            FlightMenuListItemDisplayModel(
                itemType = FlightMenuListItemDisplayModel.ItemType.UPGRADE,
                itemIcon = FlightMenuListItemDisplayModel.ItemIcon(drawableId = IdIds.icUpgrade, contentDescription = ""),
                itemTitle = resources.getString(ResourceIds.upgradeTitle),
                itemLabel = "",
                itemLabelColor = ColorIds.textPrimary,
                showChevron = true,
                itemClickData = itemClickData
            )
        } else {
            null
        }
    }

    /**
     * Maps permission state and connection state into the three-value status that the onboard
     * network row expects.
     */
    public fun toOnboardNetworkStatus(
        permissionState: PermissionState,
        networkConnectionState: ConnectionState?
    ): ConnectionStatus {
        // Permission is checked first: any state other than GRANTED yields PERMISSION_REQUIRED,
        // even when a connection is reported.
        return if (permissionState != PermissionState.GRANTED) {
            ConnectionStatus.PERMISSION_REQUIRED
        } else {
            // A null connection state, or any state other than CONNECTED, maps to NOT_CONNECTED.
            when (networkConnectionState) {
                ConnectionState.CONNECTED -> ConnectionStatus.CONNECTED
                else -> ConnectionStatus.NOT_CONNECTED
            }
        }
    }

    /**
     * Decides whether seat selection is offered. Both seats rows use the result for their chevron
     * and their click payload.
     */
    @VisibleForTesting
    public fun isSeatSelectionAllowed(
        itinerary: Trip.Itinerary,
        flightDisplayState: FlightDisplayState
    ): Boolean {
        // True when at least one passenger's seat is marked selectable, so one eligible passenger
        // is enough.
        val passengerHasEligibleSeats =
            itinerary.passengers.any { it.seat.isSelectionAvailable }
        // A single passenger with a pet-in-cabin extra blocks selection for the whole itinerary.
        val passengerHasPetInCabin = hasPetInCabin(itinerary.passengers)
        // Standby is the itinerary's employee booking type.
        val isStandby = itinerary.actionCode == Trip.Itinerary.EmployeeType.EMPLOYEE_STANDBY
        // A lite fare returns true before any other check, so boarding state, pets and standby are
        // ignored for it.
        return if (itinerary.isLiteFare) {
            true
        } else {
            // For example, a non-lite fare in ALL_CHECKED_IN with one selectable seat, no pet and
            // a non-standby action code returns true. The same booking in BOARDING returns false.
            flightDisplayState != FlightDisplayState.IN_FLIGHT
                    && flightDisplayState != FlightDisplayState.ON_BOARD
                    && flightDisplayState != FlightDisplayState.BOARDING
                    && passengerHasEligibleSeats
                    && !passengerHasPetInCabin
                    && !isStandby
        }
    }

    /**
     * Every condition in the return must hold; if any one fails, the menu row is hidden.
     */
    @VisibleForTesting
    public fun shouldShowMenu(
        itinerary: Trip.Itinerary,
        flightDisplayState: FlightDisplayState,
        ssrs: Set<Trip.Extra>,
        context: Context,
        resources: Resources
    ): Boolean {
        val isInternationalTrip = itinerary.journey.isInternational
        // Holds the aircraft's name string, which is searched below for the listed aircraft names.
        val reservationCodes = itinerary.aircraft.name
        // Only ECONOMY and PREMIUM cabins qualify.
        val menuAllowedCabinClass =
            itinerary.cabin == Trip.Itinerary.CabinClass.ECONOMY ||
                    itinerary.cabin == Trip.Itinerary.CabinClass.PREMIUM
        // An itinerary whose aircraft name contains any of these entries' names, ignoring case, is
        // excluded by the negated check in the return.
        val menuEnabledAircraft = listOf(
            Aircraft.AircraftSF340,
            Aircraft.AircraftFokker,
            Aircraft.AircraftE190
        )
        // True when the extras set includes FULL_CHARTER_FLIGHT, and the return negates it.
        val isCharterFlight = ssrs.any { it == Trip.Extra.FULL_CHARTER_FLIGHT }
        // Arrival is decided by ItineraryStatusHelper; an arrived itinerary never shows the menu.
        val hasArrived = ItineraryStatusHelper.hasArrived(itinerary)
        // Builds a path under the app cache directory, with the file name taken from a string
        // resource. Only file.exists() below touches storage, so the row stays hidden until that
        // file has been written.
        val file = File(context.cacheDir, resources.getString(ResourceIds.menuCacheFileName))
        // For example, an international economy itinerary in BOARDING that has not arrived, is not
        // a charter, has the cache file present and has an aircraft name matching none of the
        // listed entries returns true. The same itinerary in any state outside these five returns
        // false.
        return (flightDisplayState == FlightDisplayState.PARTIALLY_CHECKED_IN
                    || flightDisplayState == FlightDisplayState.ALL_CHECKED_IN
                    || flightDisplayState == FlightDisplayState.IN_FLIGHT
                    || flightDisplayState == FlightDisplayState.ON_BOARD
                    || flightDisplayState == FlightDisplayState.BOARDING)
                && isInternationalTrip
                && menuAllowedCabinClass
                && file.exists()
                && !hasArrived
                && !menuEnabledAircraft.any { reservationCodes.contains(it.name, ignoreCase = true) }
                && !isCharterFlight
    }

    /**
     * Every condition in the return must hold for the upgrade row to show.
     */
    @VisibleForTesting
    public fun shouldShowUpgrade(
        itinerary: Trip.Itinerary,
        flightDisplayState: FlightDisplayState,
        ssrs: Set<Trip.Extra>
    ): Boolean {
        // A domestic journey never shows the upgrade row.
        val isInternationalTrip = itinerary.journey.isInternational
        // True only for the BUSINESS cabin. The return negates it, so business-cabin itineraries
        // never get the upgrade row.
        val menuAllowedCabinClass =
            itinerary.cabin == Trip.Itinerary.CabinClass.BUSINESS
        // One unaccompanied-minor extra anywhere in the set hides the row.
        val hasUnaccompaniedMinor = ssrs.any { it == Trip.Extra.UNACCOMPANIED_MINOR }
        // True when any extra is in upgradeRestrictedExtras(). The return negates it, so one
        // restricted extra hides the row.
        val isUpGradeAllowed = ssrs.any { it in Trip.Extra.upgradeRestrictedExtras() }
        // The fare names are compared as exact strings, so a name with a different case or
        // wording does not count as work travel.
        val isWorkTravel = itinerary.fare.name == "Duty Travel"
                || itinerary.fare.name == "Staff Travel"
        // Uses the same standby comparison as isSeatSelectionAllowed.
        val isStandby = itinerary.actionCode == Trip.Itinerary.EmployeeType.EMPLOYEE_STANDBY
        // An arrived itinerary never shows the upgrade row.
        val hasArrived = ItineraryStatusHelper.hasArrived(itinerary)

        // Excludes five states and so leaves only states before any check-in. These five are
        // exactly the states that shouldShowMenu accepts, which keeps the two rows apart.
        return flightDisplayState != FlightDisplayState.IN_FLIGHT
                && flightDisplayState != FlightDisplayState.ON_BOARD
                && flightDisplayState != FlightDisplayState.BOARDING
                && flightDisplayState != FlightDisplayState.ALL_CHECKED_IN
                && flightDisplayState != FlightDisplayState.PARTIALLY_CHECKED_IN
                && isInternationalTrip
                && !menuAllowedCabinClass
                && !hasUnaccompaniedMinor
                && !isUpGradeAllowed
                && !isWorkTravel
                && !isStandby
                && !hasArrived
    }

    /**
     * Checks each passenger's own extras, not the itinerary-level set passed elsewhere as ssrs.
     */
    private fun hasPetInCabin(passengers: List<Trip.Itinerary.Passenger>): Boolean {
        // An empty passenger list yields false.
        if (passengers.isEmpty()) return false

        return passengers.any {
            it.ssrs.contains(Trip.Extra.PET_IN_CABIN)
        }
    }
}
