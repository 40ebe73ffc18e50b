/*
 * Builds the Compose login screen. LoginScreen connects a LoginViewModel's state flow and event
 * flow to lifecycle-bound collectors, sets the status-bar style, tracks the screen view, and then
 * renders a header and LoginContent. Data flows down as LoginScreenState and user input flows back
 * up as LoginAction values sent to viewModel.onEvent, so the composables here keep no login state
 * of their own. The isVaState flag chooses between two visual variants throughout: the header, the
 * status bar, the error text colour, the footer links and the logo.
 */
package com.raltevo.android.vhbuildertools.login2

import android.app.Activity
import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.raltevo.android.tools.GlaMasker
import com.raltevo.android.vhbuildertools.loginanalytics.TrackScreenView
import com.raltevo.android.vhbuildertools.buttons.MdkButtons
import com.raltevo.android.vhbuildertools.ciam.LoginError
import com.raltevo.android.vhbuildertools.ciam.applyDarkStatusBar
import com.raltevo.android.vhbuildertools.ciam.makeStatusBarTransparentDark
import com.raltevo.android.vhbuildertools.dimens.AppDimens
import com.raltevo.android.vhbuildertools.headers.TopBarWithCloseButton
import com.raltevo.android.vhbuildertools.strings.DrawableIds
import com.raltevo.android.vhbuildertools.chips.PasswordTextField
import com.raltevo.android.vhbuildertools.chips.UsernameTextField
import com.raltevo.android.vhbuildertools.notification3.NotificationBanner
import com.raltevo.android.vhbuildertools.notification3.NotificationDisplayModel
import com.raltevo.android.vhbuildertools.buttoncolors.ButtonPalette
import com.raltevo.android.vhbuildertools.loginnavigation.Drawables
import com.raltevo.android.vhbuildertools.loginnavigation.MfaResourceIds
import com.raltevo.android.vhbuildertools.typography.applyUnderline
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.Qa.MDKThemeWrapperByFlag
import com.raltevo.android.vhbuildertools.login.LoginViewModel

/**
 * Draws nothing when error is null. Otherwise the banner type depends on ctaButtonLabelRes. With a
 * label, it uses the button variant, whose tap calls err.ctaButtonTapped(). Without one, it shows
 * the message alone. Both variants share the error icon and ErrorStyleSet.
 */
@Composable
private fun ErrorBanner(error: LoginError?) {
    error?.let { err ->
        val ctaLabelRes = err.ctaButtonLabelRes
        val modifier = Modifier.padding(bottom = MDKTheme.spacing.small)
        val display = if (ctaLabelRes != null) {
            NotificationDisplayModel.WithButton(
                title = null,
                subtitle = err.message,
                iconRes = DrawableIds.errorIcon,
                ctaLabel = ctaLabelRes,
                onCtaClicked = { err.ctaButtonTapped() },
                styleSet = ErrorStyleSet
            )
        } else {
            NotificationDisplayModel.WithoutHeading(
                subtitle = err.message,
                iconRes = DrawableIds.errorIcon,
                styleSet = ErrorStyleSet
            )
        }

        NotificationBanner(display, modifier)
    }
}
/**
 * Shows one caption line from a string resource under a field. The text is the palette's darkest
 * red in the brand theme and white otherwise.
 */
@Composable
private fun InlineErrorLayout(@StringRes messageRes: Int, isBrandTheme: Boolean) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(
            MDKTheme.spacing.tiny
        ),
    ) {
        Text(
            text = stringResource(id = messageRes),
            style = MDKTheme.typography.caption.copy(
                color = if (isBrandTheme) ButtonPalette.RedScale.darkest else Color.White,
            ),
        )
    }
}

/**
 * Stacks the body top to bottom in this order: description, error banner, the two input fields,
 * the cannot-login link, and the button group. Every interaction is reported only through
 * onAction, except the focus callback, which is passed on to the fields.
 */
