package com.raltevo.android.tools

import com.raltevo.android.tools.plugin.GlassboxExternalPlugin

/**
 * Hands [navController] to the monitor so that it can listen to navigation changes.
 *
 * @param navController something that you use to manage your navigation between composables
 * @param delay delay passed on to the navigation listener
 */
@JvmOverloads
fun navigationObserver(
    navController: Any,
    delay: Int = 700
) {
    // Does nothing when no monitor is set; the delay is passed through unchanged.
    GlassboxExternalPlugin.glaMonitor?.initNavigationListener(navController, delay)
}
