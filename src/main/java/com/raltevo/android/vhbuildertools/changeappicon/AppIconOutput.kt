package com.raltevo.android.vhbuildertools.changeappicon

import com.raltevo.android.vhbuildertools.appicon.AppIconAlias

/**
 * Callbacks from the icon switcher back to the presenter; each result is reported through one of
 * these.
 */
interface AppIconOutput {

    /**
     * Notify view that we received an icon lookup
     */
    fun showIcons(icons: List<AppIconAlias>)

    /**
     * Notify view that an icon change has occurred
     */
    fun onIconChanged()

    /**
     * Notify view that an error occurred.
     */
    fun onError(error: Throwable)
}
