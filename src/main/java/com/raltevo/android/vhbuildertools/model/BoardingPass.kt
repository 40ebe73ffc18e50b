/*
 * Keeps a boarding pass as one Room row, keyed by record locator, passenger id and flight id
 * together. The nested classes are flattened into prefixed columns of that same row. Times and
 * statuses are stored as raw text, and getters marked @Ignore convert them on each read, so Room
 * never stores the converted values. The three indices match the foreign keys' child columns, so
 * cascading deletes find dependent rows through an index.
 */
package com.raltevo.android.vhbuildertools.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Ignore
import androidx.room.Index
import com.raltevo.android.vhbuildertools.config.FlightStatus
import com.raltevo.android.vhbuildertools.naming.Named
import java.time.ZonedDateTime

/**
 * A stored boarding pass: one row per passenger and flight of a booking, the `boarding_pass` table
 * of the app's database. Deleting the reservation, the passenger or the flight deletes it.
 */
@Entity(
    tableName = "boarding_pass",
    primaryKeys = ["record_locator", "passenger_id", "flight_id"],
    foreignKeys = [
        ForeignKey(
            entity = Reservation::class,
            parentColumns = ["record_locator"],
            childColumns = ["record_locator"],
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = Passenger::class,
            parentColumns = ["record_locator", "id"],
            childColumns = ["record_locator", "passenger_id"],
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = Flight::class,
            parentColumns = ["record_locator", "flight_id"],
            childColumns = ["record_locator", "flight_id"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("record_locator"), Index("record_locator", "passenger_id"), Index("record_locator", "flight_id")]
)
/**
 * Only the three key columns are non-null, so a pass with partial data still loads. Room chains
 * nested prefixes: Passenger's title becomes passenger_title or infant_title, and Schedule's port
 * code becomes departure_port_code. A new field must not produce a name that is already in use,
 * such as arrival_gate or passenger_id.
 */
data class BoardingPass(
    @ColumnInfo(name = "record_locator") val recordLocator: String,
    @ColumnInfo(name = "passenger_id") val passengerId: String,
    @ColumnInfo(name = "flight_id") val flightId: String,
    @ColumnInfo(name = "flight_status") val flightStatus: String?,
    @Embedded(prefix = "departure_") val departure: Schedule?,
    @Embedded(prefix = "arrival_") val arrival: Schedule?,
    @ColumnInfo(name = "gate") val gate: String?,
    @ColumnInfo(name = "arrival_gate") val arrivalGate: String?,
    @ColumnInfo(name = "boarding_time") val boardingTimeText: String?,
    @ColumnInfo(name = "carrier_code") val carrierCode: String?,
    @ColumnInfo(name = "flight_number") val flightNumber: String?,
    @Embedded(prefix = "fare_brand_") val fareBrand: NamedCode?,
    @Embedded(prefix = "cabin_") val cabin: NamedCode?,
    @ColumnInfo(name = "booking_class") val bookingClass: String?,
    @Embedded(prefix = "passenger_") val passenger: Passenger?,
    @Embedded(prefix = "infant_") val infant: Passenger?,
    @ColumnInfo(name = "check_in_status") val checkInStatusText: String?,
    @ColumnInfo(name = "fare_basis_code") val fareBasisCode: String?,
    @ColumnInfo(name = "seat") val seat: String?,
    @Embedded(prefix = "barcode_") val barcode: Barcode?,
    @ColumnInfo(name = "web_link") val webLink: String?,
    @ColumnInfo(name = "global_passenger_id") val globalPassengerId: String?,
    @ColumnInfo(name = "name_association_id") val nameAssociationId: String?,
    @ColumnInfo(name = "check_in_sequence_id") val checkInSequenceId: Int?,
    @ColumnInfo(name = "departure_status") val departureStatusText: String?,
    @ColumnInfo(name = "arrival_status") val arrivalStatus: String?,
    @ColumnInfo(name = "display_status") val displayStatusText: String?,
    @ColumnInfo(name = "status_note") val statusNote: String?
) {
    // the stored texts as the types that the trip mapping and the boarding pass screens read
    @get:Ignore val boardingTime: ZonedDateTime? get() = boardingTimeText.toDateTime()
    /** The flight's carrier code and number as the pass shows them, e.g. "VA 815". */
    @get:Ignore val flightDesignator: String get() = carrierCode.orEmpty() + " " + flightNumber.orEmpty().trimStart('0')
    // An entry matches when its name equals the text exactly or its value equals it ignoring case.
    // The first match in declaration order wins, and no match gives null.
    @get:Ignore val displayStatus: FlightStatus?
        get() = FlightStatus.entries.firstOrNull { it.name == displayStatusText || it.value.equals(displayStatusText, true) }
    // Only an exact, case-sensitive match of a constant name counts: "CHECKED_IN" gives
    // CHECKED_IN, while "checked_in" or null text gives null.
    @get:Ignore val checkInStatus: CheckInStatus? get() = CheckInStatus.entries.firstOrNull { it.name == checkInStatusText }

    // Stored by constant name, so renaming a constant makes existing rows with the old name read
    // back as null.
    enum class CheckInStatus { NOT_CHECKED_IN, CHECKED_IN, ON_PRIORITY_LIST, ON_BOARD }

    // Used twice, with departure_ and arrival_ prefixes; when every column of one end is null,
    // Room reads that end back as a null Schedule.
    data class Schedule(
        @ColumnInfo(name = "date") val dateText: String?,
        @Embedded(prefix = "port_") val port: NamedCode?,
        @ColumnInfo(name = "estimated_date") val estimatedDateText: String?
    ) {
        @get:Ignore val date: ZonedDateTime? get() = dateText.toDateTime()
        @get:Ignore val estimatedTime: ZonedDateTime? get() = estimatedDateText.toDateTime()
    }

    // Shared by the ports, fare brand and cabin; it too reads back as null when both columns are
    // null.
    data class NamedCode(
        @ColumnInfo(name = "code") val code: String?,
        @ColumnInfo(name = "name") val name: String?
    )

    data class Passenger(
        @ColumnInfo(name = "title") override val title: String?,
        @ColumnInfo(name = "given_name") val givenName: String?,
        @ColumnInfo(name = "surname") val surname: String?,
        @ColumnInfo(name = "date_of_birth") val dateOfBirth: String?
    ) : Named {
        /**
         * Named reads names through functions, so these return the stored columns, nulls included,
         * without clashing with the property getters.
         */
        override fun givenName() = givenName
        override fun surname() = surname
    }

    data class Barcode(
        @ColumnInfo(name = "format_code") val formatCode: String?,
        @ColumnInfo(name = "ticket_type") val ticketType: String?,
        @ColumnInfo(name = "passenger_name") val passengerName: String?,
        @ColumnInfo(name = "data") val data: String?
    )
}

/**
 * Null or empty text gives null. Any other text goes to ZonedDateTime.parse, which accepts only
 * the ISO zoned form and throws DateTimeParseException otherwise, so one malformed stored value
 * makes its getter throw.
 */
private fun String?.toDateTime(): ZonedDateTime? = this?.takeIf { it.isNotEmpty() }?.let(ZonedDateTime::parse)
