/*
 * Builds the display state for one flight's status card by matching the flight against a list of
 * boarding passes. buildDisplay takes the first boarding pass with the same flightId. When one is
 * found, its status, estimated times and status note drive the card, and delayMessage and
 * timeRangeText supply the snackbar and description texts. When none is found, every field falls
 * back to the on-time status with empty texts. styledFlightCode formats carrier, code and number
 * into one string and, through applyTypeface, sets a font span over the carrier part from the
 * font-loading callback.
 */
package com.raltevo.android.vhbuildertools.bindings

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import com.raltevo.android.vhbuildertools.config.FlightStatus
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.injection.StringIds
import com.raltevo.android.vhbuildertools.model.BoardingPass
import com.raltevo.android.vhbuildertools.model.Flight
import com.raltevo.android.vhbuildertools.strings.ViewIds

/**
 * List order matters: when several passes share the flight's flightId, only the first is used.
 * context is used only to load the font for the operator label, while resources resolves every
 * string and colour.
 */
fun List<BoardingPass>.buildDisplay(
    context: Context,
    flight: Flight,
    resources: Resources,
): FlightStatusDisplayDetails {

    // A null result selects the fallback branch below, so an empty list and a list with no
    // matching flightId give the same on-time card.
    val sourceBp = firstOrNull { it.flightId == flight.flightId }

    return if (sourceBp != null) {
        // Times come from the boarding pass estimates, not the flight schedule. The day offset is
        // derived from the departure and arrival estimates taken as a pair, and either of them may
        // be null.
        val timeDetails = FlightTimeDisplayDetails(
            fromDateTime = sourceBp.departure?.estimatedTime,
            toDateTime = sourceBp.arrival?.estimatedTime,
            dateOffset = formatDayOffset(daysBetween(sourceBp.departure?.estimatedTime to sourceBp.arrival?.estimatedTime)),
            isDimmed = false,
            isEstimate = true,
            isCancelledOrDelayed = sourceBp.displayStatus == FlightStatus.CANCELLED || sourceBp.displayStatus == FlightStatus.DELAYED
        )

        // Only CANCELLED and DELAYED carry a note and a background colour. Every other status,
        // including a null status, gives an empty note and colour 0, the same values the fallback
        // branch uses.
        val determineStatus: (Resources) -> Pair<String, Int> = { res ->
            when (sourceBp.displayStatus) {
                // A missing statusNote becomes an empty string, so a cancelled pass with no note
                // still gets the cancelled colour but no text.
                FlightStatus.CANCELLED -> sourceBp.statusNote.orEmpty() to res.resolveColor(
                    StringIds.cancelledNoteColor
                )

                FlightStatus.DELAYED -> sourceBp.statusNote.orEmpty() to res.resolveColor(StringIds.delayedNoteColor)
                else -> "" to 0
            }
        }
        val (statusNote, statusNoteColor) = determineStatus(
            resources
        )

        // The label is split on a space into code and number before formatting, so a label without
        // a space gives the whole label as the code and an empty number.
        val (flightCode, flightNumber) = flight.flightLabel.splitFirstSegment(" ")
        // A null displayStatus falls back to ON_TIME's title and colour resources, so the status
        // text and colour are always resolved here.
        FlightStatusDisplayDetails(
            estimatedTimeDisplayDetails = timeDetails,
            isFlightStatusCancelled = sourceBp.displayStatus == FlightStatus.CANCELLED,
            isFlightStatusDelayed = sourceBp.displayStatus == FlightStatus.DELAYED,
            flightDisplayStatusText = resources.getString(
                sourceBp.displayStatus?.displayTitleResId ?: FlightStatus.ON_TIME.displayTitleResId
            ),
            flightDisplayStatusColor = resources.resolveColor(
                sourceBp.displayStatus?.colorResId ?: FlightStatus.ON_TIME.colorResId
            ),
            statusNoteText = statusNote,
            statusNoteBackground = statusNoteColor,
            flightOperatorIdText = styledFlightCode(
                context = context,
                resources = resources,
                carrier = flight.operatingCarrier?.name.orEmpty(),
                flightCode = flightCode,
                flightNumber = flightNumber,
            ),
            flightDelaySnackbarText = sourceBp.delayMessage(resources, flight),
            description = sourceBp.timeRangeText(resources, flight)
        )
    } else {
        // Without a matching pass, the whole flightLabel is passed as the code and the number is
        // empty; the matched branch splits the label instead.
        FlightStatusDisplayDetails(
            estimatedTimeDisplayDetails = FlightTimeDisplayDetails(
                fromDateTime = null,
                toDateTime = null,
                dateOffset = "",
                isDimmed = false,
                isEstimate = true,
                isCancelledOrDelayed = false
            ),
            isFlightStatusCancelled = false,
            isFlightStatusDelayed = false,
            flightDisplayStatusText = resources.getString(FlightStatus.ON_TIME.displayTitleResId),
            flightDisplayStatusColor = resources.resolveColor(FlightStatus.ON_TIME.colorResId),
            statusNoteText = "",
            flightOperatorIdText = styledFlightCode(
                context = context,
                resources = resources,
                carrier = flight.operatingCarrier?.name.orEmpty(),
                flightCode = flight.flightLabel,
                flightNumber = "",
            ),
            flightDelaySnackbarText = "",
            description = "",
            statusNoteBackground = 0
        )
    }
}

