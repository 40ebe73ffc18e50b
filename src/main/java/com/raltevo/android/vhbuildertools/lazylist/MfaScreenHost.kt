/*
 * Renders the MFA method-selection screen: a header with a close button, a lazy list of the user's
 * MFA devices and a contact section, all inside a loading overlay that can also show an error
 * dialog. MFAMethodScreen reads uiState from MfaSelectionViewModel and passes it to the private
 * layouts. Those layouts turn taps into MfaEvent values sent through viewModel.onEvent. Two
 * lifecycle-bound coroutines run while the screen is at least STARTED: one routes view-model
 * effects to the caller's callbacks, the other runs StateCollectJob against the view model. The
 * system back press is swallowed, so only the header's close button reaches onBackClicked.
 */
package com.raltevo.android.vhbuildertools.lazylist

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.OpenInNew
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
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.raltevo.android.vhbuildertools.authentication.MFADevice
import com.raltevo.android.vhbuildertools.authentication.PingErrorCode
import com.raltevo.android.vhbuildertools.buttoncolors.ButtonPalette
import com.raltevo.android.vhbuildertools.buttons.MdkButtons
import com.raltevo.android.vhbuildertools.chips.MdlConfirmDialog
import com.raltevo.android.vhbuildertools.ciam.PopupData
import com.raltevo.android.vhbuildertools.headers.TopBarWithCloseButton
import com.raltevo.android.vhbuildertools.loading.LoadingOverlay
import com.raltevo.android.vhbuildertools.loginanalytics.TrackScreenView
import com.raltevo.android.vhbuildertools.loginnavigation.MfaResourceIds
import com.raltevo.android.vhbuildertools.mfaselection.MfaSelectionViewModel
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

/**
 * Decides what a tap means from the tapped device's defaultDevice flag: tapping the current
 * default reports a selection, and tapping any other device asks to make it the default.
 * onDefaultDeviceSelected is also passed as setDefault, so MFAMethodButton can take that path
 * directly.
 */
@Composable
private fun MFAButtonLayout(
    devices: List<MFADevice>,
    onDeviceClick: (MFADevice) -> Unit,
    onDefaultDeviceSelected: (MFADevice) -> Unit
) {
    LazyColumn (
        verticalArrangement = Arrangement.spacedBy(MDKTheme.spacing.itemSpacing)
    ){
        // With key = null, rows are identified by position, so reordering or removing devices
        // reuses row state by index. Example: for devices [A (default), B], tapping A calls
        // onDeviceClick(A) and tapping B calls onDefaultDeviceSelected(B).
        items(items = devices, key = null ) { device ->
            MFAMethodButton(
                mfaDevice = device,
                setDefault = onDefaultDeviceSelected,
                onClickAction = { selectedDevice ->
                    if (selectedDevice.defaultDevice) {
                        onDeviceClick(selectedDevice)
                    } else {
                        onDefaultDeviceSelected(selectedDevice)
                    }
                }
            )
        }
    }

}

/**
 * Holds no state and only forwards the button click. The top padding separates this section from
 * the device list above it.
 */
@Composable
private fun MFAContactLayout(onContactUsClick: () -> Unit) {
    Column(
        modifier = Modifier.padding(top = MDKTheme.spacing.sectionSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(MfaResourceIds.mfaContactTitle),
            modifier = Modifier.padding(bottom = MDKTheme.spacing.itemSpacing),
            style = MDKTheme.typography.title.copy(color = ButtonPalette.TealScale.shade5)
        )
        Text(
            text = stringResource(MfaResourceIds.mfaContactDescription),
            modifier = Modifier.padding(bottom = MDKTheme.spacing.blockBottom),
            style = MDKTheme.typography.body.copy(color = ButtonPalette.GreyScale.shade5),
            textAlign = TextAlign.Center
        )
        MdkButtons.primaryButton(
            text = stringResource(MfaResourceIds.mfaContactButton),
            endIcon = Icons.AutoMirrored.Filled.OpenInNew,
            onClick = { onContactUsClick() }
        )
    }
}

