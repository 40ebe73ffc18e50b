/*
 * Builds the summary item for one flight card from a Flight and the data the caller hands in:
 * config, resources, status details, passengers, boarding passes and inclusions. The extension
 * function first maps each passenger to guest data while building one seat caption, then counts
 * consecutive hidden-stop flights across the booking. It then picks the first passenger whose type
 * is in passengerTypeCodes() and fills the item, mostly turning missing flight fields into empty
 * strings. A private helper returns the check-in open time only when it falls on the current day,
 * and its result is only logged.
 */
package com.raltevo.android.vhbuildertools.flightcard3

import android.content.res.Resources
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.bindings.BoardingPassButton
import com.raltevo.android.vhbuildertools.bindings.CheckInButton
import com.raltevo.android.vhbuildertools.bindings.FlightStatusDisplayDetails
import com.raltevo.android.vhbuildertools.bindings.FlightTimeDisplayDetails
import com.raltevo.android.vhbuildertools.bindings.MediaHolder
import com.raltevo.android.vhbuildertools.bindings.UriParser
import com.raltevo.android.vhbuildertools.bindings.formatDayOffset
import com.raltevo.android.vhbuildertools.bindings.formatHoursMinutesLong
import com.raltevo.android.vhbuildertools.bindings.fullDateFormatter
import com.raltevo.android.vhbuildertools.bindings.getStringFormatted
import com.raltevo.android.vhbuildertools.bindings.isCabinClassOneCode
import com.raltevo.android.vhbuildertools.bindings.resolveColor
import com.raltevo.android.vhbuildertools.bindings.shortTimeFormatter
import com.raltevo.android.vhbuildertools.bindings.weekdayLongYearFormatter
import com.raltevo.android.vhbuildertools.config.AppConfigStore
import com.raltevo.android.vhbuildertools.flightfilter.flightNodes
import com.raltevo.android.vhbuildertools.injection.DurationPluralIds
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.model.BoardingPass
import com.raltevo.android.vhbuildertools.model.Flight
import com.raltevo.android.vhbuildertools.model.Inclusion
import com.raltevo.android.vhbuildertools.model.Passenger
import com.raltevo.android.vhbuildertools.boardingpass2.passengerTypes
import com.raltevo.android.vhbuildertools.reservationsync.passengerTypeCodes
import com.raltevo.android.vhbuildertools.strings.ColorIds
import java.time.Duration
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

/**
 * Passengers are read in the order of passengersSorted, so the seat list, guest data and chosen
 * first passenger all follow that order. The click listeners given defaults use empty listeners
 * rather than null, so those inclusion items stay clickable unless null is passed.
 */
