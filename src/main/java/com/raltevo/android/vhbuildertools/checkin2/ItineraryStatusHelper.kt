/*
 * Derives flight, check-in and archive states for an itinerary from its schedule, status and
 * passengers, measured against the device clock. The object holds no mutable state, and each
 * method reads ZonedDateTime.now() itself, so results shift with time and two calls can see
 * different instants. Many checks use the estimated time when present and fall back to the
 * scheduled time; a few use the scheduled time only. getStatus and getCheckInState chain the
 * private predicates in a fixed priority order. Passenger aggregates skip infants and treat a list
 * with no other passengers as meeting their "all" and "none" checks.
 */
package com.raltevo.android.vhbuildertools.checkin2

import androidx.annotation.VisibleForTesting
import com.raltevo.android.vhbuildertools.flightdetails3.FlightStatus
import com.raltevo.android.vhbuildertools.itinerary.Trip
import com.raltevo.android.vhbuildertools.itinerary.Trip.Itinerary
import com.raltevo.android.vhbuildertools.itinerary.Trip.Itinerary.CheckInTimes as BaggageAllowance
import com.raltevo.android.vhbuildertools.itinerary.Trip.Itinerary.Carrier
import com.raltevo.android.vhbuildertools.itinerary.Trip.Itinerary.EmployeeType
import com.raltevo.android.vhbuildertools.itinerary.Trip.Itinerary.FlightInformation.Schedule as ScheduleTimes
import com.raltevo.android.vhbuildertools.itinerary.Trip.Itinerary.ItineraryStatus
import com.raltevo.android.vhbuildertools.itinerary.Trip.Itinerary.Passenger
import com.raltevo.android.vhbuildertools.itinerary.Trip.Itinerary.Passenger.CheckInStatus
import com.raltevo.android.vhbuildertools.itinerary.Trip.Itinerary.Passenger.PassengerType
import java.time.Duration
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

object ItineraryStatusHelper {

    /**
     * Read only by isStaffStandby, where any of these statuses rules out standby.
     */
    private val terminalStatuses = listOf(
        ItineraryStatus.DIVERTED,
        ItineraryStatus.DEPARTED,
        ItineraryStatus.CANCELLED,
        ItineraryStatus.LANDED
    )

    /**
     * Returns true only when a TelmeBex carrier is marketing or operating, the priority code is
     * not excluded, the traveller is an employee standby or holds an upgradable code, the status
     * is not terminal and arrival was less than 24 hours ago.
     */
    fun isStaffStandby(excludedStaffTravelCodes: List<String>, upgradableStaffTravelCodes: List<String>, itinerary: Itinerary): Boolean {
        val outbound = itinerary.marketingCarrier is Carrier.TelmeBex
        val inbound = itinerary.operatingCarrier is Carrier.TelmeBex

        // Seconds from arrival (estimated, else scheduled) until now. The value is positive once
        // arrival is past and negative while it is still ahead.
        val time = (itinerary.arrival.schedule.estimatedDate
            ?: itinerary.arrival.schedule.scheduledDate).until(ZonedDateTime.now(), ChronoUnit.SECONDS)

        return if ((outbound || inbound) &&
            !excludedStaffTravelCodes.contains(itinerary.priorityCode)) {

            val employeeStandby = itinerary.actionCode == EmployeeType.EMPLOYEE_STANDBY
            val upgradable = upgradableStaffTravelCodes.contains(itinerary.priorityCode)

            val hasValidStaffTravelCode = employeeStandby || upgradable

            if (hasValidStaffTravelCode) {
                val hasTerminalStatus = terminalStatuses.contains(itinerary.status)
                // 86400 seconds means arrival was a full day ago or more; future arrivals give
                // negative values and pass.
                val isInvalidTime = time >= 24 * 60 * 60 // seconds

                !hasTerminalStatus && !isInvalidTime
            } else {
                // Staff travel code check is false
                false
            }

        } else {
            false
        }
    }

    /**
     * Public so tests can call it; canBoard and isAllCheckedInBoarding also rely on it.
     */
    @VisibleForTesting
    fun isBoarding(status: ItineraryStatus): Boolean =
        status == ItineraryStatus.BOARDING

