/*
 * Holds display data for one guest: name parts, an age category with an icon, an optional loyalty
 * program, an optional nested dependant of the same type and SSR entries. The SSR list defaults to
 * an empty persistent list.
 */
package com.raltevo.android.vhbuildertools.guestmodel

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.ImmutableList

data class GuestItemDisplayModel(
    val guestId: String,
    val guestFirstName: String,
    val guestLastName: String,
    val guestType: GuestType,
    val guestProgram: GuestProgram? = null,
    val dependant: GuestItemDisplayModel? = null,
    val ssrs: ImmutableList<GuestSsrDisplayModel> = persistentListOf(),
) {
    /**
     * The name is rebuilt on each read and always has a space between the parts, so an empty last
     * name gives "Ann ".
     */
    val fullName get() = "$guestFirstName $guestLastName"

    data class GuestType(
        val icon: Int,
        val type: GuestAgeCategory
    ) {
        /**
         * Each label is fixed English text held in the enum.
         */
        enum class GuestAgeCategory(val label: String) {
            ADULT("Adult"),
            CHILD("Child"),
            INFANT("Infant")
        }
    }

    data class GuestProgram(
        val type: GuestProgramType,
        val id: String,
        val membershipId: String,
        val tierColor: Int
    ) {
        enum class GuestProgramType { VA, PARTNER }
    }
}