@Suppress("LongParameterList")
fun Flight.buildFlightCardItem(
    config: AppConfigStore,
    resources: Resources,
    title: String,
    mediaHolder: MediaHolder?,
    statusDisplayDetails: FlightStatusDisplayDetails,
    flightContextualMessage: FlightContextualMessage? = null,
    flightsInPnr: List<Flight>,
    passengersSorted: List<Passenger>,
    checkInOpenCloseText: String,
    checkInButton: CheckInButton,
    boardingPassButton: BoardingPassButton,
    flightStatus: String?,
    priorityCode: String?,
    boardingPasses: List<BoardingPass>,
    flightInclusions: List<Inclusion>,
    ssrInclusionList: List<InclusionSSRItemData>? = null,
    shouldEnableSeatInclusion: Boolean,
    onSeatInclusionClick: View.OnClickListener?,
    onTrackBagsInclusionClick: View.OnClickListener? = View.OnClickListener { },
    onFlightDetailInclusionClick: View.OnClickListener? = View.OnClickListener { },
    onMenuInclusionClick: View.OnClickListener? = View.OnClickListener { },
    onRateMyFlightInclusionClick: View.OnClickListener? = View.OnClickListener { },
    onUpgradeBidInclusionClick: View.OnClickListener? = View.OnClickListener { },
    reservationType: String? = null,
    shouldShowMenuItem: Boolean?,
    shouldShowTrackBagsItem: Boolean?,

    ): FlightItem.FlightSummaryItem {

    // When the status supplies an estimated departure time, the day offset is left empty so the
    // two are not shown together.
    val tripDurationText = if (
        statusDisplayDetails.estimatedTimeDisplayDetails.getFromDateText().isEmpty()
    ) {
        // The day offset text is derived only from tripDuration; the same value later picks
        // between the same-day and the dated description.
        formatDayOffset(this.tripDuration)
    } else {
        ""
    }

    // Passed to the item as displayInventoryDetails, deciding whether standby inventory is shown.
    val isStandbyEligible =
        this.isStandbyEligible(
            flightStatus,
            priorityCode,
            config.standbyConfig,
            config.tabNames
        )


    // Reassigned for every passenger and then once after the loop, so only the last write counts.
    var seatSummary = ""

    // The empty string means no seat has been collected yet; the first seat is stored as is and
    // later seats are joined through seatListFormat.
    var seat: String? = ""

    // Produces one GuestData per passenger, in the same order, while also updating seat and
    // seatSummary as side effects.
    val guestDataList = passengersSorted.map { passenger ->

        val bp = boardingPasses.firstOrNull {
            // A boarding pass must match both this flight and the passenger; only the first match
            // is used.
            it.flightId == this.flightId && it.passengerId == passenger.id
        }

        // The inclusion is matched on passenger id alone, so the first inclusion for that
        // passenger in flightInclusions is taken.
        val inclusion = flightInclusions.firstOrNull {
            it.passengerId == passenger.id
        }

        var baggage: String? = null

        // Each baggage code is a pair of a string resource id and its format arguments, spread
        // into getStringFormatted.
        if (inclusion?.includedBaggageCode() != null) {
            baggage = inclusion.includedBaggageCode()?.let {
                resources.getStringFormatted(
                    it.first,
                    *it.second.toTypedArray(),
                )
            }
        }
        if (inclusion?.extraBaggageCode() != null) {
            val extraBag = inclusion.extraBaggageCode()?.let {
                resources.getStringFormatted(
                    it.first,
                    *it.second.toTypedArray(),
                )
            }
            // The safe call leaves baggage null when there is no included baggage text, so extra
            // baggage text is only appended to included baggage, never shown alone.
            baggage = baggage?.plus(extraBag)
        }

        // Debug output only; it has no effect on the built item.
        AppLogger.logger.d(
            Flight::class.java.simpleName,
            "===== toFlightCardItem flight = $this bp = $bp pax = $passenger inclusion = $inclusion"
        )

        // Boarding pass seats win over inclusion seats. For passengers with seats 12A, none and
        // 12C, the first sets seat to "12A", the second is skipped, and the third sets it to
        // seatListFormat applied to "12A" and "12C".
        if (seat == "") {
            if ((bp?.seat ?: inclusion?.seat) != null) {
                // Reaching the elvis branch means the boarding pass seat is null, so the inclusion
                // seat is the non-null one checked above.
                seat = bp?.seat ?: "${inclusion?.seat}"
            }
        } else {
            if ((bp?.seat ?: inclusion?.seat) != null) {
                seat = resources.getString(
                    ResourceIds.seatListFormat,
                    seat, (bp?.seat ?: inclusion?.seat)
                )
            }
        }

        // Compared against this exact English text; any other reason, or no inclusion, gives the
        // generic not-selected caption. Being reassigned per passenger, it keeps the last
        // passenger's result.
        seatSummary = if (inclusion?.seatSelectionReason == "Seat selection is not available on Lite fare.") {
            resources.getString(ResourceIds.liteFareSeatUnavailable)
        } else {
            resources.getString(ResourceIds.seatNotSelected)
        }

        // The guest's seat uses the same boarding-pass-first rule as the seat list.
        GuestData(passenger, bp?.seat ?: inclusion?.seat, baggage, bp, reservationType)
    }

    // Once any passenger has a seat, the collected list replaces the fallback caption from the
    // loop.
    if (seat != ""){
        seatSummary = resources.getString(ResourceIds.seatSummaryFormat,seat)
    }

    AppLogger.logger.d(
        Flight::class.java.simpleName,
        "===== SEAT = $seatSummary"
    )

    // The check-in helper is called only for this log line; its result does not reach the item.
    AppLogger.logger.d(
        Flight::class.java.simpleName,
        "===== toFlightCardItem checkInCloseTimeText = ${getCheckInCloseTimeIfToday(this)}"
    )

    // Counts the consecutive flights with a hidden stop port; a flight without one restarts the count
    var journeyId = 0
    // Ends as the length of the trailing run of flights with a hidden stop. For flights with stop,
    // stop, none, stop the count goes 1, 2, 0, 1 and ends at 1.
    flightsInPnr.forEach {
        // TextUtils.isEmpty is true for both a null and an empty code, so either resets the count.
        if (TextUtils.isEmpty(it.hiddenStop?.port?.code)) {
            journeyId = 0
        } else {
            journeyId++
        }
    }

    AppLogger.logger.d(
        Flight::class.java.simpleName,
        "===== toFlightCardItem journeyId = $journeyId"

    )

    // flightNodes() is computed here for the log and again for the item.
    AppLogger.logger.d(
        Flight::class.java.simpleName,
        "===== toFlightCardItem flightNodes = ${flightsInPnr.flightNodes()}"
    )

    // Throws NoSuchElementException when no passenger's type label is in
    // passengerTypeCodes(), so an empty list or one with only other types fails the whole
    // build.
    passengersSorted.first { it.getPassengerType()?.value in passengerTypeCodes() }.let {
        // An empty date text makes the title just the template's other text.
        val departureDateText = this.departure?.dateTime?.format(weekdayLongYearFormatter) ?: ""
        val titleText = SpannableString(
            resources.getStringFormatted(ResourceIds.departureDateTitle, departureDateText)
        )
        // Colours from the start up to the date's length back from the end. This marks the text
        // before the date only when the template puts the date last. For a 30-character title with
        // a 20-character date, characters 0 to 10 are coloured.
        titleText.setSpan(
            ForegroundColorSpan(resources.resolveColor(ColorIds.colorRef48)),
            0,
            titleText.length - departureDateText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Returning inside let exits buildFlightCardItem itself. Both past and landed come from
        // hasArrived(). When seat inclusion is disabled, the seat item is forced to past with no
        // listener. showGuestsOthers is true only when passengers exceed config.maxSessions. A
        // tripDuration of 0 picks the same-day description with four arguments; any other value
        // adds the arrival's full date as a fifth.
        return FlightItem.FlightSummaryItem(
            flightId = this.flightId,
            dateTime = this.departure?.dateTime,
            past = this.hasArrived(),
            landed = this.hasArrived(),
            departed = this.hasDeparted(),
            date = titleText,

            mediaHolder = mediaHolder,
            firstAdultOrChild = it,
            flightCode = this.flightLabel,
            flightNumber = this.flightNumber,
            operator = this.operatingCarrier?.name ?: "",
            isVirgin = this.isOperatingCarrierVa,
            isInternational = this.isInternational ?: false,
            fromPortCode = this.departure?.port?.code ?: "",
            fromPortName = this.departure?.port?.name ?: "",
            scheduledTimeDisplayDetails = FlightTimeDisplayDetails(
                this.departure?.dateTime,
                this.arrival?.dateTime,
                tripDurationText,
                statusDisplayDetails.estimatedTimeDisplayDetails.getFromDateText().isNotEmpty(),
                false,
                (
                    statusDisplayDetails.isFlightStatusCancelled ||
                        statusDisplayDetails.isFlightStatusDelayed
                    )
            ),
            toPortCode = this.arrival?.port?.code ?: "",
            toPortName = this.arrival?.port?.name ?: "",
            numberOfStops = journeyId.takeIf { it > 0 }?.let {
                // journeyId serves both as the plural quantity and the format argument; a count of
                // 0 gives an empty string.
                resources.getQuantityString(
                    DurationPluralIds.durationPlural,
                    it,
                    it,
                )
            }.orEmpty(),
            trackBagsItem = if (shouldShowTrackBagsItem ==true) plainItem(resources, listener = onTrackBagsInclusionClick) else null,
            shouldEnableSeatInclusion = shouldEnableSeatInclusion,
            seatItem = flightInclusions.seatInclusionItem(
                resources = resources,
                passengerCount = passengersSorted.count { it.getPassengerType() in passengerTypes },
                past = if (shouldEnableSeatInclusion) this.hasArrived() else true,
                listener = if (shouldEnableSeatInclusion) onSeatInclusionClick else null,
                seatCaption = seatSummary,
            ),
            loungeItem = secondaryItem(resources),
            carbonOffsetItem = defaultItem(resources),
            flightDetailItem = clickableItem(
                resources = resources,
                listener = onFlightDetailInclusionClick
            ),
            menu = conditionalItem(shouldShowMenuItem, resources, listener = onMenuInclusionClick),

            upgradeBid = classItem(
                isBusiness = this.cabin?.code.isCabinClassOneCode(),
                resources = resources,
                listener = onUpgradeBidInclusionClick
            ),
            rateMyFlight = landedItem(
                resources = resources,
                hasLanded = this.hasArrived(),
                listener = onRateMyFlightInclusionClick
            ),
            recordLocator = this.recordLocator,
            duration = this.duration?.formatHoursMinutesLong(resources).orEmpty(),
            departureTerminal = this.departure?.terminal?.let { UriParser.encodeForUri(it) },
            aircraft = this.equipment?.name?.let { UriParser.encodeForUri(it) },
            cabinClass = this.cabin?.name?.let { UriParser.encodeForUri(it) },
            cabinClassCode = this.cabin?.code?.let { UriParser.encodeForUri(it) },
            fareType = this.fareBrand?.name?.let { UriParser.encodeForUri(it) },
            guestDataList = guestDataList,
            checkInOpenCloseText = checkInOpenCloseText,
            boardingPassButton = boardingPassButton,
            ssrInclusionList = ssrInclusionList,
            checkInButton = checkInButton,
            flightStatusDisplayDetails = statusDisplayDetails,
            flightContextualMessage = flightContextualMessage,
            displayInventoryDetails = isStandbyEligible,
            priorityTravelFlightNumber = this.carrierFlightNumber,
            showGuestsOthers = passengersSorted.size > config.maxSessions,
            description = if (this.tripDuration == 0L) resources.getString(
                ResourceIds.boardingTimeSameDayFormat,
                this.departure?.port?.name ?: "",
                this.departure?.dateTime?.format(shortTimeFormatter) ?: "",
                this.arrival?.port?.name ?: "",
                this.arrival?.dateTime?.format(shortTimeFormatter) ?: ""
            ) else resources.getString(
                ResourceIds.boardingTimeFormat,
                this.departure?.port?.name ?: "",
                this.departure?.dateTime?.format(shortTimeFormatter) ?: "",
                this.arrival?.port?.name ?: "",
                this.arrival?.dateTime?.format(shortTimeFormatter) ?: "",
                this.arrival?.dateTime?.format(fullDateFormatter) ?: ""
            ),

            flightNodes = flightsInPnr.flightNodes()
        )
    }
}

/**
 * Returns null when there is no check-in open time or when that time is not on the current day.
 */
private fun getCheckInCloseTimeIfToday(flight: Flight): ZonedDateTime? {
    val openTime = flight.checkInOpenTime ?: return null
    // Reading "now" in the open time's own zone makes both dates fall on the same local calendar
    // before comparing.
    val today = ZonedDateTime.now(openTime.zone)
    // Both values are cut back to the start of their day, so a zero gap means the same date. An
    // open time of 23:50 today gives zero, while 00:10 tomorrow gives one day.
    val isToday = Duration.between(
        today.truncatedTo(ChronoUnit.DAYS),
        openTime.truncatedTo(ChronoUnit.DAYS)
    ) == Duration.ofDays(0)

    // The open time is returned unchanged, not converted to another zone.
    return if (isToday) openTime else null
}