    fun isDepartingSoon(itinerary: Itinerary): Boolean {
        val departureTime = itinerary.departure.schedule.estimatedDate ?: itinerary.departure.schedule.scheduledDate
        // Past departures also count as within two weeks, so this stays true after the flight has
        // left.
        return ZonedDateTime.now().plusWeeks(2).isAfter(departureTime)
    }

    fun hasUpcomingFlight(trip: Trip): Boolean {
        val upcomingItineraries = trip.itineraries
        return if (upcomingItineraries.isEmpty())
            false
        else
            upcomingItineraries.any { ZonedDateTime.now().isAfter(it.departure.schedule.scheduledDate.minusHours(48)) }
    }

    /**
     * Order matters: cancellation wins over time checks, and LANDED is tested before DEPARTED
     * because a flight whose arrival is past has also departed. Any itinerary not caught earlier
     * ends as ON_TIME.
     */
    fun getStatus(itinerary: Itinerary): FlightStatus =
        when {
            isCancelled(itinerary) -> FlightStatus.CANCELLED
            hasLanded(itinerary) -> FlightStatus.LANDED
            hasDeparted(itinerary) -> FlightStatus.DEPARTED
            isDelayed(itinerary) -> FlightStatus.DELAYED
            isSameTime(itinerary.departure.schedule) -> FlightStatus.ON_TIME
            else -> FlightStatus.ON_TIME
        }

    private fun isCancelled(itinerary: Itinerary): Boolean =
        itinerary.status == ItineraryStatus.CANCELLED

    private fun isSameTime(schedule: ScheduleTimes): Boolean {
        // With no estimate the flight counts as keeping its schedule.
        val actualTime = schedule.estimatedDate ?: return true
        val scheduledTime = schedule.scheduledDate
        return Duration.between(actualTime, scheduledTime) == Duration.ZERO
    }

    private fun isDelayed(itinerary: Itinerary): Boolean {
        val scheduled = itinerary.departure.schedule.scheduledDate
        val departureTime = itinerary.departure.schedule.estimatedDate ?: scheduled

        // Late by estimate or marked DELAYED by status; an earlier estimate alone never counts.
        return departureTime.isAfter(scheduled) || itinerary.status == ItineraryStatus.DELAYED
    }

    private fun hasDeparted(itinerary: Itinerary): Boolean {
        val scheduled = itinerary.departure.schedule.scheduledDate
        val departureTime = itinerary.departure.schedule.estimatedDate ?: scheduled

        return departureTime.isBefore(ZonedDateTime.now())
    }

    private fun hasLanded(itinerary: Itinerary): Boolean {
        val scheduled = itinerary.arrival.schedule.scheduledDate
        val arrivalTime = itinerary.arrival.schedule.estimatedDate ?: scheduled

        return arrivalTime.isBefore(ZonedDateTime.now())
    }

    /**
     * With an estimate later than scheduled, the countdown runs to the estimated time and its
     * early phase shows DELAYED. Otherwise it runs to the scheduled time and shows ON_TIME.
     * Example: international flight estimated 20 minutes late, so the threshold is 60 minutes; 90
     * minutes to go gives DELAYED, while 50 minutes gives GO_TO_GATE, or BOARDING if the status
     * says so.
     */
    fun getCheckInState(itinerary: Itinerary): FlightStatus {
        val departureTime = itinerary.departure.schedule.estimatedDate ?: return resolveGateState(itinerary)

        return when {
            isArrivalAfterDeparture(itinerary) -> {
                when {
                    secondsUntil(departureTime) > gateThresholdSeconds(itinerary) -> FlightStatus.DELAYED
                    itinerary.status == ItineraryStatus.BOARDING -> FlightStatus.BOARDING
                    else -> FlightStatus.GO_TO_GATE
                }
            }
            else -> resolveGateState(itinerary)
        }
    }

    private fun resolveGateState(itinerary: Itinerary): FlightStatus {
        val departureTime = itinerary.departure.schedule.scheduledDate
        val secondsUntilDeparture = secondsUntil(departureTime)
        val thresholdSeconds = gateThresholdSeconds(itinerary)

        return when {
            // Inside the threshold the state becomes BOARDING or GO_TO_GATE. After departure the
            // seconds turn negative and stay in this branch.
            secondsUntilDeparture > thresholdSeconds -> FlightStatus.ON_TIME
            itinerary.status == ItineraryStatus.BOARDING -> FlightStatus.BOARDING
            else -> FlightStatus.GO_TO_GATE
        }
    }

