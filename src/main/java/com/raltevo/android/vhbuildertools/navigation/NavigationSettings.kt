package com.raltevo.android.vhbuildertools.navigation

/**
 * The settings that an options presentation is shown with (presentation2.OptionsPresentation).
 */
interface NavigationSettings
