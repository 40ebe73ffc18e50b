/*
 * Describes a message block in a list: title, caption, optional icon and tint, button text and
 * colour, a background colour resource and an optional action string. Every field has a default,
 * so callers pass only what they need, and the background defaults to ColorIds.colorRef58.
 * getStatusPair exposes that background inside a nested pair. Equality covers all constructor
 * values but not the click listener.
 */
package com.raltevo.android.vhbuildertools.fare

import android.graphics.drawable.Drawable
import android.view.View
import com.raltevo.android.vhbuildertools.flightfilter.ListItem
import com.raltevo.android.vhbuildertools.strings.ColorIds

class SpecialsParentSizeMessage(
    _id: String,
    val title: String = "",
    val caption: String = "",
    private val showProgress: Boolean = false,
    val icon: Drawable? = null,
    val tint: Int? = null,
    val buttonText: String = "",
    val buttonTextColour: Int = 0,
    private val backgroundColorRes: Int = ColorIds.colorRef58,
    private val action: String? = null,
) : ListItem(_id) {

    /**
     * The constructor parameter _id is not a property, so this copy carries it into equals,
     * hashCode and toString.
     */
    private val messageId: String = _id
    /**
     * Declared in the body rather than the constructor, so equals, hashCode and toString ignore
     * it; two messages differing only in listener compare equal.
     */
    var onClick: View.OnClickListener? = null

    /**
     * Both booleans are fixed at false, so only the colour varies; with defaults this yields
     * (false, (ColorIds.colorRef58, false)).
     */
    fun getStatusPair(): Pair<Boolean, Pair<Int, Boolean>> {
        return Pair(
            false,
            Pair(backgroundColorRes, false)
        )
    }

    fun isShowProgress(): Boolean {
        return showProgress
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpecialsParentSizeMessage) return false
        if (messageId != other.messageId) return false
        if (title != other.title) return false
        if (caption != other.caption) return false
        if (showProgress != other.showProgress) return false
        if (icon != other.icon) return false
        if (tint != other.tint) return false
        if (buttonText != other.buttonText) return false
        if (buttonTextColour != other.buttonTextColour) return false
        if (backgroundColorRes != other.backgroundColorRes) return false
        if (action != other.action) return false
        return true
    }

    /**
     * Uses the same fields in the same order as equals, with null icon, tint or action adding 0.
     */
    override fun hashCode(): Int {
        var result = messageId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + caption.hashCode()
        result = 31 * result + showProgress.hashCode()
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (tint?.hashCode() ?: 0)
        result = 31 * result + buttonText.hashCode()
        result = 31 * result + buttonTextColour.hashCode()
        result = 31 * result + backgroundColorRes.hashCode()
        result = 31 * result + (action?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SpecialsParentSizeMessage(_id=$messageId, title=$title, caption=$caption, showProgress=$showProgress, icon=$icon, tint=$tint, buttonText=$buttonText, buttonTextColour=$buttonTextColour, backgroundColorRes=$backgroundColorRes, action=$action)"
    }


}