    /**
     * Negative once the time has passed; fractions of a second are truncated.
     */
    private fun secondsUntil(time: ZonedDateTime): Long =
        Duration.between(ZonedDateTime.now(), time).toSeconds()

    /**
     * A 15-minute delay and an international journey each widen the window: 30 minutes base, 45
     * with either condition, 60 with both.
     */
    private fun gateThresholdSeconds(itinerary: Itinerary): Long =
        when {
            isDelayedOver15Min(itinerary) && itinerary.journey.isInternational -> 60 * 60 // 60 minutes
            isDelayedOver15Min(itinerary) -> 45 * 60 // 45 minutes
            itinerary.journey.isInternational -> 45 * 60 // 45 minutes
            else -> 30 * 60 // 30 minutes
        }

    fun allCheckedIn(passengers: List<Passenger>): Boolean =
        passengers
            .filter { it.type != PassengerType.INFANT }
            .let {
                // An empty list, or a list of infants only, yields true.
                it.isEmpty() || it.all { passenger ->
                    passenger.checkInStatus == CheckInStatus.CHECKED_IN || passenger.checkInStatus == CheckInStatus.ON_PRIORITY_LIST
                }
            }

    fun allCheckedInOrBoarded(passengers: List<Passenger>): Boolean =
        passengers
            .filter { it.type != PassengerType.INFANT }
            .let {
                // Same as allCheckedIn, with passengers already on board also accepted.
                it.isEmpty() || it.all { passenger ->
                    passenger.checkInStatus == CheckInStatus.CHECKED_IN ||
                        passenger.checkInStatus == CheckInStatus.ON_PRIORITY_LIST ||
                        passenger.checkInStatus == CheckInStatus.ON_BOARD
                }
            }

    fun noneCheckedIn(passengers: List<Passenger>): Boolean =
        passengers
            .filter { it.type != PassengerType.INFANT }
            .let {
                // Also true when no non-infant passengers exist, so it can be true together with
                // allCheckedIn.
                it.isEmpty() || it.all { passenger ->
                    passenger.checkInStatus == CheckInStatus.NOT_CHECKED_IN
                }
            }

    fun allOnBoard(passengers: List<Passenger>): Boolean =
        passengers
            .filter { it.type != PassengerType.INFANT }
            .let {
                // Infants only or no passengers counts as all on board.
                it.isEmpty() || it.all { passenger ->
                    passenger.checkInStatus == CheckInStatus.ON_BOARD
                }
            }

    /**
     * Unlike the "all" checks, an empty or infant-only list gives false here.
     */
    fun anyCheckedIn(passengers: List<Passenger>): Boolean =
        passengers
            .filter { it.type != PassengerType.INFANT }
            .any { it.checkInStatus == CheckInStatus.CHECKED_IN || it.checkInStatus == CheckInStatus.ON_PRIORITY_LIST }

    fun anyCheckedInOrBoarded(passengers: List<Passenger>): Boolean =
        passengers
            .filter { it.type != PassengerType.INFANT }
            .any {
                it.checkInStatus == CheckInStatus.CHECKED_IN ||
                    it.checkInStatus == CheckInStatus.ON_PRIORITY_LIST ||
                    it.checkInStatus == CheckInStatus.ON_BOARD
            }

    /**
     * False when there are no non-infant passengers, because allOnBoard is then true.
     */
    fun canBoard(itinerary: Itinerary): Boolean = !allOnBoard(itinerary.passengers) && isBoarding(itinerary.status)

    fun isInOnlineCheckInWindow(itinerary: Itinerary, onlineCheckIn: BaggageAllowance?): Boolean {
        val since = ZonedDateTime.now()
        val until = (itinerary.departure.schedule.estimatedDate ?: itinerary.departure.schedule.scheduledDate)

        // Whole minutes are truncated, and the result is negative after departure.
        val minutesUntilDeparture = since.until(until, ChronoUnit.MINUTES)

        // Both bounds are inclusive, and open is the smaller minutes-before-departure value. If
        // open were 60 and close 1440, check-in would be open from 24 hours down to 1 hour before
        // departure. A null argument always gives false.
        return onlineCheckIn != null && minutesUntilDeparture <= onlineCheckIn.close && minutesUntilDeparture >= onlineCheckIn.open
    }

