/*
 * Shows the optimisation onboarding pager as a full-screen dialog that back press and outside taps
 * cannot close, and turns each pager callback into an OnboardingAction sent to one event handler.
 * The screen state supplies the onboarding type and login status, while enableLogin and enableSkip
 * pass straight through to the pager. The dialog stays up while this composable is composed, so
 * closing it is up to the caller reacting to the actions.
 */
package com.raltevo.android.vhbuildertools.onboarding

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeGestures
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.compose.ui.zIndex
import com.raltevo.android.vhbuildertools.journey3.OptimisationOnboardingPagerScreen

/**
 * Callbacks with a value (notification, geolocation, page change, next press) wrap it unchanged in
 * the matching action; login and flight search send parameterless actions.
 */
@Composable
fun OptimisationOnboardingViewAsPopUp(
    state: ScreenState.Content,
    enableLogin: Boolean,
    enableSkip: Boolean,
    onOptimisationOnboardingEvent: (OnboardingAction) -> Unit,
    modifier: Modifier = Modifier,
) {


    // With usePlatformDefaultWidth off, the content can span the full screen width, and Inherit
    // takes the secure flag from the parent window; onDismissRequest points at a no-op, so a
    // dismiss request leaves the dialog open.
    Dialog(
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            securePolicy = SecureFlagPolicy.Inherit,
            usePlatformDefaultWidth = false
        ),
        onDismissRequest = ::doNothing,
    ) {
        // Bottom padding equal to the safe-gesture inset keeps the pager clear of the system
        // gesture area, and zIndex 10 draws the box above lower-index siblings.
        Box(
            modifier = modifier
                .fillMaxSize()
                .padding(
                    bottom = WindowInsets.safeGestures
                        .asPaddingValues()
                        .calculateBottomPadding()
                )
                .zIndex(10f),
            contentAlignment = Alignment.Center,
        ) {
            // DismissClick carries state.loginIsEnabled from the current state, not the
            // enableLogin parameter, so the two values may differ.
            OptimisationOnboardingPagerScreen(
                onboardingType = state.onboardingType,
                enableLogin = enableLogin,
                enableSkip = enableSkip,
                userIsLoggedIn = state.userIsLoggedIn,
                onNotificationClick = {
                    onOptimisationOnboardingEvent(
                        OnboardingAction.NotificationClick(
                            it
                        )
                    )
                },
                onGeolocationClick = {
                    onOptimisationOnboardingEvent(
                        OnboardingAction.GeoLocationClick(
                            it
                        )
                    )
                },
                onFlightSearchClick = {
                    onOptimisationOnboardingEvent(
                        OnboardingAction.FlightSearchClick
                    )
                },
                onLoginClick = { onOptimisationOnboardingEvent(OnboardingAction.LoginClick) },
                onDismissClick = {
                    onOptimisationOnboardingEvent(
                        OnboardingAction.DismissClick(
                            state.loginIsEnabled
                        )
                    )
                },
                onPageChange = {
                    onOptimisationOnboardingEvent(
                        OnboardingAction.PageChange(
                            it
                        )
                    )
                },
                onNextPress = {
                    onOptimisationOnboardingEvent(
                        OnboardingAction.NextPress(it)
                    )
                },
            )
        }
    }

}

// Dismiss requests are ignored.
private fun doNothing() {

}
