/*
 * Presentation holding NavigationSettings; its NavigationEventListener is also passed to the base
 * as the listener. Reading the lateinit eventHandler before it is assigned throws.
 */
package com.raltevo.android.vhbuildertools.presentation2

import com.raltevo.android.vhbuildertools.navigation.NavigationEventHandler
import com.raltevo.android.vhbuildertools.navigation.NavigationEventListener
import com.raltevo.android.vhbuildertools.navigation.NavigationSettings

class OptionsPresentation(
    val settings: NavigationSettings,
    val eventListener: NavigationEventListener
) : Presentation<OptionsPresentation>(eventListener) {
    internal lateinit var eventHandler: NavigationEventHandler
}
