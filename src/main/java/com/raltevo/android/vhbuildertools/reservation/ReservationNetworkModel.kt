/*
 * Describes the JSON shape of a reservation as Gson reads it, with one root class holding nested
 * data classes and enums for flights, passengers, service requests and baggage. Each property
 * takes its JSON key from its SerializedName annotation, so a Kotlin name can differ from the key
 * it reads. Almost every nested field is nullable, so callers must expect any of these parts to be
 * absent. Dates and times stay raw strings, and no parsing or checking happens here.
 */
package com.raltevo.android.vhbuildertools.reservation

import com.google.gson.annotations.SerializedName

/**
 * recordLocator and dateCreated are typed non-null. Gson builds objects by reflection, and for a
 * class with no no-arg constructor it skips the Kotlin constructor checks, so a missing key can
 * still leave null in these fields at runtime.
 */
data class ReservationNetworkModel(
    @SerializedName("recordLocator") val recordLocator: String,
    @SerializedName("dateCreated") val dateCreated: String,
    @SerializedName("itinerary") val itinerary: List<Flight>?,
    @SerializedName("passengers") val passengers: List<Passenger>?,
    @SerializedName("group") val group: Boolean?,
    @SerializedName("type") val type: ReservationType?,
    @SerializedName("ssrs") val ssrs: List<SpecialServiceRequest>?
) {

    /**
     * A segment of the itinerary, identified by both a numeric id and a string flightId. Its
     * Kotlin name isInternational reads the key journeyIsInternational, so a search for the
     * property name will not find the JSON key.
     */
    data class Flight(
        @SerializedName("id") val id: Int,
        @SerializedName("flightId") val flightId: String,
        @SerializedName("type") val type: String?,
        @SerializedName("journeyId") val journeyId: String?,
        @SerializedName("journeyRoute") val journeyRoute: String?,
        @SerializedName("journeyIsInternational") val isInternational: Boolean?,
        @SerializedName("departure") val departure: Schedule?,
        @SerializedName("arrival") val arrival: Schedule?,
        @SerializedName("operatedBy") val operatedBy: String?,
        @SerializedName("marketingCarrier") val marketingCarrier: CodeNamePair?,
        @SerializedName("marketingFlightNumber") val marketingFlightNumber: String?,
        @SerializedName("operatingCarrier") val operatingCarrier: CodeNamePair?,
        @SerializedName("operatingFlightNumber") val operatingFlightNumber: String?,
        @SerializedName("equipment") val equipment: CodeNamePair?,
        @SerializedName("cabin") val cabin: CodeNamePair?,
        @SerializedName("fareClass") val fareClass: String?,
        @SerializedName("fareBrand") val fareBrand: CodeNamePair?,
        @SerializedName("actionCode") val actionCode: EmployeeActionCode?,
        @SerializedName("checkInInfo") val checkInInfo: CheckInInfo?,
        @SerializedName("flightMileage") val flightMileage: Int?,
        @SerializedName("hiddenStop") val hiddenStop: HiddenStop?,
    )

    /**
     * Shared by departure and arrival. The date and timezone are separate raw strings, so any
     * combining or time conversion happens in the callers.
     */
    data class Schedule(
        @SerializedName("port") val port: CodeNamePair?,
        @SerializedName("date") val date: String?,
        @SerializedName("timezone") val timezone: String?,
        @SerializedName("terminal") val terminal: String?,
    )

    /**
     * Holds an intermediate port where the flight lands and leaves again, with its own arrival and
     * departure times as raw strings.
     */
    data class HiddenStop(
        @SerializedName("port") val port: CodeNamePair?,
        @SerializedName("arrivalDateTime") val arrivalDateTime: String?,
        @SerializedName("departureDateTime") val departureDateTime: String?,
    )

    data class CheckInInfo(
        @SerializedName("onlineCheckIn") val onlineCheckIn: CheckIn?,
        @SerializedName("counterCheckIn") val counterCheckIn: CheckIn?
    )

    data class CheckIn(
        @SerializedName("open") val open: Int?,
        @SerializedName("close") val close: Int?
    )

    data class CodeNamePair(
        @SerializedName("code") val code: String?,
        @SerializedName("name") val name: String?,
    )

    /**
     * Two fields are renamed from their keys. loyalty reads loyaltyMembership, and inclusions
     * reads this passenger's own itinerary key, which holds Inclusions rather than Flight objects.
     */
    data class Passenger(
        @SerializedName("id") val id: String,
        @SerializedName("type") val type: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("givenName") val givenName: String?,
        @SerializedName("initial") val initial: String?,
        @SerializedName("surname") val surname: String?,
        @SerializedName("nameRemark") val nameRemark: String?,
        @SerializedName("age") val age: Int?,
        @SerializedName("dateOfBirth") val dateOfBirth: String?,
        @SerializedName("contactInfo") val contactInfo: List<ContactInfo>?,
        @SerializedName("resType") val resType: String?,
        @SerializedName("infantAssociationId") val infantAssociationId: String?,
        @SerializedName("adultAssociationId") val adultAssociationId: String?,
        @SerializedName("loyaltyMembership") val loyalty: Loyalty?,
        @SerializedName("itinerary") val inclusions: List<Inclusions>?,
        @SerializedName("pId") val pId: String?,
    )

    data class Loyalty(
        @SerializedName("programId") val programId: String?,
        @SerializedName("membershipId") val membershipId: String?,
        @SerializedName("tier") val tier: String?,
    )

    /**
     * A per-passenger entry that carries the same id and flightId keys as Flight, plus the seat
     * and baggage details for that passenger.
     */
    data class Inclusions(
        @SerializedName("id") val id: Int,
        @SerializedName("flightId") val flightId: String,
        @SerializedName("seat") val seat: String?,
        @SerializedName("seatSelection") val seatSelection: Boolean?,
        @SerializedName("seatSelectionReason") val seatSelectionReason: String?,
        @SerializedName("seatClass") val seatClass: String?,
        @SerializedName("baggageAllowance") val baggageAllowance: BaggageAllowances?,
    )

    data class SpecialServiceRequest(
        @SerializedName("id") val id: Int?,
        @SerializedName("code") val code: String?,
        @SerializedName("nameId") val nameId: String?,
        @SerializedName("flightId") val flightId: String?,
        @SerializedName("fullText") val fullText: String?,
    ) {
        // True only when id is present and nameId holds a visible character. For example, id 3
        // with nameId " " gives false, and id null with nameId "1.1" also gives false.
        fun hasNameId() = id != null && !nameId.isNullOrBlank()
    }

    /**
     * Splits the allowance into the included part and the part added as an extra-bag ancillary.
     * Either part may be absent.
     */
    data class BaggageAllowances(
        @SerializedName("includedAllowance") val includedBaggageAllowance: BaggageAllowance?,
        @SerializedName("extraBagAncillaryAllowance") val extraBaggageAllowance: BaggageAllowance?
    )

    data class BaggageAllowance(
        @SerializedName("pieces") val pieces: Int?,
        @SerializedName("weightPerPiece") val weightPerPiece: BaggageItemWeight?,
        @SerializedName("totalWeight") val totalWeight: BaggageItemWeight?
    )

    data class BaggageItemWeight(
        @SerializedName("value") val value: Int?,
        @SerializedName("unit") val unit: String?
    )

    data class ContactInfo(
        @SerializedName("type") val type: String?,
        @SerializedName("value") val value: String?,
        @SerializedName("use") val use: String?,
        @SerializedName("countryCode") val countryCode: String?,
    )

    /**
     * Gson matches JSON strings to constants through their SerializedName. With Gson's default
     * enum handling, a string that matches no constant reads as null, so type can be null even
     * when the key is present.
     */
    enum class ReservationType(val value: String) {
        @SerializedName("Commercial") COMMERCIAL("Commercial"),
        @SerializedName("Duty") DUTY("Duty"),
        @SerializedName("Leisure") LEISURE("Leisure"),
        @SerializedName("Group") GROUP("Group")
    }

    /**
     * The value field repeats the serialized code, so it stays readable in code after the JSON has
     * been parsed.
     */
    enum class EmployeeActionCode(val value: String)
    {
        @SerializedName("MM") EMPLOYEE_STANDBY("MM"),
        @SerializedName("HK") EMPLOYEE_FIRM("HK"),
    }

    enum class TravelPurpose(private val value: String) {
        @SerializedName("ST") STAFF_TRAVEL("ST"),
        @SerializedName("DT") DUTY_TRAVEL("DT")
    }
}
