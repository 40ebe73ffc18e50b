/*
 * Requests the staff travel priority list for one flight. The response is mapped by Gson into
 * nested data classes: the flight, its cabins with capacity and seats available, and the
 * passengers in each cabin. SerializedName pins each property to its JSON key, so Kotlin names
 * such as inventories can differ from the wire names.
 */
package com.raltevo.android.vhbuildertools.baggage

import io.reactivex.Single as z
import com.raltevo.android.vhbuildertools.naming.Named
import com.google.gson.annotations.SerializedName as c

import retrofit2.http.GET
import retrofit2.http.Query

interface StaffTravelApi {
    /**
     * Both dates are passed as preformatted strings, so the caller chooses their format, and
     * Retrofit only URL-encodes them.
     */
    @GET("stafftravel/v1/prioritylist")
    fun getPriorityList(
        @Query("flightNumber") flightNumber: String,
        @Query("departureDate") departureDateText: String,
        @Query("pnr") pnr: String,
        @Query("pnrCreatedDateTime") createDateText: String
    ): z<PriorityTravelListResponse>

    /**
     * Only inventories is public, so outside code can read just the cabins of a response.
     */
    data class PriorityTravelListResponse(
        @c("carrier")
        private val carrier: PriorityTravelPair,
        @c("flightNumber")
        private val flightNumber: String,
        @c("departureDate")
        private val departureDateText: String,
        @c("equipment")
        private val equipment: PriorityTravelPair?,
        @c("cabins")
        val inventories: List<Cabin>
    )

    data class PriorityTravelPair(
        @c("code")
        private val code: String,
        @c("name")
        private val name: String
    )

    data class Cabin(
        @c("code")        val code: String,
        @c("name")        val name: String,
        @c("capacity")    val capacity: Int,
        @c("seatsAvailable")    val seatsAvailable: Int,
        @c("passengers")  val passengers: List<Passenger>
    )

    data class Passenger(
        @c("type") private val type: PassengerType,
        @c("recordLocator") val recordLocator: String?,
        @c("reservationDateCreated") private val reservationDateCreatedText: String?,
        @c("fareClass") private val fareClass: String?,
        @c("priorityCode") private val priorityCode: String,
        @c("title") override val title: String?,
        @c("givenName") private val givenName: String?,
        @c("surname") private val surname: String?
    ) : Named {
        // Named exposes the names through functions, so these methods return the private
        // constructor properties.
        override fun  givenName() = givenName
        override fun surname() = surname
        // Because it is declared in the body, index is left out of the data class equals, hashCode
        // and copy.
        var index: Int? = null
    }

    enum class PassengerType {

        /**
         * Gson reads and writes this constant as NamedPassenger rather than NAMED.
         */
        @c("NamedPassenger")
        NAMED
    }
}
