package com.raltevo.android.vhbuildertools.appicon

import android.graphics.drawable.Drawable

/**
 * The object representing the app icon alias
 *
 * @param id              alias id
 * @param icon            alias icon
 * @param title           alias icon title
 * @param subtitle        alias icon subtitle
 * @param isActiveIcon    true if the alias is currently active
 * @param analyticsValue  value used in analytics
 */
class AppIcon(
    val id: String,
    val icon: Drawable?,
    val title: String?,
    val subtitle: String?,
    val isActiveIcon: Boolean,
    val analyticsValue: String
) {

    /**
     * Identity is the id alone; icon, titles and active state are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is AppIcon) return false

        return other.id == this.id
    }

    /**
     * Kept consistent with equals so sets and maps deduplicate icons by id.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }
}
