/*
 * Holds fixed lists: terminalStatuses names four flight statuses, and travelTypes groups the duty
 * and staff travel types.
 */
package com.raltevo.android.vhbuildertools.config

import com.raltevo.android.vhbuildertools.model.StaffTravelType

val terminalStatuses: List<FlightStatus> = listOf(
    FlightStatus.DIVERTED,
    FlightStatus.DEPARTED,
    FlightStatus.CANCELLED,
    FlightStatus.LANDED,
)

private val travelTypes: List<StaffTravelType> =
    listOf(StaffTravelType.DUTY_TRAVEL, StaffTravelType.STAFF_TRAVEL)