@Composable
private fun LoginBodyContent(
    onAction: (LoginAction) -> Unit,
    onInputIncompleteFocus: () -> Unit,
    uiState: LoginScreenState,
    manager: FocusManager,
    context: Context
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = MDKTheme.spacing.large)
            .padding(bottom = MDKTheme.spacing.small),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = stringResource(id = MfaResourceIds.loginDescription),
            modifier = Modifier.padding(bottom = MDKTheme.spacing.small),
            color = MDKTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = MDKTheme.typography.body,
        )

        ErrorBanner(uiState.error)
        // The same uiState is passed as both uiState and focusUiState. As a result, the focus
        // checks in the fields read the same snapshot that draws them.
        LoginTextFields(
            onAction = onAction,
            onInputIncompleteFocus = { onInputIncompleteFocus() },
            uiState = uiState,
            focusUiState = uiState,
            manager = manager,
            context = context,
        )

        Row(
            modifier = Modifier
                .padding(bottom = MDKTheme.spacing.small)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(id = MfaResourceIds.cannotLogin),
                modifier = Modifier.clickable { onAction(LoginAction.CannotLoginClicked) },
                color = MDKTheme.colors.textPrimary,
                style = MDKTheme.typography.caption.applyUnderline(),
            )
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(MDKTheme.spacing.itemSpacing),
            horizontalAlignment = Alignment.Start,
        ) {
            // Maps loadingState to the primary button. NONE shows the login label. LOADING keeps
            // the login label and sets loading. SUCCESS shows the success label with a Done icon.
            val primaryCtaText = if (uiState.loadingState == LoadState.SUCCESS) {
                stringResource(id = MfaResourceIds.loginSuccessButton)
            } else {
                stringResource(id = MfaResourceIds.loginButton)
            }
            MdkButtons.primaryButton(
                text = primaryCtaText,
                startIcon = if (uiState.loadingState == LoadState.SUCCESS) Icons.Default.Done else null,
                loading = uiState.loadingState == LoadState.LOADING,
                onClick = {
                    // Ignore taps while a login is running or already done
                    if (uiState.loadingState == LoadState.NONE) {
                        // Clearing focus with force set to true releases focus from the fields
                        // before login is requested. A focused field would otherwise stay focused
                        // while the request runs.
                        manager.clearFocus(true)
                        onAction(LoginAction.LoginButtonClicked)
                    }
                },
            )

            MdkButtons.secondaryButton(
                text = stringResource(id = MfaResourceIds.joinButton),
                onClick = { onAction(LoginAction.JoinButtonClicked) },
            )
        }
    }
}
@Composable
internal fun LoginContent(
    uiState: LoginScreenState,
    onAction: (LoginAction) -> Unit,
    onInputIncompleteFocus: () -> Unit,
    context: Context
) {
    // The focus manager is read once here and passed down. The login button and the text fields
    // therefore act on the same instance.
    val manager = LocalFocusManager.current
    // fillMaxHeight comes before verticalScroll, so the column is at least as tall as the space
    // available. That lets SpaceBetween push the footer to the bottom on tall screens, while
    // longer content can still scroll.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        LoginBodyContent(onAction, { onInputIncompleteFocus() }, uiState, manager, context)
        LoginFooterContent(
            isBrandTheme = uiState.isVaState,
            onTermsOfUse = { onAction(LoginAction.TermsOfUseClicked) },
            onPrivacyPolicy = { onAction(LoginAction.PrivacyPolicyClicked) },
        )
    }
}


/**
 * Draws the legal links and the brand logo at the bottom, padded above the navigation bar.
 * onPrivacyPolicy defaults to a no-op because its link exists only in the brand theme.
 */
@Composable
private fun LoginFooterContent(
    isBrandTheme: Boolean,
    onTermsOfUse: () -> Unit,
    onPrivacyPolicy: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .padding(bottom = MDKTheme.spacing.large)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.spacedBy(MDKTheme.spacing.extraLarge),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(MDKTheme.spacing.large),
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(id = MfaResourceIds.termsOfUse),
                modifier = Modifier.clickable(onClick = onTermsOfUse),
                color = MDKTheme.colors.textPrimary,
                style = MDKTheme.typography.caption.applyUnderline(),
            )
            // The privacy-policy link appears only when isBrandTheme is true. In the other theme,
            // only terms of use is shown.
            if (isBrandTheme) {
                Text(
                    text = stringResource(id = MfaResourceIds.privacyPolicy),
                    modifier = Modifier.clickable(onClick = onPrivacyPolicy),
                    color = MDKTheme.colors.textPrimary,
                    style = MDKTheme.typography.caption.applyUnderline(),
                )
            }
        }
        // The aspect ratio comes from the painter's intrinsic size, so the logo keeps its
        // proportions at any width. For example, a 300 by 100 drawable gives a ratio of 3.0.
        val logo = painterResource(id = if (isBrandTheme) Drawables.logoBrand else Drawables.logoDefault)
        Image(
            painter = logo,
            contentDescription = null,
            modifier = Modifier
                .aspectRatio(logo.intrinsicSize.width / logo.intrinsicSize.height)
                .padding(horizontal = MDKTheme.spacing.medium),
        )
    }
}
/**
 * Connects the view model to navigation and rendering. Every navigation target arrives as a
 * callback, so this function never navigates by itself. The view model's events and results are
 * collected in lifecycle-aware effects, and its UI state drives recomposition of the whole screen.
 */
