/*
 * Builds the Compose screen where a user enters a six-digit one-time code. OtpVerificationScreen
 * collects OtpViewModel's uiState, turns each input change into view-model events, and starts two
 * collectors tied to the lifecycle: one for view-model events and one for state. What it draws
 * comes from that state: a dialog when popupError is set, and a LoadingOverlay driven by
 * loadingState around the input and the screen content. The internal helpers take plain values and
 * callbacks rather than the view model. They lay out the code entry with its inline message and
 * resend row, the verify and try-another-way actions, and the title with the destination shown in
 * semi-bold.
 */
package com.raltevo.android.vhbuildertools.mfa.otp

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import com.raltevo.android.tools.GlaMasker
import com.raltevo.android.vhbuildertools.loginanalytics.ContactType
import com.raltevo.android.vhbuildertools.loginanalytics.TrackScreenView
import com.raltevo.android.vhbuildertools.authentication.AccessToken
import com.raltevo.android.vhbuildertools.authentication.PingErrorCode
import com.raltevo.android.vhbuildertools.buttons.MdkButtons
import com.raltevo.android.vhbuildertools.chips.MdlConfirmDialog
import com.raltevo.android.vhbuildertools.loading.LoadingOverlay
import com.raltevo.android.vhbuildertools.ciam.OtpMessage
import com.raltevo.android.vhbuildertools.buttoncolors.ButtonPalette
import com.raltevo.android.vhbuildertools.loginnavigation.MfaResourceIds
import com.raltevo.android.vhbuildertools.shared.OtpInput
import com.raltevo.android.vhbuildertools.oa.OtpViewModel
import com.raltevo.android.vhbuildertools.typography.applyUnderline
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

/**
 * The navigation and error callbacks go to the event collector, except
 * navigateToDeviceSelectionScreen, which goes only to OtpScreenContent.
 */
@Suppress("detekt.STCyclomaticComplexMethod", "detekt.LongMethod")
@Composable
fun OtpVerificationScreen(
    onLoginSuccess: (AccessToken) -> Unit = {},
    navigateToDeviceSelectionScreen: () -> Unit,
    navigateToCooldownScreen: (Long) -> Unit,
    onNavigateBack: () -> Unit = {},
    onPingError: (PingErrorCode?, String?) -> Unit = { _, _ -> },
    viewModel: OtpViewModel,
) {
    // Reading uiState.value in this body ties recomposition to state changes. The State object
    // itself is passed down so OtpScreenContent can read the latest value.
    val uiState = viewModel.uiState.collectAsState()

    // The analytics map is rebuilt on each recomposition from the current device type, and
    // tracking follows the app the state was made for.
    TrackScreenView(
        "mfa-otp",
        uiState.value.isVaState,
        mutableMapOf(
            "ev.mfaMethod" to ContactType.resolveContactType(uiState.value.deviceTypeForAnalytic),
        ),
    )

    // Remembered across recompositions and starts as true. This one MutableState is shared:
    // OtpInput reads and updates it through updateShowKeyPad, and OtpScreenContent receives it as
    // well.
    val showKeypad = remember { mutableStateOf(true) }
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on eventFlow, so the effect restarts if the view model exposes a different flow
    // instance. repeatOnLifecycle runs the block each time the lifecycle reaches STARTED and
    // cancels it when the lifecycle drops below STARTED, so no events are handled while the screen
    // is stopped.
    LaunchedEffect(viewModel.eventFlow) {
        lifecycleOwner.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            CollectEventsLambda(viewModel, onLoginSuccess, navigateToCooldownScreen, onNavigateBack, onPingError),
        )
    }

    // Keyed on Unit, so the effect launches once per entry into composition. The inner block still
    // restarts on every return to STARTED.
    LaunchedEffect(Unit) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, StateCollectLambda(viewModel))
    }

    // Both spacings are read from the theme during composition and passed to OtpScreenContent as
    // plain Dp values.
    val bottomVerticalSpacing = MDKTheme.spacing.large
    val verticalSpacingBetweenTitleAndComponent = MDKTheme.spacing.small

    // The dialog is composed on every recomposition while popupError is non-null. Its confirm
    // button only calls popupError.ctaAction, so the dialog stays until the state clears
    // popupError.
    val popupError = uiState.value.popupError
    if (popupError != null) {
        MdlConfirmDialog(
            popupError.title,
            popupError.message,
            popupError.ctaLabel,
            confirmAction = { popupError.ctaAction() },
        )
    }
    // On each input change, two events are sent in this order. The first carries the text with the
    // cursor placed after the last character. The second carries whether the length equals 6:
    // "12345" sends false and "123456" sends true. OtpScreenContent returns a function that is
    // invoked with the BoxWithConstraints scope as its receiver.
    LoadingOverlay(
        screenContent = {
            OtpInput(6, onValueChange = { otpValue: String ->
                viewModel.onEvent(OtpEvent.OnOtpValueChanged(TextFieldValue(otpValue, TextRange(otpValue.length))))
                viewModel.onEvent(OtpEvent.OnOtpCompleteChanged(otpValue.length == 6))
            }, showKeypad = showKeypad.value, updateShowKeyPad = {
                showKeypad.value = it
            })
            BoxWithConstraints(
                content = { OtpScreenContent(
                    bottomVerticalSpacing,
                    verticalSpacingBetweenTitleAndComponent,
                    onNavigateBack,
                    viewModel,
                    navigateToDeviceSelectionScreen,
                    uiState,
                    showKeypad,
                )(this) },
            )
        },
        loadingState = uiState.value.loadingState,
    )
}