    /**
     * Compares estimated departure with scheduled departure only; arrival times are not read. True
     * only when an estimate exists and is strictly later.
     */
    fun isArrivalAfterDeparture(itinerary: Itinerary): Boolean {
        val scheduled = itinerary.departure.schedule.scheduledDate
        val actual = itinerary.departure.schedule.estimatedDate
        return actual != null && actual.isAfter(scheduled)
    }

    fun isDelayedOver15Min(itinerary: Itinerary): Boolean {
        val scheduled = itinerary.departure.schedule.scheduledDate
        val actual = itinerary.departure.schedule.estimatedDate
        // No estimate counts as zero delay, and an early estimate gives a negative value. Both
        // yield false.
        val delaySeconds = actual?.let { Duration.between(scheduled, it).toSeconds() } ?: 0L
        // Exactly 15 minutes late (900 seconds) already counts.
        return delaySeconds >= 15 * 60
    }

    fun isPastArrivalCutoff(itinerary: Itinerary): Boolean {
        val arrivalTime = itinerary.arrival.schedule.estimatedDate ?: itinerary.arrival.schedule.scheduledDate
        val isCancelled = itinerary.status == ItineraryStatus.CANCELLED
        val isLanded = itinerary.status == ItineraryStatus.LANDED
        val now = ZonedDateTime.now()
        // The cutoff is 02:00 on the day after the arrival's local date, built in the device's
        // zone rather than the arrival's. For example, an arrival at 23:10 has its cutoff 2 hours
        // 50 minutes later.
        val cutoffTime = ZonedDateTime.of(
            LocalDateTime.of(
                arrivalTime.toLocalDate().plusDays(1),
                LocalTime.of(2, 0)
            ),
            now.zone
        )
        // Cancellation overrides everything; otherwise LANDED status alone is enough, even before
        // the cutoff.
        return if (isCancelled) false else isLanded || now.isAfter(cutoffTime)
    }

    fun hasLandedRecently(itinerary: Itinerary): Boolean {
        val arrivalTime = itinerary.arrival.schedule.estimatedDate ?: itinerary.arrival.schedule.scheduledDate
        // Requires LANDED status, and stays true only for 24 hours after the estimated or
        // scheduled arrival.
        return itinerary.status == ItineraryStatus.LANDED && ZonedDateTime.now().isBefore(arrivalTime.plusHours(24))
    }

    fun isDepartedStatus(itinerary: Itinerary): Boolean =
        itinerary.status == ItineraryStatus.DEPARTED || itinerary.departure.statusText == "Departed"

    /**
     * Scheduled arrival more than 24 hours ago, or landed by status or by the exact "Landed" text.
     * Estimates are ignored.
     */
    fun isArchivable(itinerary: Itinerary): Boolean =
        itinerary.arrival.schedule.scheduledDate.plusHours(24).isBefore(ZonedDateTime.now()) ||
            itinerary.status == ItineraryStatus.LANDED || itinerary.arrival.statusText == "Landed"

    /**
     * Uses the scheduled arrival only, so a late estimate does not postpone this.
     */
    fun isOlderThan48Hours(itinerary: Itinerary): Boolean =
        itinerary.arrival.schedule.scheduledDate.plusHours(48).isBefore(ZonedDateTime.now())

    /**
     * Returns true if all non-infant passengers are on board AND the flight is in DEPARTED status.
     */
    fun isAllOnBoardDeparted(itinerary: Itinerary): Boolean =
        allOnBoard(itinerary.passengers) && itinerary.status == ItineraryStatus.DEPARTED

    /**
     * Returns true if the flight has LANDED status or its arrival time (actual or scheduled) is in the past.
     */
    fun hasArrived(itinerary: Itinerary): Boolean {
        val arrivalTime = itinerary.arrival.schedule.estimatedDate ?: itinerary.arrival.schedule.scheduledDate
        // isAfter is strict, so without LANDED status the result turns true only after the arrival
        // instant.
        return itinerary.status == ItineraryStatus.LANDED || ZonedDateTime.now().isAfter(arrivalTime)
    }

    /**
     * Returns true if all non-infant passengers are on board AND the flight is in BOARDING status.
     */
    fun isAllCheckedInBoarding(itinerary: Itinerary): Boolean =
        allOnBoard(itinerary.passengers) && isBoarding(itinerary.status)
}
