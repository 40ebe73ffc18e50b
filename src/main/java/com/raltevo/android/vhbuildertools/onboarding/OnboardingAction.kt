/*
 * Events raised by the onboarding screens; OnboardingViewModel.handleEvent turns each one into an
 * analytics call, and dismiss, login and flight search also close onboarding.
 */
package com.raltevo.android.vhbuildertools.onboarding

import com.raltevo.android.vhbuildertools.journey3.JourneyStep

sealed interface OnboardingAction {
    data class PageChange(val page: JourneyStep) : OnboardingAction
    data class NotificationClick(val pagerAction: () -> Unit) : OnboardingAction
    data object LoginClick : OnboardingAction
    data class DismissClick(val loginIsEnabled: Boolean) : OnboardingAction
    data class NextPress(val page: JourneyStep) : OnboardingAction
    data class GeoLocationClick(val pagerAction: () -> Unit) : OnboardingAction
    data object FlightSearchClick : OnboardingAction
}
