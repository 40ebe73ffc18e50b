/*
 * Holds the display data for one passenger row and passes its id up to ListItem. Equality and
 * hashing are value-based over every constructor field, so two items built from the same data
 * compare equal and hash alike. The mutable onClickListener is outside equals, hashCode and
 * toString, so attaching or swapping it never changes whether two items count as the same.
 */
package com.raltevo.android.vhbuildertools.passenger

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.compose.runtime.internal.StabilityInferred
import com.raltevo.android.vhbuildertools.flightfilter.ListItem

@StabilityInferred(parameters = 0)
class PassengerDetailsItem(
    private val _id: String,
    val givenName: String,
    val action: String?,
    val isAdult: Boolean,
    val infantName: String?,
    val contactPhone: String?,
    val contactEmail: String?,
    val loyaltyProgram: String?,
    val loyaltyIcon: Drawable?,
    @ColorInt val loyaltyColor: Int?,
    val loyaltyTier: String?,
    val loyaltyMemberId: String?,
    val expandable: ListItem.ExpandableItem,
    val isEditable: Boolean = true,
    val notice: String? = null
) : ListItem(_id) {

    /**
     * Because this is left out of equals and hashCode, two items that differ only in their
     * listener are treated as equal.
     */
    var onClickListener: View.OnClickListener? = null

    /**
     * Fields are checked in declared order and the first mismatch returns false; loyaltyIcon is
     * compared with Drawable's own equals.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is PassengerDetailsItem -> false
            _id != other._id -> false
            givenName != other.givenName -> false
            action != other.action -> false
            isAdult != other.isAdult -> false
            infantName != other.infantName -> false
            contactPhone != other.contactPhone -> false
            contactEmail != other.contactEmail -> false
            loyaltyProgram != other.loyaltyProgram -> false
            loyaltyIcon != other.loyaltyIcon -> false
            loyaltyColor != other.loyaltyColor -> false
            loyaltyTier != other.loyaltyTier -> false
            loyaltyMemberId != other.loyaltyMemberId -> false
            expandable != other.expandable -> false
            isEditable != other.isEditable -> false
            notice != other.notice -> false
            else -> true
        }
    }

    /**
     * Folds the same fields that equals compares, using a factor of 31, and a null field adds 0,
     * so equal items always get equal hashes; for example, with id hash h and givenName hash g,
     * the value after two steps is 31*h+g.
     */
    override fun hashCode(): Int {
        var result = _id.hashCode()
        result = 31 * result + givenName.hashCode()
        result = 31 * result + (action?.hashCode() ?: 0)
        result = 31 * result + isAdult.hashCode()
        result = 31 * result + (infantName?.hashCode() ?: 0)
        result = 31 * result + (contactPhone?.hashCode() ?: 0)
        result = 31 * result + (contactEmail?.hashCode() ?: 0)
        result = 31 * result + (loyaltyProgram?.hashCode() ?: 0)
        result = 31 * result + (loyaltyIcon?.hashCode() ?: 0)
        result = 31 * result + (loyaltyColor?.hashCode() ?: 0)
        result = 31 * result + (loyaltyTier?.hashCode() ?: 0)
        result = 31 * result + (loyaltyMemberId?.hashCode() ?: 0)
        result = 31 * result + expandable.hashCode()
        result = 31 * result + isEditable.hashCode()
        result = 31 * result + (notice?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the fields up to expandable; isEditable, notice and onClickListener do not appear in
     * the text.
     */
    override fun toString(): String {
        return "PassengerDetailsItem(_id=$_id, givenName=$givenName, action=$action, isAdult=$isAdult, infantName=$infantName, contactPhone=$contactPhone, contactEmail=$contactEmail, loyaltyProgram=$loyaltyProgram, loyaltyIcon=$loyaltyIcon, loyaltyColor=$loyaltyColor, loyaltyTier=$loyaltyTier, loyaltyMemberId=$loyaltyMemberId, expandable=$expandable)"
    }
}
