/*
 * Models the terms section of a list: a last-updated text, an expanded flag toggled through
 * isExpanded and setExpanded, and a click listener. Every instance passes an empty id to ListItem,
 * so all Terms items share the same id.
 */
package com.raltevo.android.vhbuildertools.fare

import android.view.View
import com.raltevo.android.vhbuildertools.flightfilter.ListItem

class Terms(
    val lastUpdatedText: String,
    private var expanded :Boolean = false,
    var onClick: View.OnClickListener? = null
): ListItem("") {

    fun isExpanded(): Boolean {
        return expanded
    }

    /**
     * Toggling this changes the results of equals and hashCode, because both include expanded.
     */
    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    /**
     * Includes the expanded flag and the listener, so the same text in another state or with
     * another listener is unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Terms) return false
        if (lastUpdatedText != other.lastUpdatedText) return false
        if (expanded != other.expanded) return false
        if (onClick != other.onClick) return false
        return true
    }

    override fun hashCode(): Int {
        var result = lastUpdatedText.hashCode()
        result = 31 * result + expanded.hashCode()
        result = 31 * result + (onClick?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Terms(lastUpdatedText=$lastUpdatedText, expanded=$expanded, onClick=$onClick)"
    }


}
