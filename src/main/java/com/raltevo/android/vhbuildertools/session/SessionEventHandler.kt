package com.raltevo.android.vhbuildertools.session

/**
 * Handles a settings presentation's events once it is shown (presentation2.SettingsPresentation).
 */
interface SessionEventHandler
