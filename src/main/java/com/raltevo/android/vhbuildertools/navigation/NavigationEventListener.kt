package com.raltevo.android.vhbuildertools.navigation

import com.raltevo.android.vhbuildertools.presentation2.OptionsPresentation
import com.raltevo.android.vhbuildertools.presentation2.PresentationListener

/**
 * Hears an options presentation's events; it is the presentation's listener too.
 */
interface NavigationEventListener : PresentationListener<OptionsPresentation>
