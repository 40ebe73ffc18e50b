/*
 * Turns a trip itinerary, its display state and flight status into the header display model for a
 * flight card. toFlightCardModel drives everything: buildTimeInfo formats effective and scheduled
 * times with arrival day offsets, the two marketing-carrier checks choose the badge resources, and
 * statusTint picks the plane icon color. All of it reads only the arguments and the shared
 * time12Formatter, so the transformer keeps no state between calls.
 */
package com.raltevo.android.vhbuildertools.flightcard6

import com.raltevo.android.vhbuildertools.bindings.time12Formatter
import com.raltevo.android.vhbuildertools.flightdetails3.FlightDisplayState
import com.raltevo.android.vhbuildertools.flightdetails3.FlightStatus
import com.raltevo.android.vhbuildertools.flightheader.FlightHeaderDisplayModel
import com.raltevo.android.vhbuildertools.injection.IdIds
import com.raltevo.android.vhbuildertools.itinerary.Trip
import com.raltevo.android.vhbuildertools.strings.ColorIds
import java.time.Period
import java.time.ZonedDateTime

class FlightHeaderTransformer {

    private fun dayOffsetText(
        departure: ZonedDateTime,
        arrival: ZonedDateTime
    ): String? {
        // Compares calendar dates, each in its own zone, so a 23:30 departure landing at 01:10 the
        // next local day gives 1 and "+1". A landing on the previous local date gives "-1",
        // because %d already prints the minus sign. The same date gives null, meaning no offset is
        // shown.
        val days = Period.between(departure.toLocalDate(), arrival.toLocalDate()).days
        return when {
            days > 0 -> String.format("%+d", days)
            days < 0 -> String.format("%d", days)
            else -> null
        }
    }

    /**
     * Flights marketed by another airline get their own label and no trailing icon.
     */
    private fun statusLabelRes(itinerary: Trip.Itinerary): Int =
        if (itinerary.marketingCarrier is Trip.Itinerary.Carrier.Other) {
            IdIds.internationalFlightLabel
        } else {
            IdIds.flightLabel
        }

    /**
     * Keyed on the marketing carrier like the label: another airline gets null, and every other
     * flight gets the fixed resource that toFlightCardModel passes as the badge tint.
     */
    private fun trailingIconRes(itinerary: Trip.Itinerary): Int? =
        if (itinerary.marketingCarrier is Trip.Itinerary.Carrier.Other) {
            null
        } else {
            ColorIds.colorRef45
        }

    fun statusTint(
        itinerary: Trip.Itinerary,
        flightDisplayState: FlightDisplayState,
        flightStatusViewData: FlightStatus
    ): Int {
        val operatingCarrier = itinerary.operatingCarrier
        // A flight operated by another airline overrides every flight status and display state.
        return if (operatingCarrier is Trip.Itinerary.Carrier.Other) {
            ColorIds.colorRef29
        } else {
            // Live flight status outranks display state. DELAYED gives colorRef57 whatever the
            // display state, while a status not listed here together with PRE_CHECK_IN gives
            // colorRef65. CANCELLED and LANDED share colorRef45.
            when (flightStatusViewData){
                FlightStatus.CANCELLED -> ColorIds.colorRef45
                FlightStatus.DELAYED -> ColorIds.colorRef57
                FlightStatus.GO_TO_GATE,
                FlightStatus.BOARDING,
                FlightStatus.DEPARTED -> ColorIds.colorRef61
                FlightStatus.LANDED -> ColorIds.colorRef45
                else -> {
                    when (flightDisplayState) {
                        FlightDisplayState.IN_FLIGHT,
                        FlightDisplayState.BOARDING,
                        FlightDisplayState.ON_BOARD -> ColorIds.colorRef61
                        FlightDisplayState.RECENTLY_LANDED,
                        FlightDisplayState.POST_FLIGHT -> ColorIds.colorRef45
                        FlightDisplayState.PRE_CHECK_IN -> ColorIds.colorRef65
                        else -> ColorIds.colorRef39
                    }
                }
            }
        }
    }

    private fun buildTimeInfo(itinerary: Trip.Itinerary): FlightHeaderDisplayModel.DepartureArrivalTimes {
        // Compute effective departure/arrival times
        val departureEffectiveTime =
            itinerary.departure.schedule.estimatedDate
                ?: itinerary.departure.schedule.scheduledDate
        val departureScheduleTime = itinerary.departure.schedule.scheduledDate

        val arrivalEffectiveTime =
            itinerary.arrival.schedule.estimatedDate
                ?: itinerary.arrival.schedule.scheduledDate
        val arrivalScheduleTime = itinerary.arrival.schedule.scheduledDate

        // With no estimate, the effective time is the scheduled one, so the flag is true and no
        // strikethrough value is built. ZonedDateTime equality also compares the zone, so an
        // estimate for the same instant in another zone counts as changed.
        val isDepartureOnSchedule = departureEffectiveTime == departureScheduleTime
        val isArrivalOnSchedule = arrivalEffectiveTime == arrivalScheduleTime

        // Prepare display text for times
        val formatter = time12Formatter
        val departureText = departureEffectiveTime.format(formatter)
        val arrivalText = arrivalEffectiveTime.format(formatter)
        // The current offset uses the effective pair, e.g. a 22:00 departure with its arrival
        // estimated at 00:40 the next day gives "+1".
        val arrivalOffsetText =
            dayOffsetText(departureEffectiveTime, arrivalEffectiveTime)

        // Optional strikethrough values
        val departureStrike = if (!isDepartureOnSchedule) {
            departureScheduleTime.format(formatter)
        } else null

        val arrivalStrike = if (!isArrivalOnSchedule) {
            arrivalScheduleTime.format(formatter)
        } else null

        // The struck-through offset uses the scheduled pair: with a scheduled arrival of 23:30 and
        // an estimate of 00:40 the next day, the current offset is "+1" and the original is null.
        val arrivalStrikeOffset = if (!isArrivalOnSchedule) {
            dayOffsetText(departureScheduleTime, arrivalScheduleTime)
        } else null

        return FlightHeaderDisplayModel.DepartureArrivalTimes(
            currentDeparture = departureText,
            currentArrival = arrivalText,
            currentArrivalDaysOffset = arrivalOffsetText,
            originalDeparture = departureStrike,
            originalArrival = arrivalStrike,
            originalArrivalDaysOffset = arrivalStrikeOffset,
        )
    }

    fun toFlightCardModel(
        itinerary: Trip.Itinerary,
        flightDisplayState: FlightDisplayState,
        status: FlightStatus,
    ): FlightHeaderDisplayModel {
        // Times are computed first because the model takes them as one nested value.
        val timeInfo = buildTimeInfo(itinerary)

        return FlightHeaderDisplayModel(
            travelTimes = timeInfo,
            flightStatus = status,
            originCode = itinerary.departure.port.code,
            origin = itinerary.departure.port.name,
            destinationCode = itinerary.arrival.port.code,
            destination = itinerary.arrival.port.name,
            flightNumber = itinerary.marketingCarrier.flightNumber,
            flightBadgeIcon = statusLabelRes(itinerary),
            flightBadgeTint = trailingIconRes(itinerary),
            planeIconColor = statusTint(itinerary, flightDisplayState, status)
        )
    }
}
