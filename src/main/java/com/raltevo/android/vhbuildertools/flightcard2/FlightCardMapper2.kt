/*
 * Maps a flight's status and raw date-time strings into the view data for a departure/arrival
 * card: port codes, formatted times, route graphic colour, plane icon and, while airborne, a
 * duration label. createFlightCard is the only public entry point. It returns null for landed
 * flights and otherwise builds each field from private helpers, which pick the best known times,
 * parse them with their airport time zones through FlightMapper, and choose dark- or light-mode
 * resources by status. For delayed flights it also builds a second, muted row of scheduled times
 * beside the current ones. Nothing is stored between calls.
 */
package com.raltevo.android.vhbuildertools.flightcard2

import android.content.Context
import android.content.res.Resources
import com.raltevo.android.vhbuildertools.bindings.formatHoursMinutesShort
import com.raltevo.android.vhbuildertools.bindings.time12Formatter
import com.raltevo.android.vhbuildertools.flight.FlightData
import com.raltevo.android.vhbuildertools.flight.FlightDepartureArrivalViewData
import com.raltevo.android.vhbuildertools.flight.FlightStatus
import com.raltevo.android.vhbuildertools.injection.IdIds
import com.raltevo.android.vhbuildertools.strings.ColorIds
import java.time.Duration
import java.time.Period
import java.time.ZonedDateTime
import java.util.Locale

object FlightCardMapper2 {

    /**
     * Has no else branch, so adding a FlightStatus value will not compile until that value gets an
     * icon here; landed and cancelled flights share the same icon.
     */
    private fun getStatusIconRes(status: FlightStatus, isDarkMode: Boolean): Int =
        when (status) {
            FlightStatus.LANDED -> IdIds.chevron_up
            FlightStatus.IN_FLIGHT -> IdIds.charcoal
            FlightStatus.ON_TIME -> if (isDarkMode) IdIds.sea_green_circle else IdIds.v2_sea_green_circle
            FlightStatus.DELAYED -> if (isDarkMode) IdIds.fg_error else IdIds.error
            FlightStatus.CANCELLED -> IdIds.chevron_up
            FlightStatus.PARTNER -> IdIds.ic_vh_partner_status_small
        }

    /**
     * Only LANDED, and any value added later, reaches the else branch and gets the cancelled
     * colour; createFlightCard returns null for LANDED before calling this.
     */
    private fun getStatusColorRes(status: FlightStatus, isDarkMode: Boolean): Int =
        when (status) {
            FlightStatus.IN_FLIGHT -> IdIds.v2_on_flight
            FlightStatus.CANCELLED -> IdIds.v2_cancelled
            FlightStatus.ON_TIME -> if (isDarkMode) IdIds.v2_status_dark_on_time else IdIds.v2_status_on_time
            FlightStatus.DELAYED -> if (isDarkMode) IdIds.v2_status_dark_delayed else IdIds.v2_status_delayed
            FlightStatus.PARTNER -> IdIds.v2_partner
            else -> IdIds.v2_cancelled
        }

    // Uses the best known times (actual, then estimated, then scheduled) for both ends.
    private fun getDurationText(
        actualDepartureString: String?,
        actualArrivalString: String?,
        estimatedDepartureString: String?,
        estimatedArrivalString: String?,
        scheduledDepartureString: String?,
        scheduledArrivalString: String?,
        departureTimeZone: String?,
        arrivalTimeZone: String?,
        resources: Resources
    ): String {
        // Each end falls back separately, so the two ends can come from different sources, for
        // example an actual departure with an estimated arrival.
        val departureString = actualDepartureString ?: estimatedDepartureString ?: scheduledDepartureString
        val arrivalString = actualArrivalString ?: estimatedArrivalString ?: scheduledArrivalString

        val departure = FlightMapper.parseZonedDateTime(departureString, departureTimeZone)
        val arrival = FlightMapper.parseZonedDateTime(arrivalString, arrivalTimeZone)

        // Both times carry their own zones, so the result is elapsed time rather than a wall-clock
        // difference: leaving at 10:00 in UTC+10 and arriving at 10:00 in UTC+8 gives two hours.
        val duration = Duration.between(departure, arrival)
        // Lowercases with Locale.ROOT so the result does not follow the device locale's case
        // rules.
        return duration.formatHoursMinutesShort(resources).lowercase(Locale.ROOT)
    }

