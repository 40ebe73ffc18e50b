/*
 * Turns itinerary passengers into guest display models for trip details. toPassengerItems drives
 * the mapping: for each non-infant passenger it builds one model with title-cased names, an age
 * label, an optional loyalty program and SSR cards, and it nests the infant whose
 * associatedPassenger matches that passenger. The loyalty program type is decided from the program
 * identifier alone. That type then selects both the membership number formatting and the fallback
 * colour. The object holds no state, so its helpers can be called in any order.
 */
package com.raltevo.android.vhbuildertools.ssrcards

import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import com.raltevo.android.vhbuildertools.bindings.formatDigitGroups
import com.raltevo.android.vhbuildertools.bindings.insertSeparators
import kotlinx.collections.immutable.toImmutableList
import com.raltevo.android.vhbuildertools.guestmodel.GuestItemDisplayModel
import com.raltevo.android.vhbuildertools.guestmodel.GuestItemDisplayModel.GuestProgram
import com.raltevo.android.vhbuildertools.guestmodel.GuestItemDisplayModel.GuestProgram.GuestProgramType
import com.raltevo.android.vhbuildertools.guestmodel.GuestItemDisplayModel.GuestType
import com.raltevo.android.vhbuildertools.guestmodel.GuestItemDisplayModel.GuestType.GuestAgeCategory
import com.raltevo.android.vhbuildertools.guestmodel.TripDetails
import com.raltevo.android.vhbuildertools.injection.IdIds
import com.raltevo.android.vhbuildertools.itinerary.Trip.Itinerary.Passenger
import com.raltevo.android.vhbuildertools.itinerary.Trip.Itinerary.Passenger.LoyaltyMembership
import com.raltevo.android.vhbuildertools.itinerary.Trip.Itinerary.Passenger.PassengerType
import com.raltevo.android.vhbuildertools.strings.ColorIds

object TripMapper {
    // Infants are not listed on their own; they are attached to the passenger they travel with.
    fun toPassengerItems(
        passengers: List<@JvmSuppressWildcards Passenger>,
        resources: Resources
    ): TripDetails =
        TripDetails(
            passengers
                .mapNotNull {
                    if (it.type == PassengerType.INFANT) {
                        return@mapNotNull null
                    }
                    GuestItemDisplayModel(
                        it.identifier,
                        formatTitleCase(it.name.firstname ?: " "),
                        formatTitleCase(it.name.surname ?: " "),
                        toTypeLabel(it.type),
                        toMembership(it.loyaltyMembership),
                        findInfantFor(it.identifier, passengers),
                        SsrCardMapper.toCards(it.ssrs, resources).toImmutableList()
                    )
                }.toList()
        )

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getLoyaltyResId(loyaltyMembership: LoyaltyMembership): Int =
        loyaltyMembership.tier?.colorRes
            ?: if (getMembershipProgram(loyaltyMembership.programIdentifier) == GuestProgramType.PARTNER) ColorIds.partnerLoyaltyColor else ColorIds.defaultLoyaltyColor

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getMembershipProgram(id: String): GuestProgramType = if (id == "VA") GuestProgramType.VA else GuestProgramType.PARTNER

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun findInfantFor(passengerId: String, passengers: List<Passenger>): GuestItemDisplayModel? =
        passengers.firstNotNullOfOrNull {
            // The non-local return leaves findInfantFor with the first matching infant, so a
            // second infant linked to the same passenger is not shown. Returning null from the
            // lambda keeps the search going. The infant model is built with only its identifier,
            // names and type label.
            if (it.type == PassengerType.INFANT && it.associatedPassenger == passengerId) return GuestItemDisplayModel(
                it.identifier,
                formatTitleCase(it.name.firstname ?: " "),
                formatTitleCase(it.name.surname ?: " "),
                toTypeLabel(it.type)
            ) else return@firstNotNullOfOrNull null
        }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun toMembership(membership: LoyaltyMembership?): GuestProgram? =
        membership?.let {
            GuestProgram(
                getMembershipProgram(it.programIdentifier),
                it.programIdentifier,
                when (getMembershipProgram(it.programIdentifier)) {
                    GuestProgramType.VA -> it.membershipIdentifier.formatDigitGroups()
                    GuestProgramType.PARTNER -> it.membershipIdentifier.insertSeparators()
                },
                getLoyaltyResId(it)
            )
        }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun toTypeLabel(type: PassengerType): GuestType =
        when (type) {
            PassengerType.ADULT -> GuestType(IdIds.adultLabel, GuestAgeCategory.ADULT)
            PassengerType.CHILD -> GuestType(IdIds.childLabel, GuestAgeCategory.CHILD)
            PassengerType.INFANT -> GuestType(IdIds.infantLabel, GuestAgeCategory.INFANT)
        }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun formatTitleCase(string: String, delimiter: String = " ", separator: String = " "): String =
        string.split(delimiter)
            .joinToString(separator) {
                // Each piece is lowercased and then has its first character titlecased, so
                // "mcDONALD smith" becomes "Mcdonald Smith". Repeated spaces produce empty pieces
                // that are kept, so "a  b" keeps its double space.
                it.lowercase().replaceFirstChar { char -> char.titlecase() }
            }
}
