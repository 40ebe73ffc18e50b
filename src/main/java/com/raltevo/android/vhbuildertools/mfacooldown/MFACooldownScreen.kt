/*
 * Shows a cooldown screen with a title, a message, a live countdown and a button that leads to
 * device selection. On first composition it asks the view model to start counting down from
 * countdownTime. The view model's state flow drives the timer text, and its event flow, collected
 * only while the lifecycle is at least STARTED, triggers navigation to login. Back presses go to
 * the view model as MfaEvent.BackClicked rather than straight to a navigation callback.
 */
package com.raltevo.android.vhbuildertools.mfacooldown

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.raltevo.android.vhbuildertools.buttoncolors.ButtonPalette
import com.raltevo.android.vhbuildertools.buttons.MdkButtons
import com.raltevo.android.vhbuildertools.ciam.OtpMessage
import com.raltevo.android.vhbuildertools.headers.TopBarWithBackButton
import com.raltevo.android.vhbuildertools.loginnavigation.MfaResourceIds
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.typography.applySemiBold

@Composable
fun MFACooldownScreen(
    viewModel: MfaCooldownViewModel,
    onNavigateToLogin: () -> Unit,
    navigateToDeviceSelectionScreen: () -> Unit,
    countdownTime: Long,
    modifier: Modifier = Modifier
) {
    // Each emission of the view model state recomposes the screen, which is how the timer text
    // refreshes.
    val state by viewModel.state.collectAsState()
    // The constant key means the countdown starts once per entry into composition and is not
    // restarted by recomposition; leaving and re-entering composition starts it again.
    LaunchedEffect(true) {
        viewModel.startCountdown(countdownTime)
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // repeatOnLifecycle cancels collection when the lifecycle drops below STARTED and restarts it
    // on return, so navigation is only invoked while the screen is visible. The effect also
    // restarts if a different events flow is supplied.
    LaunchedEffect(viewModel.events) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.events.collect { event->
                when (event) {
                    // NavigateToLoginScreen is the only effect handled here and maps straight to
                    // the caller's login callback.
                    MfaEffect.NavigateToLoginScreen -> onNavigateToLogin()
                }
            }
        }
    }
    Column(
        modifier =modifier.fillMaxSize().background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The spacer's height follows the system bar insets, so it shrinks to zero where there are
        // no bars.
        Spacer(
            Modifier.windowInsetsTopHeight(WindowInsets.systemBars)
        ) // Pushes content below status bar
        // Back is reported to the view model rather than to a callback, so what happens next
        // depends on how the view model handles BackClicked.
        TopBarWithBackButton(
            title = null,
            titleColor = ButtonPalette.TealScale.shade5,
            onBackPressed = { viewModel.onEvent(MfaEvent.BackClicked) },
            modifier = Modifier.padding(vertical = 16.dp),

            )

        Column(
            modifier = Modifier.padding(
                horizontal = MDKTheme.spacing.horizontal,
                vertical = MDKTheme.spacing.vertical
            ),
            verticalArrangement = Arrangement.spacedBy(MDKTheme.spacing.spacing),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(MDKTheme.spacing.vertical),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = MfaResourceIds.mfaCooldownTitle),
                    textAlign = TextAlign.Center,
                    style = MDKTheme.typography.heading.copy(
                        color = ButtonPalette.TealScale.shade5
                    )
                )

                Text(
                    text = stringResource(id = MfaResourceIds.mfaCooldownMessage),
                    textAlign = TextAlign.Center,
                    style = MDKTheme.typography.body.copy(
                        color = ButtonPalette.GreyScale.shade5
                    )
                )
                // Reads timerData from the latest collected state, so it updates whenever the view
                // model emits new timer values.
                CooldownTimer(state.timerData)

            }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This button calls the navigation callback directly and does not pass through the
                // view model.
                MdkButtons.primaryButton(
                    text = stringResource(id = MfaResourceIds.mfaCooldownDeviceSelectionButton),
                    onClick = navigateToDeviceSelectionScreen
                )
            }

        }
    }
}

/**
 * Shows a fixed label above the remaining time, formatted from the minutes and seconds in
 * timerData.
 */
@Composable
private fun CooldownTimer(timerData: OtpMessage) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = MfaResourceIds.mfaCooldownTimerLabel),
            style = MDKTheme.typography.body.copy(color = ButtonPalette.GreyScale.shade7)
                .applySemiBold()
        )
        Text(
            text = if (timerData.minutes > 0) {
                stringResource(MfaResourceIds.mfaCooldownTimeMinutesSeconds, timerData.minutes, timerData.seconds)
            } else {
                stringResource(MfaResourceIds.mfaCooldownTimeSeconds, timerData.seconds)
            },
            style = MDKTheme.typography.body.copy(color = ButtonPalette.GreyScale.shade7)
                .applySemiBold()
        )

    }

}
