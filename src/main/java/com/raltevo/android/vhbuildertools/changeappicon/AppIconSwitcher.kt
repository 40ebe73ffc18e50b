package com.raltevo.android.vhbuildertools.changeappicon

import android.content.Context
import com.raltevo.android.vhbuildertools.appicon.AppIcon

/**
 * Wrapper for PackageManager for switching the launcher icon.
 */
interface AppIconSwitcher {

    /**
     * Load icons corresponding to the app
     */
    fun loadIcons()

    /**
     * Set the launcher icon to [icon]
     * @param context valid context to perform operations with
     * @param icon the appicon variant which should be activated
     */
    fun setIcon(context: Context, icon: AppIcon)

    /**
     * Unregister any handlers referencing Android-run classes
     */
    fun unregister()
}
