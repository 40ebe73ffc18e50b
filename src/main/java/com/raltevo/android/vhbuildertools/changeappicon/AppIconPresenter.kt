package com.raltevo.android.vhbuildertools.changeappicon

import android.os.Bundle
import com.raltevo.android.vhbuildertools.appicon.AppIcon

/**
 * Lifecycle and user actions the icon view forwards; onStart and onResume default to no-ops, so
 * implementers only override what they need.
 */
interface AppIconPresenter {

    /**
     * Notification that the view has been created
     */
    fun onViewCreated(savedInstanceState: Bundle?)

    /**
     * Notification that the view is showing to the user
     */
    fun onStart() {}

    /**
     * Notification that the view is in focus and accepting user interaction
     */
    fun onResume() {}

    /**
     * Switch the launcher icon to [icon]
     */
    fun selectIcon(icon: AppIcon)

    /**
     * Free up resources and reset any pending state
     */
    fun destroy()
}
