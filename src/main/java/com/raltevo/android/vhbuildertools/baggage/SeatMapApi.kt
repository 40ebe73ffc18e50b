/*
 * Declares a Retrofit GET call that loads the seat map for one flight, plus the Gson-mapped
 * classes its JSON response is read into. getSeatMap returns a Single, which emits one SeatMapRoot
 * or an error. The response nests from SeatMapRoot to Flight and cabins, then each cabin's rows
 * and seats, and finally each seat's per-passenger entitlements with an optional price. Callers
 * must check the fields typed nullable before using them.
 */
package com.raltevo.android.vhbuildertools.baggage

import io.reactivex.Single
import com.google.gson.annotations.SerializedName
import retrofit2.http.GET
import retrofit2.http.Query

interface SeatMapApi {
    /**
     * Every argument is sent as a String query parameter. The cabinClass argument goes out under
     * the name fareClass, and nameIds, firstNames and surnames each travel as a single String
     * value.
     */
    @GET("trip/v1/seatmap")
    fun getSeatMap(
        @Query("pnr") recordLocator: String,
        @Query("flightNumber") flightNumber: String,
        @Query("flightDate") flightDate: String,
        @Query("origin") origin: String,
        @Query("destination") destination: String,
        @Query("fareClass") cabinClass: String,
        @Query("nameId") nameIds: String,
        @Query("firstname") firstNames: String,
        @Query("surname") surnames: String,
        @Query("equipment") equipmentCode: String
    ): Single<SeatMapRoot>

    /**
     * termsAndConditionsList is nullable, so a response without terms still maps; each entry pairs
     * a tcid with its lines of text.
     */
    data class SeatMapRoot(
        @SerializedName("flight") val flight: Flight,
        @SerializedName("cabins") val cabins: List<Cabin>,
        @SerializedName("termsAndConditions") val termsAndConditionsList: List<TermsAndConditions>?
    )

    data class Flight(
        @SerializedName("departureDate") val departureData: String,
        @SerializedName("departureAirportCode") val departureAirportCode: String,
        @SerializedName("arrivalAirportCode") val arrivalAirportCode: String,
        @SerializedName("equipment") val equipment: String,
        @SerializedName("marketingAirline") val marketingAirline: Airline,
        @SerializedName("operatingAirline") val operatingAirline: Airline,
        @SerializedName("products") val products: Products?
    )

    data class Airline(
        @SerializedName("airlineCode") val airlineCode: String,
        @SerializedName("flightNumber") val flightNumber: String
    )

    data class Products(
        @SerializedName("theBusiness") val theBusiness: Boolean?
    )

    data class Cabin(
        @SerializedName("seatMap") val seatMap: SeatMap,
        @SerializedName("rowDetail") val rowDetail: RowDetail,
        @SerializedName("columnDetail") val columnDetail: List<ColumnDetail>,
        @SerializedName("cabinClass") val cabinClass: String,
        @SerializedName("cabinName") val cabinName: String,
        @SerializedName("available") val available: Boolean
    )

    data class SeatMap(
        @SerializedName("rows") val rows: List<Row>
    )

    /**
     * The JSON keys startRowNumber and endRowNumber are read into startNumber and endNumber.
     */
    data class RowDetail(
        @SerializedName("startRowNumber") val startNumber: Int,
        @SerializedName("endRowNumber") val endNumber: Int
    )

    data class ColumnDetail(
        @SerializedName("column") val column: String?,
        @SerializedName("position") val position: String?,
        @SerializedName("type") val type: String
    )

    data class Row(
        @SerializedName("rowNumber") val number: Int,
        @SerializedName("seats") val seats: List<Seat>
    )

    data class Seat(
        @SerializedName("number") val column: String,
        @SerializedName("available") val available: Boolean,
        @SerializedName("characteristics") val characteristics: String?,
        @SerializedName("orientation") val orientation: String?,
        @SerializedName("passengerEntitlements") val passengerEntitlements: List<PassengerEntitlement>?
    )

    /**
     * Entries are keyed by nameId, the same name used for the nameIds query parameter; available,
     * availableReason and price may each be absent.
     */
    data class PassengerEntitlement(
        @SerializedName("nameId") val passengerId: String,
        @SerializedName("available") val available: Boolean?,
        @SerializedName("availableReason") val availableReason: String?,
        @SerializedName("price") val price: Price?
    )

    data class Price(
        @SerializedName("totalAmount") val totalAmount: TotalAmount
    )

    /**
     * value is kept as a String, so any sum or comparison needs the caller to parse it together
     * with currencyCode.
     */
    data class TotalAmount(
        @SerializedName("currencyCode") val currencyCode: String,
        @SerializedName("value") val value: String
    )

    data class TermsAndConditions(
        @SerializedName("tcid") val tcid: Int,
        @SerializedName("termsAndConditions") val termsAndConditions: List<String>
    )
}