/**
 * Shows the OTP input component wrapped in a Glassbox masker so sensitive content is hidden from
 * session recording, followed by the inline error and the resend controls.
 */
@Suppress("detekt.LongParameterList")
@Composable
internal fun OtpInputSections(
    titleSpacing: Dp,
    componentSpacing: Dp,
    horizontalPadding: Dp,
    value: TextFieldValue,
    resendTimer: OtpMessage,
    cooldownTimer: OtpMessage,
    previousOtpMessage: String?,
    onOtpInputFocusChanged: (Boolean) -> Unit,
    onOtpValueChanged: (TextFieldValue) -> Unit,
    onResendCode: () -> Unit,
    onUserTappedBackground: () -> Unit,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only the entry component is wrapped in the masker; the inline message and resend row are
        // not. Note the argument mapping: otpComplete receives the focus callback, width receives
        // titleSpacing, and spacing receives horizontalPadding.
        GlaMasker {
            OtpVerificationComponent(
                otpComplete = onOtpInputFocusChanged,
                onValueChange = onOtpValueChanged,
                onDoneClicked = onUserTappedBackground,
                otpValue = value,
                width = titleSpacing,
                spacing = horizontalPadding,
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = MDKTheme.spacing.small),
            horizontalAlignment = Alignment.Start,
        ) {
            // While the cooldown runs, its countdown takes the inline error slot and any previous
            // OTP message is not shown.
            if (!cooldownTimer.isActive) {
                // The branches here read as follows. When isActive is false, the countdown text is
                // shown. When isActive is true and a message is present, that message is shown.
                // When isActive is true and the message is null, nothing is shown.
                InlineErrorLayout(
                    cooldownTimerText(cooldownTimer),
                    horizontalPadding,
                )
            } else if (previousOtpMessage != null) {
                // The start padding is horizontalPadding, the same value passed as spacing to the
                // entry component.
                InlineErrorLayout(previousOtpMessage, horizontalPadding)
            }
        }
        // Setting testTagsAsResourceId exposes the testTag values in this row as resource ids for
        // UI automation. When cooldownTimer is inactive, the row is empty.
        Row(
            horizontalArrangement = Arrangement.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = MDKTheme.spacing.medium,
                ).semantics { testTagsAsResourceId = true },
        ) {
            if (cooldownTimer.isActive) {
                Text(
                    text = stringResource(MfaResourceIds.didNotGetCode),
                    modifier = Modifier
                        .padding(end = MDKTheme.spacing.small)
                        .testTag("didnot_get_the_code?_label"),
                    style = MDKTheme.typography.caption,
                )
            }
            // With the cooldown active, the resend slot is chosen by resendTimer. An inactive
            // resend timer shows its countdown as plain text. An active resend timer shows the
            // underlined, clickable resend link.
            if (!resendTimer.isActive && cooldownTimer.isActive) {
                CooldownText(resendTimerText(resendTimer))
            } else if (cooldownTimer.isActive) {
                Text(
                    text = stringResource(MfaResourceIds.resendCode),
                    style = MDKTheme.typography.caption.applyUnderline(),
                    modifier = Modifier
                        .clickable {
                            // The tap handler checks cooldownTimer.isActive again before calling
                            // onResendCode. A tap therefore does nothing unless that flag reads
                            // true.
                            if (cooldownTimer.isActive) {
                                onResendCode()
                            }
                        }
                        .testTag("resend_code_button"),
                )
            }
        }
    }
}

/**
 * Generates the cooldown countdown text using localized resources, templating the minute and second placeholders.
 */
@Composable
private fun cooldownTimerText(timer: OtpMessage) = if (timer.minutes > 0) {
    // The minutes-and-seconds template is used only when minutes is above zero. For example, 2
    // minutes 5 seconds passes both values, while 0 minutes 45 seconds passes only 45. Zero or
    // negative minutes fall through to the seconds-only template.
    stringResource(MfaResourceIds.cooldownTimerMinutesSeconds, timer.minutes, timer.seconds)
} else {
    stringResource(MfaResourceIds.cooldownTimerSeconds, timer.seconds)
}

