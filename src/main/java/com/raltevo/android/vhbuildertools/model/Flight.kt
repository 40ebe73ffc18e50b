/*
 * Room entity for one flight segment of a reservation, stored with Schedule, CheckInTimes and
 * HiddenStop flattened into prefixed columns. Rows are deleted with their parent Reservation. The
 * computed properties parse the departure and arrival date text on every access and compare it
 * with the current clock, so their results change over time and are never stored. Check-in open
 * and close times are derived from the departure time minus offsets in minutes, and the status
 * flags and standby eligibility are built on top of those times and on the seconds since arrival.
 */
package com.raltevo.android.vhbuildertools.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.raltevo.android.vhbuildertools.bindings.daysBetween
import com.raltevo.android.vhbuildertools.bindings.isCabinClassOneCode
import com.raltevo.android.vhbuildertools.bindings.isCabinClassThreeCode
import com.raltevo.android.vhbuildertools.bindings.isCabinClassTwoCode
import com.raltevo.android.vhbuildertools.config.terminalStatuses
import java.time.Duration
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

/**
 * The key is flight_id plus record_locator, so one flight id can appear under several
 * reservations; the record_locator index serves the cascading foreign key.
 */
@Entity(
    tableName = "flight",
    indices = [Index(value = ["record_locator"]), Index(value = ["flight_id", "record_locator"])],
    primaryKeys = ["flight_id", "record_locator"],
    foreignKeys = [
        ForeignKey(
            entity = Reservation::class,
            parentColumns = ["record_locator"],
            childColumns = ["record_locator"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class Flight(
    @ColumnInfo(name = "id") val id: Int,
    @ColumnInfo(name = "flight_id") val flightId: String,
    @ColumnInfo(name = "record_locator") val recordLocator: String,
    @ColumnInfo(name = "type") val type: String?,
    @ColumnInfo(name = "journey_id") val journeyId: String?,
    @ColumnInfo(name = "journeyRoute") val journeyRoute: String?,
    @ColumnInfo(name = "is_international") val isInternational: Boolean?,
    @Embedded(prefix = "departure_") val departure: Schedule?,
    @Embedded(prefix = "arrival_") val arrival: Schedule?,
    @ColumnInfo(name = "operated_by") val operatedBy: String?,
    @Embedded(prefix = "marketing_carrier_") val marketingCarrier: CodeNamePair?,
    @ColumnInfo(name = "marketing_flight_number") val marketingFlightNumber: String?,
    @Embedded(prefix = "operating_carrier_") val operatingCarrier: CodeNamePair?,
    @ColumnInfo(name = "operating_flight_number") val operatingFlightNumber: String?,
    @Embedded(prefix = "equipment_") val equipment: CodeNamePair?,
    @Embedded(prefix = "cabin_") val cabin: CodeNamePair?,
    @ColumnInfo(name = "fare_class") val fareClass: String?,
    @Embedded(prefix = "fare_brand_") val fareBrand: CodeNamePair?,
    @ColumnInfo(name = "action_code") val actionCode: String?,
    @Embedded(prefix = "checkin_online_") val onlineCheckIn: CheckInTimes?,
    @Embedded(prefix = "checkin_counter_") val counterCheckIn: CheckInTimes?,
    @ColumnInfo(name = "flight_mileage") val flightMileage: Int?,
    @Embedded(prefix = "hidden_stop_") val hiddenStop: HiddenStop?
) {
    data class Schedule(
        @Embedded(prefix = "port_") val port: CodeNamePair?,
        @ColumnInfo(name = "date") val dateText: String?,
        @ColumnInfo(name = "timezone") val timezone: String?,
        @ColumnInfo(name = "terminal") val terminal: String?
    ) {
        // Parsed on every access; not stored as a column. A null date gives null
        val dateTime: ZonedDateTime? get() = dateText?.let { ZonedDateTime.parse(it) }
    }

    data class CheckInTimes(
        @ColumnInfo(name = "open") val open: Int?,
        @ColumnInfo(name = "close") val close: Int?
    )

    data class HiddenStop(
        @Embedded(prefix = "port_") val port: CodeNamePair?,
        @ColumnInfo(name = "arrivalDateTime") val arrivalDateTime: String?,
        @ColumnInfo(name = "departureDateTime") val departureDateTime: String?
    )

    // Both checks return false when the schedule or its date is missing.
    fun hasArrived(): Boolean = arrival?.dateTime?.isBefore(ZonedDateTime.now()) ?: false
    fun hasDeparted(): Boolean = departure?.dateTime?.isBefore(ZonedDateTime.now()) ?: false
    // A marketing carrier of "VA" takes precedence over an operating carrier of "VA", e.g.
    // marketing VA and "123" gives "VA123". It is empty when neither carrier is "VA".
    val carrierFlightNumber
        get() = if (isMarketingCarrierVa) {
            "${marketingCarrier?.code.orEmpty()}${marketingFlightNumber.orEmpty()}"
        } else if (isOperatingCarrierVa) {
            "${operatingCarrier?.code.orEmpty()}${operatingFlightNumber.orEmpty()}"
        } else {
            ""
        }
    // The value is positive after arrival and negative before it. It is 0 when there is no arrival
    // date, so a missing date reads as arriving now.
    val secondsSinceArrival get() = arrival?.dateTime?.until(ZonedDateTime.now(), ChronoUnit.SECONDS) ?: 0L
    val isArrivalOlderThanDay
        get() = (secondsSinceArrival >= 86400L) // 24hrs
    // The limit is 172800 seconds. Because the value is negative before arrival, this is also true
    // for future arrivals once the check-in window is no longer open.
    val isArrivedWithinTwoDays get() = !isCheckInWindowOpen && (secondsSinceArrival < 86400L * 2)
    // Strictly between 0 and 7200 seconds, so a missing arrival date (0) gives false.
    val isArrivedWithinTwoHours get() = (secondsSinceArrival > 0L) && (secondsSinceArrival < 3_600L * 2) // 2hrs
    val isCabinClassOne get() = cabin?.code.isCabinClassOneCode()
    val isCabinClassTwo get() = cabin?.code.isCabinClassTwoCode()
    val isCabinClassThree get() = cabin?.code.isCabinClassThreeCode()
    // True only when the close time is not in the future and the open time is not in the past.
    // Both times are null without a departure date, so such a flight counts as closed.
    val isCheckInClosed get() = !isCheckInWindowOpen && !isCheckInStarted
    // Both instants are truncated to days in the close time's zone, so a zero duration means the
    // same calendar day there.
    val isCheckInCloseToday
        get() = checkInCloseTime?.let { lastCheckIn ->
            Duration.between(
                ZonedDateTime.now(lastCheckIn.zone).truncatedTo(ChronoUnit.DAYS),
                lastCheckIn.truncatedTo(ChronoUnit.DAYS)
            ) == Duration.ofDays(0)
        } ?: false
    val isCheckInStarted get() = checkInOpenTime?.isBefore(ZonedDateTime.now()) ?: false
    val isCheckInWindowOpen get() = checkInCloseTime?.isAfter(ZonedDateTime.now()) ?: false
    val isDepartingWithinDay get() = (secondsUntilDeparture > 0L) && (secondsUntilDeparture <= 86400)
    // The arrival must still be in the future; a missing arrival date gives 0, so the result is
    // false.
    val isInFlight get() = hasDeparted() && secondsSinceArrival < 0
    // All of these must hold: one carrier is "VA", the priority code is not excluded, and either
    // the action code is standby "MM" or the priority code is upgradable. A null priorityCode
    // passes the exclusion check but never counts as upgradable.
    fun isStandbyEligible(flightStatus: String?, priorityCode: String?, excludedStaffTravelCodes: List<String>, upgradableStaffTravelCodes: List<String>): Boolean {
        val isCarrierEligible = isOperatingCarrierVa || isMarketingCarrierVa
        val isTravelEligible = !excludedStaffTravelCodes.contains(priorityCode) &&
                (actionCode == EmployeeTravelCode.EMPLOYEE_STANDBY.code || priorityCode in upgradableStaffTravelCodes)
        if (!isCarrierEligible || !isTravelEligible) return false
        // The flight status must match no terminal status value, and the arrival must be under 24
        // hours ago; future arrivals give negative seconds and pass.
        val isFlightActionable = terminalStatuses.find { t -> t.value == flightStatus } == null && (secondsSinceArrival < 86400L)

        return isFlightActionable
    }

    val arrivalAirport get() = arrival?.port?.code ?: ""
    val departureAirport get() = departure?.port?.code ?: ""
    // Subtracts onlineCheckIn.open, defaulting to 90 minutes: a 10:00 departure with no offset
    // closes at 08:30.
    val checkInCloseTime
        get() = departure?.dateTime?.minusMinutes(
            onlineCheckIn?.open?.toLong() ?: 90L
        )
    // Subtracts onlineCheckIn.close, defaulting to 1440 minutes: a 10:00 departure opens at 10:00
    // the previous day.
    val checkInOpenTime get() = departure?.dateTime?.minusMinutes(onlineCheckIn?.close?.toLong() ?: 24 * 60L)
    // Null if either date is missing.
    val duration get() = if (departure?.dateTime == null || arrival?.dateTime == null) null else Duration.between(departure.dateTime, arrival.dateTime)
    // Returns 0 without a departure date, which makes isDepartingWithinDay false.
    val secondsUntilDeparture get() = departure?.dateTime?.let { date -> ZonedDateTime.now().until(date, ChronoUnit.SECONDS) } ?: 0L
    // Whole days, truncated, and negative once the close time has passed.
    val daysUntilCheckIn get() = checkInCloseTime?.let { ZonedDateTime.now().until(it, ChronoUnit.DAYS) }
    val flightNumber get() = operatingFlightNumber ?: marketingFlightNumber ?: ""
    // Leading zeros are stripped, e.g. "VA 0123" becomes "VA 123". A missing carrier leaves a
    // leading space.
    val flightLabel get() = marketingCarrier?.code.orEmpty() + " " + marketingFlightNumber.orEmpty().trimStart('0')
    val isMarketingCarrierVa get() = marketingCarrier?.code == "VA"
    val isOperatingCarrierVa get() = operatingCarrier?.code == "VA"
    // The absolute gap counts both before and after close, and toHours truncates, so this stays
    // true up to just under 24 hours either side.
    val isWithinDayOfCheckInClose get() = checkInCloseTime?.let { close -> Duration.between(close, ZonedDateTime.now()).abs().toHours() <= 23 } ?: false
    val tripDuration get() = daysBetween(departure?.dateTime to arrival?.dateTime)
}