@Composable
internal fun LoginScreen(
    navigateToOtpScreen: () -> Unit,
    navigateToDeviceSelectionScreen: () -> Unit,
    navigateToJoin: () -> Unit,
    navigateToTermsOfUse: () -> Unit,
    navigateToPrivacyPolicy: () -> Unit,
    navigateToHelp: () -> Unit,
    onGuestClicked: () -> Unit,
    onLoginSuccess: () -> Unit,
    openExternalBrowser: (String) -> Unit,
    viewModel: LoginViewModel
) {
    val context = LocalContext.current
    val eventsFlow = viewModel.events
    val lifecycleOwner = androidx.lifecycle.compose.LocalLifecycleOwner.current
    // Screen events are only handled while the screen is at least started
    LaunchedEffect(eventsFlow) {
        // repeatOnLifecycle cancels the block when the lifecycle falls below STARTED and starts it
        // again on the next start. This effect is keyed on eventsFlow, so a new flow instance
        // restarts collection. The block built by LoginStateCollectJob receives every navigation
        // callback.
        lifecycleOwner.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            LoginStateCollectJob(
                viewModel,
                onLoginSuccess,
                onGuestClicked,
                navigateToJoin,
                navigateToTermsOfUse,
                navigateToPrivacyPolicy,
                navigateToDeviceSelectionScreen,
                navigateToOtpScreen,
                navigateToHelp,
                openExternalBrowser,
            ),
        )
    }

    // Keyed on Unit, so this effect is launched once while the screen stays in composition. It
    // follows the same STARTED rule with a block built only from the view model.
    LaunchedEffect(Unit) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, ResultCollectJob(viewModel))
    }

    // The DisposableEffectResult comes from ActivityDisposableEffect(context). Its dispose step
    // runs when LoginScreen leaves composition.
    DisposableEffect(key1 = Unit) {
        ActivityDisposableEffect(context)
    }
    // collectAsState subscribes to the state flow. Each new emission recomposes every reader of
    // uiState.value below.
    val uiState = viewModel.uiStateFlow.collectAsState()
    // The screen is tracked under the fixed name "login", together with the current theme flag.
    TrackScreenView(
        "login",
        uiState.value.isVaState,
    )

    // The status-bar style is applied during composition, so it runs again on every recomposition.
    // The as? cast means a context that is not an Activity skips the styling.
    if (uiState.value.isVaState) {
        (context as? Activity)?.applyDarkStatusBar()
    } else {
        (context as? Activity)?.makeStatusBarTransparentDark()
    }
    // Status-bar padding is added only in the brand theme. The background and full-size fill apply
    // in both themes.
    Column(
        modifier = Modifier
            .then(if (uiState.value.isVaState) Modifier.statusBarsPadding() else Modifier)
            .background(MDKTheme.colors.background)
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        LoginScreenHeader(
            isBrandTheme = uiState.value.isVaState,
            onClose = { viewModel.onEvent(LoginAction.GuestButtonClicked) },
        )
        LoginContent(
            uiState = uiState.value,
            onAction = viewModel::onEvent,
            onInputIncompleteFocus = { viewModel.loginWithSavedCredentials() },
            context = context,
        )
    }
}

/**
 * In the brand theme, reserves space for the system bars and then shows a close bar. Otherwise it
 * delegates to MDKThemeWrapperByFlag with the flag false and a lambda shared through
 * LoginScreenSingletons.
 */
@Composable
internal fun LoginScreenHeader(isBrandTheme: Boolean, onClose: () -> Unit = {}) {
    if (isBrandTheme) {
        Spacer(modifier = Modifier.windowInsetsTopHeight(WindowInsets.systemBars))
        TopBarWithCloseButton(
            onClosePressed = { onClose() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = MDKTheme.spacing.extraLarge,
                    end = MDKTheme.spacing.extraLarge,
                    bottom = MDKTheme.spacing.large,
                ),
        )
    } else {
        MDKThemeWrapperByFlag(
            false,
            LoginScreenSingletons.topAppBarLambda,
        )
    }
}

