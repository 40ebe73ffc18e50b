/*
 * Stores one passenger of a reservation as a Room row. The row is keyed by passenger id together
 * with record locator, and the nested Loyalty columns are flattened into the same table. Stored
 * text and integer columns are decoded on read into enums, booleans and a formatted phone number.
 * Name formatting is handed to Named.NameFormatter through the givenName and surname overrides.
 */
package com.raltevo.android.vhbuildertools.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.raltevo.android.vhbuildertools.naming.Named
import com.raltevo.android.vhbuildertools.tiers.VelocityTier

/**
 * Because of the composite key, one passenger id can appear under several reservations. Deleting a
 * reservation row cascades to delete its passengers.
 */
@Entity(
    tableName = "passenger",
    primaryKeys = ["id", "record_locator"],
    foreignKeys = [ForeignKey(
        entity = Reservation::class,
        parentColumns = ["record_locator"],
        childColumns = ["record_locator"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("record_locator"), Index("id", "record_locator")]
)
data class Passenger(
    @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "record_locator") val recordLocator: String,
    @ColumnInfo(name = "type") val typeText: String?,
    @ColumnInfo(name = "title") override val title: String?,
    @ColumnInfo(name = "given_name") val givenName: String?,
    @ColumnInfo(name = "initial") val initial: String?,
    @ColumnInfo(name = "surname") val surname: String?,
    @ColumnInfo(name = "name_remark") val nameRemark: String?,
    @ColumnInfo(name = "age") val age: Int?,
    @ColumnInfo(name = "date_of_birth") val dateOfBirth: String?,
    @ColumnInfo(name = "contact_email") var contactEmail: String?,
    @ColumnInfo(name = "contact_phone_number") var contactPhoneNumber: String?,
    @ColumnInfo(name = "contact_phone_country_code") var contactPhoneCountryCode: String?,
    @ColumnInfo(name = "contact_phone_use") val contactPhoneUse: String?,
    @ColumnInfo(name = "res_type") val resType: String?,
    @ColumnInfo(name = "infantAssociationId") val infantAssociationId: String?,
    @ColumnInfo(name = "adultAssociationId") val adultAssociationId: String?,
    @Embedded var loyalty: Loyalty?,
    @ColumnInfo(name = "p_id") val pId: String?,
    @ColumnInfo(name = "bagtracking_preference") var bagTrackingPreference: Int?,
    @ColumnInfo(name = "ignore_bagtracking") var ignoreBagTracking: Int?
) : Named {
    // Returns the loyalty only when its programId is exactly "VA". A null loyalty or any other
    // program yields null.
    fun getActiveLoyalty() = loyalty.takeIf { it?.isVirtualAirline == true }

    override fun givenName() = givenName
    override fun surname() = surname

    fun formatName() = Named.NameFormatter.initials(this)
    override fun fullName(isFull: Boolean): String = Named.NameFormatter.fullName(this, isFull)

    // Compares exactly, so a case difference such as "adult" yields null, as does a null typeText.
    fun getPassengerType(): PassengerType? {
        return PassengerType.entries.firstOrNull { it.value == typeText }
    }

    // Only the stored value 1 counts as true, so null, 0 or 2 all return false.
    fun isIgnoreBagTracking(): Boolean {
        return ignoreBagTracking == 1
    }

    fun isBagTrackingPreferred(): Boolean {
        return bagTrackingPreference == 1
    }

    // Returns null when the number is null or blank. A "+" prefix is added only for a non-blank
    // country code: "61" with "400111222" gives "+61400111222", and a blank code gives just
    // "400111222".
    val fullPhoneNumber: String?
        get() = contactPhoneNumber?.takeIf { it.isNotBlank() }?.let { number ->
            val countryCode =
                contactPhoneCountryCode?.takeIf { it.isNotBlank() }?.let { "+$contactPhoneCountryCode" }
                    ?: ""
            "$countryCode$number"
        }

    // Embedded with no prefix, so these column names must not clash with the passenger columns.
    data class Loyalty(
        @ColumnInfo(name = "program_id") val programId: String?,
        @ColumnInfo(name = "membership_id") val membershipId: String?,
        @ColumnInfo(name = "tier") val tierText: String?,
    ) {
        /**
         * Both longCode must equal tierText and the tier's isVelocityTier must match this
         * program's "VA" check. Otherwise the result is null.
         */
        fun getTier(): VelocityTier? =
            VelocityTier.entries.firstOrNull { it.longCode == tierText && it.isVelocityTier == isVirtualAirline }
        val isVirtualAirline get() = programId == "VA"
    }

    // value is the exact stored text that getPassengerType compares against typeText.
    enum class PassengerType(val value: String) {
        ADULT("Adult"),
        CHILD("Child"),
        INFANT("Infant")
    }
}