    /**
     * Picks the colour for one row of times. A delayed flight's original-times row is muted in
     * both modes, while its current row uses the delayed colour. Cancelled times are muted in
     * light mode, and all other statuses use the default or dark tint.
     */
    private fun getStatusTintRes(status: FlightStatus, isOriginalTimes: Boolean, isDarkMode: Boolean): Int {
        return when (status) {
            FlightStatus.DELAYED -> if (isOriginalTimes) ColorIds.timeMuted else if (isDarkMode) ColorIds.timeDelayedDark else ColorIds.timeDelayed
            FlightStatus.CANCELLED -> if (isDarkMode) ColorIds.tintDark else ColorIds.timeMuted
            else -> if (isDarkMode) ColorIds.tintDark else ColorIds.timeDefault
        }
    }

    // Signed day difference between departure and arrival dates, or null when on the same day.
    private fun getDayOffsetText(departure: ZonedDateTime, arrival: ZonedDateTime): String? {
        // Compares calendar dates in each airport's own zone. A flight that leaves late one
        // evening and lands early the next morning local time gives 1, shown as "+1"; a landing on
        // the previous local date gives -1, shown as "-1".
        val days = Period.between(departure.toLocalDate(), arrival.toLocalDate()).days
        return when {
            days == 0 -> null
            days > 0 -> String.format("%+d", days)
            else -> String.format("%d", days)
        }
    }

    private fun buildTimeInfo(
        departure: ZonedDateTime,
        arrival: ZonedDateTime,
        status: FlightStatus,
        isOriginalTimes: Boolean,
        isDarkMode: Boolean
    ): FlightDepartureArrivalViewData.DepartureArrivalTimes {
        // Only a cancelled status strikes the times through.
        return FlightDepartureArrivalViewData.DepartureArrivalTimes(
            departure = departure.format(time12Formatter).lowercase(Locale.ROOT),
            arrival = arrival.format(time12Formatter).lowercase(Locale.ROOT),
            arrivalDaysOffset = getDayOffsetText(departure, arrival),
            color = getStatusTintRes(status, isOriginalTimes, isDarkMode),
            showLineThrough = status == FlightStatus.CANCELLED
        )
    }

    private fun getDurationIfInFlight(
        status: FlightStatus,
        resources: Resources,
        actualDeparture: String?,
        actualArrival: String?,
        estimatedDeparture: String?,
        estimatedArrival: String?,
        scheduledDeparture: String?,
        scheduledArrival: String?,
        departureTimeZone: String?,
        arrivalTimeZone: String?
    ): String? {
        // Only an airborne flight shows a duration; every other status leaves the label null.
        return when (status) {
            FlightStatus.IN_FLIGHT -> getDurationText(
                actualDeparture, actualArrival,
                estimatedDeparture, estimatedArrival,
                scheduledDeparture, scheduledArrival,
                departureTimeZone, arrivalTimeZone,
                resources
            )
            else -> null
        }
    }

    private fun buildDelayedTimeInfo(
        departureString: String?,
        arrivalString: String?,
        departureTimeZone: String?,
        arrivalTimeZone: String?,
        status: FlightStatus,
        isDarkMode: Boolean
    ): FlightDepartureArrivalViewData.DepartureArrivalTimes? {
        // Both scheduled times are parsed before the status check, so parsing runs for every
        // status that reaches here, even though only DELAYED uses the result.
        val departure = FlightMapper.parseZonedDateTime(departureString, departureTimeZone)
        val arrival = FlightMapper.parseZonedDateTime(arrivalString, arrivalTimeZone)

        return when (status) {
            // isOriginalTimes = true makes getStatusTintRes mute this row, which sets the original
            // schedule apart from the current times.
            FlightStatus.DELAYED -> buildTimeInfo(departure, arrival, status, isOriginalTimes = true, isDarkMode)
            else -> null
        }
    }