/**
 * The format resource receives carrier, code and number in that order. The span later covers
 * indices 0 until carrier.length, so the carrier must be the leading text of the formatted string
 * for the font to land on it.
 */
private fun styledFlightCode(
    context: Context,
    resources: Resources,
    carrier: String,
    flightCode: String,
    flightNumber: String,
): SpannableString {
    // The SpannableString is returned right away, and the font span is set on that same instance
    // inside the loadFont callback.
    return SpannableString(
        resources.getStringFormatted(
            ResourceIds.flightLabelFormat,
            carrier,
            flightCode,
            flightNumber
        )
    ).also { content ->
        context.loadFont(ViewIds.viewRef3) { typeFace ->
            content.applyTypeface(
                carrier,
                typeFace
            )
        }
    }
}

/**
 * The span covers the first carrier.length characters of the formatted text and is exclusive at
 * both ends, so text typed at its edges would not take the typeface.
 */
private fun SpannableString.applyTypeface(carrier: String, typeFace: Typeface) {
    setSpan(
        StyledTypefaceSpan(
            "gt america",
            typeFace
        ), 0, carrier.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

/**
 * Returns an empty string unless the pass is DELAYED and has an estimated departure time. The
 * estimate's date and the flight's scheduled departure date are compared as ISO local date
 * strings.
 */
internal fun BoardingPass.delayMessage(resources: Resources, flight: Flight): String {
    val bpEstimate = displayStatus?.takeIf { it == FlightStatus.DELAYED }
        ?.let { departure?.estimatedTime }
        ?: return ""

    val flightDate = flight.departure?.dateTime?.format(isoLocalDateFormatter).orEmpty()
    val bpDate = bpEstimate.format(isoLocalDateFormatter).orEmpty()

    // When the flight has no departure dateTime, flightDate is empty and never equals a formatted
    // estimate date, so the message with the full date is used.
    return when {
        // BP is on the same calendar date as the flight — time-only
        bpDate == flightDate || bpDate.isEmpty() ->
            resources.getStringFormatted(
                ResourceIds.delayMessage,
                flight.flightLabel,
                bpEstimate.format(shortTimeFormatter),
            )

        // BP is on a different date — full date + time
        else ->
            resources.getStringFormatted(
                ResourceIds.delayMessageWithDate,
                flight.flightLabel,
                bpEstimate.format(fullDateFormatter),
                bpEstimate.format(shortTimeFormatter),
            )
    }
}

/**
 * Returns an empty string when the pass has no departure. Otherwise, port names and scheduled
 * times come from the flight, each one empty when missing, and the variant with estimates is
 * chosen only when the pass has a departure estimate.
 */
internal fun BoardingPass.timeRangeText(resources: Resources, flight: Flight): String {
    val fromPort = departure ?: return ""
    val departurePort = flight.departure?.port?.name.orEmpty()
    val arrivalPort = flight.arrival?.port?.name.orEmpty()
    val scheduleDeparture = flight.departure?.dateTime?.format(shortTimeFormatter).orEmpty()
    val scheduleArrival = flight.arrival?.dateTime?.format(shortTimeFormatter).orEmpty()

    return if (fromPort.estimatedTime == null) {
        // No estimated departure — scheduled range only
        resources.getStringFormatted(
            ResourceIds.timeRange,
            departurePort,
            arrivalPort,
            scheduleDeparture,
            scheduleArrival,
        )
    } else {
        // Show estimated times inline on the time range
        val estimatedDeparture = fromPort.estimatedTime?.format(shortTimeFormatter).orEmpty()
        // The arrival estimate is optional even in this branch; without it, the estimated arrival
        // argument is an empty string.
        val estimatedArrival = arrival?.estimatedTime?.format(shortTimeFormatter).orEmpty()
        resources.getStringFormatted(
            ResourceIds.timeRangeWithEstimates,
            departurePort,
            arrivalPort,
            scheduleDeparture,
            scheduleArrival,
            estimatedDeparture,
            estimatedArrival,
        )
    }
}
