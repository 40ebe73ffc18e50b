/*
 * Stores a port as a Room row and builds the text labels shown for it. Every column has a default,
 * so an empty instance can be built, and the id is generated on insert. displayName and
 * nameAndCountry are worked out again from the columns each time they are read.
 */
package com.raltevo.android.vhbuildertools.L9

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "nfs_port")
data class NFSPort(
    @ColumnInfo(name = "code") val code: String = "",
    @ColumnInfo(name = "name") val name: String = "",
    @ColumnInfo(name = "country") val country: String = "",
    @ColumnInfo(name = "soundex") val soundex: String? = null,
    @ColumnInfo(name = "state") val state: String? = null,
    @ColumnInfo(name = "vipr") val velocityPointRequired: Boolean = false,
    @ColumnInfo(name = "showPrice") val showPrice: Boolean = true,
    @ColumnInfo(name = "showPriceJourneyType") val showPriceJourneyType: String? = null,
    @ColumnInfo(name = "enabled") val enabled: Boolean = true,
    @ColumnInfo(name = "stateCode") val stateCode: String? = null,
    @ColumnInfo(name = "id") @PrimaryKey(autoGenerate = true) val id: Int = 0,
) {
    // Uses the state code when it is a known Australian state, otherwise the soundex value, or the
    // name when there is no soundex value.
    val displayName: String
        get() = when (stateCode) {
            in AustralianStates.states -> stateCode
            else -> soundex ?: name
        } + ", " + country

    /**
     * Unlike displayName, this falls back to nothing: name "Perth" with an empty country gives
     * null rather than "Perth, ".
     */
    val nameAndCountry: String?
        get() {
            if (name.isNotEmpty() && country.isNotEmpty()) {
                return "$name, $country"
            }
            return null
        }
}
