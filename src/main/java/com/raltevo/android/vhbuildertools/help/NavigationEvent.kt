/*
 * Destinations the view model asks the UI to open; NavigationCollectorLambda maps each one to a
 * single callback.
 */
package com.raltevo.android.vhbuildertools.help

sealed class NavigationEvent {
    data object NavigateToSupport : NavigationEvent()
    data object NavigateBack : NavigationEvent()
    data object NavigateToForgotVFFNumber : NavigationEvent()
    data object NavigateToForgotPassword : NavigationEvent()
    data object NavigateToContact : NavigationEvent()
}
