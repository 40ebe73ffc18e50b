package com.raltevo.android.vhbuildertools.navigation

/**
 * Handles an options presentation's events once it is shown (presentation2.OptionsPresentation).
 */
interface NavigationEventHandler
