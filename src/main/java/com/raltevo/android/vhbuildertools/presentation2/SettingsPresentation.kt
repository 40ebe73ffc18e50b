/*
 * Presentation holding SessionSettings; its SessionEventListener is also passed to the base as the
 * listener. Reading the lateinit eventHandler before it is assigned throws.
 */
package com.raltevo.android.vhbuildertools.presentation2

import com.raltevo.android.vhbuildertools.session.SessionEventHandler
import com.raltevo.android.vhbuildertools.session.SessionEventListener
import com.raltevo.android.vhbuildertools.session.SessionSettings

class SettingsPresentation(
    val settings: SessionSettings,
    val eventListener: SessionEventListener
) : Presentation<SettingsPresentation>(eventListener) {
    internal lateinit var eventHandler: SessionEventHandler
}