/**
 * Emits two sibling columns, member number then password, straight into the caller's column. Each
 * field reports edits as LoginAction values and shows its own inline error beneath it.
 */
@Composable
private fun LoginTextFields(
    onAction: (LoginAction) -> Unit,
    onInputIncompleteFocus: () -> Unit,
    uiState: LoginScreenState,
    focusUiState: LoginScreenState,
    manager: FocusManager,
    context: Context
) {
    Column(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .padding(
                bottom = if (uiState.hasVelocityError) {
                    MDKTheme.spacing.large
                } else {
                    MDKTheme.spacing.small
                },
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Scaling is a draw-time transform around the centre and does not change the measured
        // size. For example, a field 56dp tall draws at 44.8dp but still occupies 56dp in the
        // layout.
        Box(
            modifier = Modifier.scale(
                scaleX = 1f,
                scaleY = 0.8f,
            ),
            contentAlignment = Alignment.TopStart,
        ) {
            GlaMasker {
                // The border uses the theme error colour when hasVelocityError is true and the
                // divider colour otherwise. The focus handler fires only when the field gains
                // focus and focusUiState.isInputIncomplete is true. The keyboard is numeric, Next
                // moves focus onward, and digitsOnly is set.
                UsernameTextField(
                    title = stringResource(id = MfaResourceIds.memberNumberHint),
                    usernameValue = uiState.velocityNumber,
                    onValueChangeAction = { onAction(LoginAction.OnVelocityNumberChanged(it)) },
                    modifier = Modifier
                        .border(
                            BorderStroke(
                                MDKTheme.dimens.strokeWidth,
                                if (uiState.hasVelocityError) {
                                    MDKTheme.colors.error
                                } else {
                                    MDKTheme.colors.divider
                                },
                            ),
                            shape = RoundedCornerShape(MDKTheme.dimens.cornerRadius),
                        )
                        .onFocusChanged { if (it.hasFocus && focusUiState.isInputIncomplete) onInputIncompleteFocus() }
                        .testTag("velocity_number_input_text"),
                    options = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Next,
                    ),
                    digitsOnly = true,
                )
            }
        }
        // The inline message shows when the number is empty or incorrect, whatever the value of
        // hasVelocityError.
        if (uiState.velocityNumberEmpty || uiState.velocityNumberIncorrect) {
            InlineErrorLayout(messageRes = MfaResourceIds.memberNumberError, isBrandTheme = uiState.isVaState)
        }
    }
    // Password input
    Column(
        modifier = Modifier
            .semantics { testTagsAsResourceId = true }
            .padding(bottom = if (uiState.passwordEmpty) MDKTheme.spacing.large else MDKTheme.spacing.small),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier.scale(
                scaleX = 1f,
                scaleY = 0.8f,
            ),
            contentAlignment = Alignment.TopStart,
        ) {
            GlaMasker {
                // Every edit sends OnVelocityPasswordChanged. A non-empty value also sends
                // PasswordNotEmpty afterwards, and an empty value sends only the change. The
                // keyboard's Done action sends LoginButtonClicked directly.
                PasswordTextField(
                    modifier = Modifier
                        .border(
                            BorderStroke(
                                MDKTheme.dimens.strokeWidth,
                                if (uiState.passwordEmpty) {
                                    // An empty password colours the border with the palette's
                                    // darkest red rather than the theme error colour used for the
                                    // member number.
                                    ButtonPalette.RedScale.darkest
                                } else {
                                    MDKTheme.colors.divider
                                },
                            ),
                            shape = RoundedCornerShape(MDKTheme.dimens.cornerRadius),
                        )
                        .onFocusChanged { if (it.hasFocus && focusUiState.isInputIncomplete) onInputIncompleteFocus() }
                        .testTag("velocity_password_input_text"),
                    passwordValue = uiState.velocityPassword,
                    actions = KeyboardActions(onDone = { onAction(LoginAction.LoginButtonClicked) }),
                    onValueChange = {
                        onAction(LoginAction.OnVelocityPasswordChanged(it))
                        if (it.isNotEmpty()) onAction(LoginAction.PasswordNotEmpty)
                    },
                )
            }
        }
        // passwordEmpty drives this message, the border colour and the larger bottom padding
        // together.
        if (uiState.passwordEmpty) {
            InlineErrorLayout(messageRes = MfaResourceIds.passwordError, isBrandTheme = uiState.isVaState)
        }
    }
}
