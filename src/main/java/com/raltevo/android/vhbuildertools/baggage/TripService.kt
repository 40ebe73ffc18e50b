/*
 * Defines Retrofit GET calls that return RxJava Singles, and the Gson-mapped classes for their
 * responses; with Retrofit's RxJava adapter, the request is sent only when the Single is
 * subscribed. fetchDepartureInfo parses into a BoardingPass, which holds flight segments. Each
 * segment nests departure, arrival, code/name Pairs and passengers. A passenger may carry an
 * infant, check-in status, barcode and web link. fetchGooglePayPassJwt returns a JwtResponse.
 */
package com.raltevo.android.vhbuildertools.baggage

import io.reactivex.Single
import com.google.gson.annotations.SerializedName
import retrofit2.http.GET
import retrofit2.http.Query

interface TripService {
    /**
     * flightDate and origin are nullable, and Retrofit omits a query parameter whose value is
     * null, so this request can be sent with only the four required keys.
     */
    @GET("/trip/v1/departure/info")
    fun fetchDepartureInfo(
        @Query("pnr") pnr: String,
        @Query("firstname") givenNames: String,
        @Query("surname") surnames: String,
        @Query("flightNumber") flightNumber: String,
        @Query("flightDate") flightDate: String?,
        @Query("origin") origin: String?
    ): Single<BoardingPass>

    /**
     * Every parameter here is non-null, and the query keys differ from fetchDepartureInfo's
     * (recordLocator, givenNames, surNames), so the two calls cannot share one argument mapping.
     */
    @GET("/trip/v1/departure/googlepaypassjwt")
    fun fetchGooglePayPassJwt(
        @Query("recordLocator") recordLocator: String,
        @Query("flightNumber") flightNumber: String,
        @Query("flightDate") flightDate: String,
        @Query("departurePortCode") departurePortCode: String,
        @Query("givenNames") givenName: String,
        @Query("surNames") surname: String,
        @Query("destinationPortCode") destinationPortCode: String,
    ): Single<JwtResponse>

    /**
     * flightSegments is nullable, so callers must handle null as well as an empty list.
     */
    data class BoardingPass(
        @SerializedName("recordLocator") val recordLocator: String,
        @SerializedName("flightSegments") val flightSegments: List<FlightSegment>?
    )

    data class JwtResponse(
        @SerializedName("statusDetails") val statusDetails: String,
        @SerializedName("status") val status: ResultStatus,
        @SerializedName("jwt") val jwt: String,
    )

    /**
     * Gson maps the JSON strings "success" and "error" to these constants through SerializedName;
     * any other string leaves status null.
     */
    enum class ResultStatus {
        @SerializedName("success")
        SUCCESS, @SerializedName("error")
        ERROR
    }

    /**
     * reasonText is read from either "reason" or "delayReason"; if both keys appear, Gson keeps
     * the one later in the JSON.
     */
    data class FlightSegment(
        @SerializedName("flightId") val flightId: String,
        @SerializedName("departure") val departure: Departure?,
        @SerializedName("arrival") val arrival: Arrival?,
        @SerializedName("carrier") val carrier: Pair?,
        @SerializedName("flightNumber") val flightNumber: String?,
        @SerializedName("fareBrand") val fareBrand: Pair?,
        @SerializedName("cabin") val cabin: Pair?,
        @SerializedName("bookingClass") val bookingClass: String?,
        @SerializedName("passengers") val passengers: List<Passenger>?,
        @SerializedName("flightStatus") val flightStatus: String?,
        @SerializedName("displayStatus") val displayStatus: String?,
        @SerializedName("departureStatus") val departureStatus: String?,
        @SerializedName("arrivalStatus") val arrivalStatus: String?,
        @SerializedName("reason", alternate = ["delayReason"]) val reasonText: String?,
    )

    /**
     * Dates and times stay raw strings; nothing here parses them.
     */
    data class Arrival(
        @SerializedName("port") val port: Pair,
        @SerializedName("date") val date: String?,
        @SerializedName("gate") val gate: String?,
        @SerializedName("estimatedArrivalDateTime") val estimatedArrivalDateTime: String?,
    )

    data class Departure(
        @SerializedName("port") val port: Pair,
        @SerializedName("date") val date: String?,
        @SerializedName("gate") val gate: String?,
        @SerializedName("boardingDateTime") val boardingDateTime: String?,
        @SerializedName("estimatedDepartureDateTime") val estimatedDepartureDateTime: String?,
    )

    /**
     * Inside TripService this name shadows kotlin.Pair, so every Pair field here means this
     * code/name class; name is also filled from "desc".
     */
    data class Pair(
        @SerializedName("code") val code: String?,
        @SerializedName("name", alternate = ["desc"]) val name: String?,
    )

    /**
     * checkInSequenceId is Int?, so a missing value arrives as null rather than 0.
     */
    data class Passenger(
        @SerializedName("nameId") val nameId: String,
        @SerializedName("title") val title: String?,
        @SerializedName("givenName") val givenName: String?,
        @SerializedName("surname") val surname: String?,
        @SerializedName("infant") val infant: Infant?,
        @SerializedName("checkIn") val checkIn: Status?,
        @SerializedName("fareBasisCode") val fareBasisCode: String?,
        @SerializedName("seat") val seat: String?,
        @SerializedName("barcode") val barcode: Barcode?,
        @SerializedName("links") val links: Links?,
        @SerializedName("passengerId") val passengerId: String?,

        @SerializedName("nameAssociationId") val nameAssociationId: String?,
        @SerializedName("checkInSequenceId") val checkInSequenceId: Int?,
    )

    data class Status(
        @SerializedName("status") val status: String?,
    )

    data class Infant(
        @SerializedName("title") val title: String?,
        @SerializedName("givenName") val givenName: String?,
        @SerializedName("surname") val surname: String?,
        @SerializedName("dateOfBirth") val dateOfBirth: String?,
    )

    /**
     * data holds the barcode content as text, with formatCode describing its encoding.
     */
    data class Barcode(
        @SerializedName("formatCode") val formatCode: String?,
        @SerializedName("ticketType") val ticketType: String?,
        @SerializedName("passengerName") val passengerName: String?,
        @SerializedName("data") val data: String?,

    )

    /**
     * Links wraps a single web Link, and either level may be null.
     */
    data class Links(
        @SerializedName("web") val web: Link?,
    )

    data class Link(
        @SerializedName("href") val href: String?,
    )
}
