/*
 * Draws the OTP verification screen inside a constraints-aware box. It sizes the six code cells
 * from the box's maximum width, then lays out a status-bar spacer, a top bar with a back button,
 * the destination text, the code input section and the action buttons. Every value shown is read
 * from the shared MFAOtpState, and every user action is either sent to the view model as an
 * OtpEvent or handed to a caller callback. showPopupFlag is state owned by the caller, and this
 * code only ever sets it to true.
 */
package com.raltevo.android.vhbuildertools.mfa.otp

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceIn
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.headers.TopBarWithBackButton
import com.raltevo.android.vhbuildertools.ciam.resolveMessage
import com.raltevo.android.vhbuildertools.oa.OtpViewModel

internal class OtpScreenContent(
    private val horizontalPadding: Dp,
    private val verticalSpacing : Dp,
    private val onBackClick: () -> Unit,
    private val viewModel: OtpViewModel,
    private val onOtherWayClick: () -> Unit,
    private val state: State<MFAOtpState>,
    private val showPopupFlag: MutableState<Boolean>,
) : @Composable (BoxWithConstraintsScope) -> Unit {
    @Composable
    override fun invoke(
        boxWithConstraintsScope: BoxWithConstraintsScope,
    ) {
        val boxScope = boxWithConstraintsScope
        val maxWidth = boxScope.maxWidth

        // Six OTP cells share the width left after the side padding and the gaps
        val availableWidth = maxWidth - horizontalPadding * 2
        // For example, maxWidth 360.dp, horizontalPadding 16.dp and verticalSpacing 8.dp give (328
        // − 48) / 6 ≈ 46.7.dp, which stays inside 46..50.dp. At maxWidth 320.dp the raw 40.dp is
        // raised to 46.dp, so a cell never gets narrower than 46.dp or wider than 50.dp.
        val otpInputWidth  = ((availableWidth - verticalSpacing * 6) / 6)
            .coerceIn(46.dp, 50.dp)

        // Each field is drawn 2.dp narrower than its slot, so the 360.dp example gives about
        // 44.7.dp. This reduced width is passed as componentSpacing, while the unreduced width
        // goes in as titleSpacing.
        val otpWidth = otpInputWidth.minus(
            2.dp
        )

        // The outer column paints the theme background over the whole box and keeps its children
        // at the top start.
        Column(
            modifier = Modifier.fillMaxSize().background(
                color = MDKTheme.colors.background
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start

        ) {

            // The spacer takes the height of the system-bar top inset, so the top bar starts below
            // the status bar.
            Spacer(
                modifier = Modifier
                    .windowInsetsTopHeight(WindowInsets.systemBars)
            )

            TopBarWithBackButton(
                onBackPressed = { onBackClick() }
            )

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = horizontalPadding)
                    .padding(
                        top = MDKTheme.spacing.large,
                    ),
                verticalArrangement = Arrangement.spacedBy(
                    MDKTheme.spacing.medium
                ),
                horizontalAlignment = Alignment.CenterHorizontally
            ){

                OtpVerificationText(
                    destination = state.value.target,
                )

                // Each state.value read here happens during composition, so any change to
                // MFAOtpState recomposes this block with the new values.
                val isOtpComplete = state.value.otpValue
                val currentTime = state.value.resendTimerData
                val cooldownLeft = state.value.cooldownTimerData
                val error =state.value.pingError
                // This is null when there is no pingError, so no previous-attempt message is
                // passed.
                val errorMessage = error?.resolveMessage()
                OtpInputSections(
                    titleSpacing = otpInputWidth,
                    componentSpacing = otpWidth,
                    horizontalPadding = verticalSpacing,
                    value = isOtpComplete,
                    resendTimer = currentTime,
                    cooldownTimer = cooldownLeft,
                    previousOtpMessage = errorMessage,
                    onOtpInputFocusChanged = {
                        viewModel.onEvent(
                            OtpEvent.OnOtpCompleteChanged(it)
                        )

                    },
                    onOtpValueChanged = {
                        viewModel.onEvent(
                            OtpEvent.OnOtpValueChanged(it)
                        )
                    },
                    onResendCode = {
                        if (!showPopupFlag.value) {
                            // The flag is only ever raised here, and the resend event below is
                            // sent whether or not the flag was already true.
                            showPopupFlag.value = true
                        }
                        viewModel.onEvent(OtpEvent.OnResendOTP)

                    },
                    onUserTappedBackground = {
                        viewModel.onEvent(OtpEvent.OnSubmitOTPTapped)
                    },

                )

                // This submit button and the input section's continue action send the same
                // OnSubmitOTPTapped event, so both follow one submit path.
                OtpButtonsLayout(
                    verifyAction = {
                        viewModel.onEvent(
                            OtpEvent.OnSubmitOTPTapped
                        )
                    },
                    onOtherWayToVerifyTapped = {
                        onOtherWayClick()
                    },
                    otpFieldError = state.value.isLoading,
                    showRemainingAttemptsError = state.value.isSubmitButtonEnabled
                )
            }

        }

    }

}
