/*
 * Holds a booked trip as immutable data: the trip, its legs (Itinerary), each leg's journey,
 * carriers, passengers, ports, schedule, fare and status. Extras appear at three levels: on the
 * trip, on each leg and on each passenger. Trip exposes its legs directly, and
 * getItinerariesByJourney groups them by Journey after sorting them with ItineraryComparator.
 * getShape then counts those groups and compares port codes to classify the trip as single, return
 * or multi-city.
 */
package com.raltevo.android.vhbuildertools.itinerary

import android.icu.util.Measure
import androidx.compose.runtime.internal.StabilityInferred
import com.raltevo.android.vhbuildertools.flightcard3.Aircraft
import com.raltevo.android.vhbuildertools.tiers.VelocityTier
import java.time.ZonedDateTime
import java.util.TimeZone

/**
 * The itinerary and group properties are private but still constructor properties, so the data
 * class's equals, hashCode and copy include them; callers read them through itineraries and
 * isGroup.
 */
@StabilityInferred(parameters = 0)
data class Trip(
    val passengerNameRecord: String,
    val type: TripType2,
    private val itinerary: List<Itinerary>,
    val ssrs: Set<Extra>,
    val reservationCreatedDate: String,
    private val group: Boolean,
) {
    /**
     * Hands back the same list object held by the private property, not a copy.
     */
    val itineraries: List<Itinerary>
        get() = itinerary

    val isGroup: Boolean
        get() = group

    /**
     * TripType is only ever produced by getShape; the stored trip type is the separate TripType2
     * held in type.
     */
    enum class TripType {
        SINGLE, RETURN, MULTICITY
    }

    enum class TripType2 {
        COMMERCIAL, DUTY, LEISURE
    }

    enum class Extra {
        ANIMAL_IN_HOLD,
        BICYCLE,
        BLIND_PASSENGER,
        BASSINET,
        CABIN_BAGGAGE,
        DEAF_PASSENGER,
        DISABLED_PASSENGER_NEEDING_ASSISTANCE,
        EXTRA_SEAT,
        FRAGILE_BAG,
        MEDICAL_EQUIPMENT,
        MEET_AND_ASSIST,
        PERSONAL_PORTABLE_OXYGEN_CONCENTRATOR,
        SERVICE_ANIMAL_IN_CABIN,
        UNACCOMPANIED_MINOR,
        WHEELCHAIR_CABIN,
        WHEELCHAIR_RAMP,
        WHEELCHAIR_STAIRS,
        WHEELCHAIR_BATTERY,
        WHEELCHAIR_NON_SPILLABLE_BATTERY,
        WHEELCHAIR_MANUAL,
        WEAPON,
        CHILD,
        INFANT,
        SPECIFY_LANGUAGES_SPOKEN,
        MEDICAL_CASE,
        SPORTS_EQUIPMENT,
        NERVOUS_FLYER,
        YOUNG_PERSON_TRAVELING_ALONE,
        MEDICAL_EQUIPMENT_CPAP,
        ADDITIONAL_SUPPORT_ONBOARD,
        DANGEROUS_GOODS_IN_CABIN,
        TORSO_HARNESS,
        RE_ACCOMMODATED,
        PET_IN_CABIN,
        FULL_CHARTER_FLIGHT,
        RPT_CHARTER_FLIGHT;

        companion object {

            /**
             * The wheelchair extras, which upgradeRestrictedExtras hands out.
             */
            private val wheelchairSsrs = listOf(
                WHEELCHAIR_RAMP,
                WHEELCHAIR_CABIN,
                WHEELCHAIR_MANUAL,
                WHEELCHAIR_STAIRS,
                WHEELCHAIR_BATTERY,
                WHEELCHAIR_NON_SPILLABLE_BATTERY
            )

            /**
             * A public list holding the two charter extras; unlike wheelchairSsrs, it is exposed
             * directly instead of through a function.
             */
            val charterSsrs = listOf(
                FULL_CHARTER_FLIGHT,
                RPT_CHARTER_FLIGHT
            )

            /** The extras that rule out an upgrade offer (the flight menu's upgrade item). */
            fun upgradeRestrictedExtras(): List<Extra> = wheelchairSsrs
        }
    }

    /**
     * One leg of the trip; implementing ItineraryItem lets it be listed next to EmptyItem wherever
     * ItineraryItem lists are used.
     */
    data class Itinerary(
        val identifier: String,
        val type: FlightType,
        val journey: Journey,
        val boardingTime: ZonedDateTime?,
        val departure: FlightInformation,
        val arrival: FlightInformation,
        val marketingFlightNumber: String,
        val operatingFlightNumber: String,
        val marketingCarrier: Carrier,
        val operatingCarrier: Carrier?,
        val passengers: List<Passenger>,
        val ssrs: Set<Extra>,
        val aircraft: Aircraft,
        val cabin: CabinClass?,
        val fare: Fare,
        val actionCode: EmployeeType?,
        val priorityCode: String?,
        val counterCheckIn: CheckInTimes?,
        val onlineCheckIn: CheckInTimes?,
        val status: ItineraryStatus,
        val statusReason: String?,
        val isFirstOfJourney: Boolean,


        ) : ItineraryItem {
        /**
         * Declared in the body, so it is not part of the data-class equals, hashCode or toString;
         * copy() with a new journey recomputes it from that journey.
         */
        val qrCheckIn: Boolean = journey.isQRCheckIn

        enum class FlightType { FLIGHT, BOAT, OTHER }

        /**
         * Serves as the grouping key in getItinerariesByJourney; as a data class, two legs whose
         * journeys have equal field values fall into one group even when they are different
         * instances.
         */
        data class Journey(
            val identifier: String,
            val route: String,
            val isInternational: Boolean,
            val isQRCheckIn: Boolean
        )

        /**
         * Sealed, so a when over Carrier is exhaustive with Other and TelmeBex.
         */
        @StabilityInferred(parameters = 1)
        sealed class Carrier(
            open val name: String,
            open val flightNumber: String,
            open val code: String
        ) {

            /**
             * Other and TelmeBex carry identical fields, but data-class equals also checks the
             * class, so an Other and a TelmeBex with the same values are not equal.
             */
            data class Other(
                override val name: String,
                override val flightNumber: String,
                override val code: String
            ) : Carrier(name, flightNumber, code)

            data class TelmeBex(
                override val name: String,
                override val flightNumber: String,
                override val code: String
            ) : Carrier(name, flightNumber, code)
        }

        /**
         * Each passenger carries its own ssrs set, separate from the leg's and the trip's sets;
         * nothing here merges the three.
         */
        data class Passenger(
            val identifier: String,
            val type: PassengerType,
            val name: PassengerName,
            val loyaltyMembership: LoyaltyMembership?,
            val associatedPassenger: String?,
            val ssrs: Set<Extra>,
            val includedBaggage: Baggage,
            val ancillaryBaggage: Baggage,
            val seat: Seat,
            val checkInStatus: CheckInStatus,
            val bagTrackingPreference: Boolean,
            val ignoreBagTracking: Boolean,
        ) {
            enum class PassengerType { ADULT, CHILD, INFANT }

            data class PassengerName(val title: String?, val firstname: String?, val surname: String?)

            data class Seat(
                val selection: Selection?,
                val isSelectionAvailable: Boolean,
                val selectionUnavailableReason: String?
            ) {
                data class Selection(val selectedSeat: String, val selectedCabinClass: CabinClass, val isEconomyX : Boolean)
            }

            data class LoyaltyMembership(
                val programIdentifier: String,
                val membershipIdentifier: String,
                val tier: VelocityTier?
            )

            /**
             * Only weightPerPiece is required; totalWeight may be null, and nothing here derives
             * it from pieces.
             */
            data class Baggage(
                val pieces: Int,
                val weightPerPiece: Measure,
                val totalWeight: Measure?
            )

            enum class CheckInStatus {
                NOT_CHECKED_IN,
                CHECKED_IN,
                ON_PRIORITY_LIST,
                ON_BOARD
            }
        }

        data class FlightInformation(
            val schedule: Schedule,
            val port: Port,
            val statusText: String?
        ) {
            /**
             * A plain class rather than a data class, so equality and hashing are exactly the
             * hand-written methods below.
             */
            @StabilityInferred(parameters = 0)
            class Port(
                val code: String,
                val name: String,
                val terminal: String?,
                val gate: String?,
                val timezone: TimeZone,

                ) {
                // Ports are equal by code, name and time zone; terminal and gate are ignored
                override fun equals(other: Any?): Boolean {
                    return if (other is Port) {
                            other.code == code && other.name == name && other.timezone == timezone
                    } else false
                }

                /**
                 * Hashes the same three fields that equals compares, so ports that differ only by
                 * terminal or gate are equal and share a hash code, which keeps them working as
                 * map or set keys.
                 */
                override fun hashCode(): Int {
                    var result = code.hashCode()
                    result = 31 * result + name.hashCode()
                    result = 31 * result + timezone.hashCode()
                    return result
                }

                /**
                 * Prints terminal and gate even though equals ignores them, so two equal ports can
                 * have different string forms.
                 */
                override fun toString(): String {
                    return "Port(code=$code, name=$name, terminal=$terminal, gate=$gate, timezone=$timezone)"

                }
            }

            /**
             * estimatedDate is nullable and scheduledDate is not, so the scheduled time is the
             * only one always present.
             */
            @StabilityInferred(parameters = 0)
            data class Schedule(
                val scheduledDate: ZonedDateTime,
                val estimatedDate: ZonedDateTime?
            )
        }

        data class CheckInTimes(val open: Int, val close: Int)

        enum class ItineraryStatus {
            DEPARTING_ON_TIME,
            ARRIVING_ON_TIME,
            DEPARTED,
            LANDED,
            DELAYED,
            CANCELLED,
            DIVERTED,
            DEPARTING_EARLY,
            ARRIVING_EARLY,
            FINAL_CALL,
            ON_TIME,
            BOARDING
        }

        data class Fare(val fareClass: String, val name: String?, val code: String?)
        enum class CabinClass { ECONOMY, PREMIUM, BUSINESS }
        enum class EmployeeType { EMPLOYEE_STANDBY, EMPLOYEE_FIRM }
    }

    /**
     * A marker interface with no members; Itinerary and EmptyItem are the implementations defined
     * here.
     */
    interface ItineraryItem

    @StabilityInferred(parameters = 1)
    object EmptyItem : ItineraryItem

    /**
     * Returns the leg list typed as List<ItineraryItem>, which read-only List covariance allows;
     * no EmptyItem is inserted here.
     */
    fun getItineraryItems(): List<ItineraryItem> {
        return itinerary
    }

    /**
     * groupBy keeps keys in the order they first appear and keeps each group's items in encounter
     * order. So, with sorted legs A(j1), B(j2), C(j1), the result is [[A, C], [B]].
     */
    fun getItinerariesByJourney(): List<List<Itinerary>> {
        return itinerary.sortedWith(ItineraryComparator())
            .groupBy { it.journey }
            .values.toList()
    }

    fun getShape(): TripType {
        val journeys = getItinerariesByJourney()
        // An empty itinerary gives zero journeys and falls to the else branch, so it is reported
        // as MULTICITY, the same as three or more journeys.
        return when (journeys.size) {
            1 -> TripType.SINGLE
            2 -> {
                // first() and last() cannot throw here, because groupBy never produces an empty
                // group.
                val firstJourney = journeys.first()
                val lastJourney = journeys.last()
                // Two journeys form a return trip when each one starts where the other ends
                val isReturn =
                    firstJourney.first().departure.port.code == lastJourney.last().arrival.port.code
                            && lastJourney.first().departure.port.code == firstJourney.last().arrival.port.code
                // For example, journeys X→Y and Y→X match on both checks and give RETURN. Journeys
                // X→Y and Y→Z fail the first check, since X differs from Z, and give MULTICITY.
                if (isReturn) TripType.RETURN else TripType.MULTICITY
            }

            else -> TripType.MULTICITY
        }
    }

    companion object
}
