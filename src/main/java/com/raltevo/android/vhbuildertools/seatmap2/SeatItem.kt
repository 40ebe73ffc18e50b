/*
 * Seat cell holding display state (icon, availability, preference, and the passenger's initials
 * and tier) plus a one-shot focus flag. The flag is raised with setPendingFocus and read by
 * consumePendingFocus, which clears it.
 */
package com.raltevo.android.vhbuildertools.seatmap2

import android.graphics.drawable.Drawable
import android.view.View
import com.raltevo.android.vhbuildertools.tiers.VelocityTier

data class SeatItem(
    override val id: String,
    override val spanCount: Int,
    private var onClick: View.OnClickListener? = null,
    val icon: Drawable?,
    val economyX: Boolean,
    val preferred: Boolean,
    val available: Boolean,
    val description: String?,
    val passengerInitials: String?,
    val passengerVelocityTier: VelocityTier?,
    val hasTermsAndConditions: Boolean = false
) : GridItem {
    /**
     * Declared in the body, not the constructor, so equals, hashCode and copy ignore it, and a
     * copied item starts with false.
     */
    private var pendingFocus: Boolean = false

    // Returns whether focus was pending and clears the flag
    fun consumePendingFocus(): Boolean {
        val pendingFocus = this.pendingFocus
        // Clearing only when set means a second consume call returns false until
        // setPendingFocus(true) is called again.
        if (pendingFocus) this.pendingFocus = false

        return pendingFocus
    }

    fun setPendingFocus(value: Boolean) {
        this.pendingFocus = value
    }

}
