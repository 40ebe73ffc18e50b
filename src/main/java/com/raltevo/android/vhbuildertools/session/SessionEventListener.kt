package com.raltevo.android.vhbuildertools.session

import com.raltevo.android.vhbuildertools.presentation2.PresentationListener
import com.raltevo.android.vhbuildertools.presentation2.SettingsPresentation

/**
 * Hears a settings presentation's events; it is the presentation's listener too.
 */
interface SessionEventListener : PresentationListener<SettingsPresentation>