/**
 * Emits two sibling children with no container of its own. They are placed by the caller's Column,
 * so they take its spacing and horizontal centering.
 */
@Composable
private fun MFAMethodHeader(onBackClicked: () -> Unit) {
    TopBarWithCloseButton(
        onClosePressed = {  onBackClicked() },
        modifier = Modifier.padding(bottom = MDKTheme.spacing.blockBottom)
    )
    Text(
        text = stringResource(MfaResourceIds.mfaMethodTitle),
        style = MDKTheme.typography.heading.copy(color = ButtonPalette.TealScale.shade5),
        textAlign = TextAlign.Center
    )
}

/**
 * Every callback defaults to a no-op, so a caller wires only the outcomes it handles. The view
 * model is the only required argument, and all UI data comes from its uiState.
 */
@Composable
internal fun MFAMethodScreen(
    onBackClicked: () -> Unit = {},
    onConfirm: () -> Unit = {},
    onCancel: () -> Unit = {},
    onDismiss: () -> Unit = {},
    onTimeoutChanged: (Long) -> Unit = {},
    onSubmitCode: (PingErrorCode, String) -> Unit = { _, _ -> },
    viewModel: MfaSelectionViewModel
) {
    // Consume the system back press so it does nothing on this screen
    BackHandler(enabled = true) {
    }

    // Read once during composition and shared by both effects below. Their collection follows this
    // owner's lifecycle, not the composable's.
    val lifecycleOwner = LocalLifecycleOwner.current

    // Connects to ViewModel effects (navigation events). Collection is cancelled when the screen
    // drops below STARTED and starts again on return, so callbacks never fire while the screen is
    // stopped.
    LaunchedEffect(viewModel.effects) {
        // The effect restarts only when viewModel.effects changes. The callback lambdas given to
        // UiEventCollectJob are the ones from the composition that launched it, so later lambdas
        // from recomposition are not picked up without a key change.
        lifecycleOwner.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            UiEventCollectJob(viewModel, onConfirm, onCancel, onDismiss, onTimeoutChanged, onSubmitCode),
        )
    }

    // Feeds the login states into the view model while the screen is started
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this starts once when the screen enters composition and does not
        // restart if a different viewModel is passed in later.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, StateCollectJob(viewModel))
    }

    // Collects UI state updates
    val uiState by viewModel.uiState.collectAsState()

    // Track screen view for analytics
    TrackScreenView("mfa-selection", uiState.isVaState)

    // The error dialog sits inside screenContent, ahead of the main column, so it is composed
    // together with the screen content under the overlay driven by uiState.loadingState.
    LoadingOverlay(loadingState = uiState.loadingState, screenContent = {

        // Show error dialog if present
        uiState.errorPopup?.let { error: PopupData ->
            MdlConfirmDialog(
                title = error.title,
                description = error.message,
                confirmButtonText = error.ctaLabel,
                confirmAction = { error.ctaAction() }
            )
        }

        // Main content layout
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(horizontal = MDKTheme.spacing.horizontal),
            verticalArrangement = Arrangement.spacedBy(MDKTheme.spacing.contentSpacing),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Adds space equal to the top system-bar inset, so the close button and title are not
            // drawn under the status bar.
            Spacer(modifier = Modifier.windowInsetsTopHeight(WindowInsets.systemBars))
            // Header section (close button and title)
            MFAMethodHeader(onBackClicked = { onBackClicked() })

            // MFA Device buttons
            MFAButtonLayout(
                devices = uiState.devices,
                onDeviceClick = { device ->
                    viewModel.onEvent(MfaEvent.OnUserSelectedDevice(device))
                },
                onDefaultDeviceSelected = { device ->
                    viewModel.onEvent(MfaEvent.OnDefaultDeviceSelected(device))
                }
            )

            // Contact us section
            MFAContactLayout(
                onContactUsClick = {
                    viewModel.onEvent(MfaEvent.OnContactUsClicked)
                }
            )
        }
    })
}
