/*
 * Gson model of one flight inside an Activity, holding marketing and operating numbers and
 * carriers, departure and arrival FlightPortDetail, and CheckInInfo.
 */
package com.raltevo.android.vhbuildertools.flight2

import com.google.gson.annotations.SerializedName as c

/**
 * Only status and departureBoardingTime are declared nullable, so code reading a Flight must
 * handle both being absent; the rest are declared non-null.
 */
data class Flight(
    @c("arrival")
    val arrival: FlightPortDetail,

    @c("tripId")
    val tripId: String,
    @c("flightId")
    val flightId: String,
    @c("marketingFlightNumber")
    val marketingFlightNumber: String,
    @c("operatingFlightNumber")
    val operatingFlightNumber: String,
    @c("marketingCarrier")
    val marketingCarrier: Carrier,

    @c("operatingCarrier")
    val operatingCarrier: Carrier,

    @c("checkInInfo")
    val checkInInfo: CheckInInfo,

    @c("departure")
    val departure: FlightPortDetail,
    @c("status")
    val status: String?,

    @c("departureBoardingTime")
    val departureBoardingTime: String?
)
