package com.raltevo.android.vhbuildertools.session

/**
 * The settings that a settings presentation is shown with (presentation2.SettingsPresentation).
 */
interface SessionSettings
