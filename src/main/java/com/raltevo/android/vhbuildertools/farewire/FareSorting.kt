/*
 * Describes one sort rule in a fare request: Gson writes it as an object with a popularity key and
 * a literal dotted key priceSpecification.audTotalPrice, each holding a direction string.
 */
package com.raltevo.android.vhbuildertools.farewire

import androidx.compose.runtime.internal.StabilityInferred

/**
 * The defaults of DESC and ASC are what a FareWireRequest sends when it uses its own default
 * sorting.
 */
@StabilityInferred(parameters = 0)
class FareSorting(
    @com.google.gson.annotations.SerializedName("popularity")
    private val popularity: String = "DESC",
    @com.google.gson.annotations.SerializedName("priceSpecification.audTotalPrice")
    private val priceSpecificationAudTotalPrice: String = "ASC"
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FareSorting) return false

        if (popularity != other.popularity) return false
        return priceSpecificationAudTotalPrice == other.priceSpecificationAudTotalPrice
    }

    override fun hashCode(): Int {
        var result = popularity.hashCode()
        result = 31 * result + priceSpecificationAudTotalPrice.hashCode()
        return result
    }

    override fun toString(): String {
        return "FareSorting(popularity=$popularity, priceSpecificationAudTotalPrice=$priceSpecificationAudTotalPrice)"
    }
}
