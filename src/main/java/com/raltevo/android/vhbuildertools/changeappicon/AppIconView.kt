package com.raltevo.android.vhbuildertools.changeappicon

import android.content.Context
import com.raltevo.android.vhbuildertools.appicon.AppIcon

/**
 * Screen contract for the icon picker; context is null once the view is gone, and callers skip
 * work then.
 */
interface AppIconView {

    /**
     * Get the current context
     */
    val context: Context?

    /**
     * Set title on dialog
     */
    fun showTitle(title: String)

    /**
     * Update the list of icons
     */
    fun showIconList(icons: List<AppIcon>)

    /**
     * Announce a short description of the outcome of the user's action,
     * for accessibility services such as screen readers.
     */
    fun showAnnouncement(announcement: String)

    /**
     * Show an alert indicating an error has occurred
     */
    fun showAlert(title: String, details: String, dismiss: String)
}
