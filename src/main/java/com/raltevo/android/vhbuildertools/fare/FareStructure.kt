/*
 * Models one expandable section of grouped fares as a list item whose id is the string form of its
 * integer id, so id 7 becomes "7". The section holds its fare rows, colours, media, currency,
 * brand and inclusion icons. A mutable expanded flag is read and toggled through isExpanded and
 * setExpanded. toSummary collapses the section into a FarePair built from the overview's lowest
 * price.
 */
package com.raltevo.android.vhbuildertools.fare

import android.graphics.drawable.Drawable
import android.view.View
import com.raltevo.android.vhbuildertools.bindings.MediaHolder
import com.raltevo.android.vhbuildertools.flightfilter.ListItem

/**
 * This is the data object representing a section of the grouped fares
 */
class FareStructure(
    _id: Int,
    val overview: FareOverview?,
    val rows: List<FareRow>,
    val color: Int,
    val backgroundColor: Int,
    private var expanded :Boolean = false,
    val mediaHolder: MediaHolder,
    val currency: String,
    val fareBrand: String?,
    val seatInclusion: Drawable?,
    val bagInclusion: Drawable?,
    val ifeInclusion: Drawable?,
    var onClick: View.OnClickListener? = null

) : ListItem("" + _id) {

    /**
     * Kept as a property because the constructor parameter _id is not one; equals, hashCode and
     * toString use it.
     */
    val fareId: Int = _id
    fun isExpanded(): Boolean {
        return expanded
    }

    /**
     * Changing this flag also changes the results of equals and hashCode, because both include
     * expanded.
     */
    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    /**
     * Passes the section colour, the price, a fixed true flag and the currency, in that order.
     */
    fun toSummary(): FarePair{
        // When overview is null the price falls back to an empty string rather than failing.
        val price = overview?.lowestPrice ?: ""
        return FarePair(
            color,
            price,
            true,
            currency
        )
    }

    /**
     * Compares every constructor value, so two sections with the same id but a different expanded
     * state or click listener are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FareStructure) return false
        if (fareId != other.fareId) return false
        if (overview != other.overview) return false
        if (rows != other.rows) return false
        if (color != other.color) return false
        if (backgroundColor != other.backgroundColor) return false
        if (expanded != other.expanded) return false
        if (mediaHolder != other.mediaHolder) return false
        if (currency != other.currency) return false
        if (fareBrand != other.fareBrand) return false
        if (seatInclusion != other.seatInclusion) return false
        if (bagInclusion != other.bagInclusion) return false
        if (ifeInclusion != other.ifeInclusion) return false
        // Listeners are compared by their own equals, which for lambdas is usually identity, so
        // two fresh listeners make otherwise identical sections unequal.
        if (onClick != other.onClick) return false
        return true
    }

    /**
     * Mixes in the same fields as equals in the same order, multiplying by 31 at each step, with
     * null fields contributing 0, so equal sections get equal hashes.
     */
    override fun hashCode(): Int {
        var result = fareId.hashCode()
        result = 31 * result + (overview?.hashCode() ?: 0)
        result = 31 * result + rows.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + backgroundColor.hashCode()
        result = 31 * result + expanded.hashCode()
        result = 31 * result + mediaHolder.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + (fareBrand?.hashCode() ?: 0)
        result = 31 * result + (seatInclusion?.hashCode() ?: 0)
        result = 31 * result + (bagInclusion?.hashCode() ?: 0)
        result = 31 * result + (ifeInclusion?.hashCode() ?: 0)
        result = 31 * result + (onClick?.hashCode() ?: 0)
        return result
    }

    /**
     * Labels fareId as _id so the output matches the constructor parameter name.
     */
    override fun toString(): String {
        return "FareStructure(_id=$fareId, overview=$overview, rows=$rows, color=$color, backgroundColor=$backgroundColor, expanded=$expanded, mediaHolder=$mediaHolder, currency=$currency, fareBrand=$fareBrand, seatInclusion=$seatInclusion, bagInclusion=$bagInclusion, ifeInclusion=$ifeInclusion, onClick=$onClick)"
    }


}