    private fun buildTimeInfoWithFallback(
        actualDepartureString: String?,
        actualArrivalString: String?,
        estimatedDepartureString: String?,
        estimatedArrivalString: String?,
        scheduledDepartureString: String?,
        scheduledArrivalString: String?,
        departureTimeZone: String?,
        arrivalTimeZone: String?,
        status: FlightStatus,
        isDarkMode: Boolean
    ): FlightDepartureArrivalViewData.DepartureArrivalTimes {
        // Uses the same actual, estimated, scheduled fallback as getDurationText, applied to each
        // end separately.
        val departureString = actualDepartureString ?: estimatedDepartureString ?: scheduledDepartureString
        val arrivalString = actualArrivalString ?: estimatedArrivalString ?: scheduledArrivalString

        val departure = FlightMapper.parseZonedDateTime(departureString, departureTimeZone)
        val arrival = FlightMapper.parseZonedDateTime(arrivalString, arrivalTimeZone)

        // isOriginalTimes is false, so a delayed flight's current row gets the delayed colour
        // rather than the muted one.
        return buildTimeInfo(departure, arrival, status, isOriginalTimes = false, isDarkMode)
    }

    fun createFlightCard(
        flightStatus: FlightStatus,
        flightData: FlightData,
        context: Context,
        isDarkMode: Boolean
    ): FlightDepartureArrivalViewData? {
        return when (flightStatus) {
            // Landed flights get no card at all, so none of the helpers run for that status.
            FlightStatus.LANDED -> null
            else -> {
                val departureCode = flightData.departurePortCode
                val arrivalCode = flightData.arrivalPortCode

                // Non-null only for DELAYED: it carries the scheduled times, while travelTimes
                // below shows the best known times.
                val delayedOriginal = buildDelayedTimeInfo(
                    flightData.departureScheduledDateTime,
                    flightData.arrivalScheduledDateTime,
                    flightData.departureTimezone,
                    flightData.arrivalTimezone,
                    flightStatus,
                    isDarkMode
                )

                FlightDepartureArrivalViewData(
                    departurePort = departureCode,
                    arrivalPort = arrivalCode,
                    originalTimes = delayedOriginal,
                    travelTimes = buildTimeInfoWithFallback(
                        flightData.departureActualDateTime,
                        flightData.arrivalActualDateTime,
                        flightData.departureEstimatedDateTime,
                        flightData.arrivalEstimatedDateTime,
                        flightData.departureScheduledDateTime,
                        flightData.arrivalScheduledDateTime,
                        flightData.departureTimezone,
                        flightData.arrivalTimezone,
                        flightStatus,
                        isDarkMode
                    ),
                    graphicsColor = getStatusColorRes(flightStatus, isDarkMode),
                    aeroplaneIcon = getStatusIconRes(flightStatus, isDarkMode),
                    duration = getDurationIfInFlight(
                        flightStatus,
                        context.resources,
                        flightData.departureActualDateTime,
                        flightData.arrivalActualDateTime,
                        flightData.departureEstimatedDateTime,
                        flightData.arrivalEstimatedDateTime,
                        flightData.departureScheduledDateTime,
                        flightData.arrivalScheduledDateTime,
                        flightData.departureTimezone,
                        flightData.arrivalTimezone
                    ),
                    portColor = if (isDarkMode) ColorIds.contentOnDark else ColorIds.timeDefault,
                    durationColor = if (isDarkMode) ColorIds.contentOnDark else ColorIds.planeTint,
                    durationBackground = if (isDarkMode) IdIds.parchment else IdIds.night_grey
                )
            }
        }
    }
}