/**
 * Produces the resend-timer label, mirroring [cooldownTimerText] but tailored to the resend action copy.
 */
@Composable
private fun resendTimerText(timer: OtpMessage) = if (timer.minutes > 0) {
    // The branching matches cooldownTimerText: 1 minute 30 seconds fills both placeholders, while
    // 0 minutes 9 seconds fills only seconds.
    stringResource(MfaResourceIds.resendTimerMinutesSeconds, timer.minutes, timer.seconds)
} else {
    stringResource(MfaResourceIds.resendTimerSeconds, timer.seconds)
}

/**
 * Renders a countdown label in semi-bold text.
 */
@Composable
private fun CooldownText(cooldownTimerText: String) {
    // The style copies the theme caption, overriding the colour and weight and resetting
    // letterSpacing to Unspecified.
    Text(
        text = cooldownTimerText,
        style = MDKTheme.typography.caption.copy(
            color = ButtonPalette.GreyScale.shade5,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = TextUnit.Unspecified,
        ),
    )
}

/**
 * Shows inline error text beneath the OTP entry, such as the cooldown countdown or the last error message.
 */
@Composable
private fun InlineErrorLayout(
    previousOtpMessage: String,
    verticalSpaceBetweenTitleAndComponent: Dp,
) {
    // The second parameter is applied as start padding, whatever its name suggests.
    Text(
        previousOtpMessage,
        style = MDKTheme.typography.caption.copy(
            color = ButtonPalette.PinkScale.shade3,
        ),
        modifier = Modifier.padding(
            start = verticalSpaceBetweenTitleAndComponent,
        ),
    )
}

/**
 * Renders the Verify button and the link to verify another way.
 */
@Composable
internal fun OtpButtonsLayout(
    verifyAction: () -> Unit,
    onOtherWayToVerifyTapped: () -> Unit,
    otpFieldError: Boolean,
    showRemainingAttemptsError: Boolean,
) {
    // The verify button and the link are centred and separated by the theme's medium spacing.
    // testTagsAsResourceId makes the link's testTag visible to UI automation.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(MDKTheme.spacing.medium),
        modifier = Modifier
            .semantics { testTagsAsResourceId = true },
    ) {
        // The button's loading flag comes from otpFieldError, and its enabled flag comes from
        // showRemainingAttemptsError.
        MdkButtons.primaryButton(
            text = stringResource(MfaResourceIds.verifyButton),
            onClick = {
                verifyAction.invoke()
            },
            loading = otpFieldError,
            enabled = showRemainingAttemptsError,
        )
        Text(
            text = stringResource(MfaResourceIds.tryAnotherWay),
            style = MDKTheme.typography.body.copy(
                color = MDKTheme.colors.primary,
            ),
            modifier = Modifier
                .clickable {
                    // This only forwards the tap; where the user goes next is decided by the
                    // caller's callback.
                    onOtherWayToVerifyTapped()
                }
                .testTag("verify_try_another_way_button"),
        )
    }
}

/**
 * Shows the OTP title and the message naming where the code was sent, with the destination in semi-bold.
 */
@Composable
internal fun OtpVerificationText(destination: String) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(MfaResourceIds.otpVerificationTitle),
            style = MDKTheme.typography.headline.copy(
                color = ButtonPalette.GreyScale.shade5,
            ),
            modifier = Modifier.padding(
                bottom = MDKTheme.spacing.medium,
            ),
        )
        Text(
            text = buildAnnotatedString {
                // The prefix and the destination are concatenated directly, so any space between
                // them must already end the prefix string.
                val partialText = stringResource(MfaResourceIds.otpSentToPrefix) + destination
                // indexOf returns the first match, so if the prefix itself contains the
                // destination text, the bold span lands there instead. With a 13-character prefix
                // and a 10-character destination, the span covers 13 to 23. An empty destination
                // gives an empty span at 0.
                val startBoldIndex = partialText.indexOf(destination)
                val endBoldIndex = startBoldIndex.plus(destination.length)
                append(partialText)
                addStyle(
                    SpanStyle(
                        color = ButtonPalette.GreyScale.shade7,
                        fontWeight = FontWeight.SemiBold, // Bold weight for the specific part
                    ),
                    start = startBoldIndex,
                    end = endBoldIndex,
                )
            },
            style = MDKTheme.typography.body.copy(
                color = ButtonPalette.GreyScale.shade5,
            ),
            textAlign = TextAlign.Center,
        )
    }
}
