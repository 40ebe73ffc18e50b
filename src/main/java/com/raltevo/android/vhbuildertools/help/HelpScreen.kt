/*
 * Builds the login help screen in Jetpack Compose: a header image with a back bar laid over it, a
 * title, and a column of four bordered help buttons. The four help buttons do not navigate
 * themselves; each sends a LoginHelpEvent to the view model. Navigation comes from a
 * lifecycle-bound coroutine keyed on viewModel.navigation, which hands the view model and the
 * callbacks to NavigationCollectorLambda. HelpScreen owns that collection and the layout,
 * HelpScreenButtons stacks the actions, and HelpButton draws one icon-and-label row. The header's
 * back arrow is the one control that calls onBack directly.
 */
package com.raltevo.android.vhbuildertools.help

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.raltevo.android.vhbuildertools.buttoncolors.ButtonPalette
import com.raltevo.android.vhbuildertools.buttoncolors.ColorPalette
import com.raltevo.android.vhbuildertools.loginanalytics.TrackScreenView
import com.raltevo.android.vhbuildertools.headers.TopBarWithBackButton
import com.raltevo.android.vhbuildertools.loginnavigation.Drawables
import com.raltevo.android.vhbuildertools.loginnavigation.MfaResourceIds
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

/**
 * Takes five navigation callbacks and the view model. The callbacks are passed on to the
 * collector, and onBack is also used by the header's back arrow.
 */
@Composable
fun HelpScreen(
    onBack: () -> Unit,
    onForgotPassword: () -> Unit,
    onForgotVFFNumber: () -> Unit,
    onVisitMemberSupport: () -> Unit,
    onContactSupportClicked: () -> Unit,
    viewModel: LoginHelpViewModel
) {

    // Read during composition so the effect below ties collection to the lifecycle of whatever
    // owner hosts this screen.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Used as the effect key. While the view model keeps returning the same object, recompositions
    // leave the running collection alone. A different object cancels it and starts a new one.
    val navigation = viewModel.navigation

    // repeatOnLifecycle suspends for as long as this effect stays in composition. It starts the
    // block on each rise to STARTED and cancels it on each drop below. For example, backgrounding
    // the app stops collection and returning to it starts collection again. Leaving composition
    // cancels everything.
    LaunchedEffect(navigation) {
        // Navigation events are handled only while the screen is at least started
        lifecycleOwner.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            NavigationCollectorLambda(
                viewModel,
                onVisitMemberSupport,
                onBack,
                onForgotVFFNumber,
                onForgotPassword,
                onContactSupportClicked
            )
        )
    }

    // Reports a view of the "login-help" screen for the app the view model was made for.
    TrackScreenView(
        screenName = "login-help",
        isVa = viewModel.isVAApp
    )

    // Top arrangement stacks content from the top edge. Centred horizontal alignment is what
    // centres the title under the header.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // Box layers its children, so the back bar is drawn over the header image, with both
        // pinned to the top-left.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // FillWidth scales the image to the screen width and lets its height follow the aspect
            // ratio. A null description marks it as decorative for accessibility services.
            Image(
                painter = painterResource(id = Drawables.helpHeader),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
            // The top padding equals the system bar inset, so the arrow clears the status bar
            // while the image still draws behind it. A transparent background keeps the image
            // visible under the bar.
            TopBarWithBackButton(
                onBackPressed = {
                    onBack()
                },
                modifier = Modifier.padding(top = WindowInsets.systemBars.asPaddingValues().calculateTopPadding()),
                backgroundColor = Color.Transparent,
                iconColor = ButtonPalette.TealScale.shade5
            )
        }
        // Padded only at the bottom, to separate the title from the buttons below.
        Text(
            text = stringResource(id = MfaResourceIds.helpTitle),
            modifier = Modifier
                .padding(bottom = MDKTheme.spacing.bottom),
            style = MDKTheme.typography.heading.copy(color = ColorPalette.skyBlue)
        )
        // Each tap only posts an event. Any screen change depends on the view model emitting on
        // navigation, which the effect above collects.
        HelpScreenButtons(
            onForgotPasswordClicked = {
                viewModel.onEvent(LoginHelpEvent.ForgotPasswordClicked)
            },
            onForgotVFFNumberClicked = {
                viewModel.onEvent(LoginHelpEvent.ForgotVelocityNumberClicked)
            },
            onVisitMemberSupportClicked = {
                viewModel.onEvent(LoginHelpEvent.VisitMemberSupportClicked)
            },
            onContactSupportClicked = {
                viewModel.onEvent(LoginHelpEvent.ContactSupportClicked)
            }
        )
    }
}

/**
 * Lays out the four actions in fixed order, inset horizontally, with even vertical gaps from
 * spacedBy, and aligned to the start edge.
 */
@Composable
private fun HelpScreenButtons(
    onForgotPasswordClicked: () -> Unit,
    onForgotVFFNumberClicked: () -> Unit,
    onVisitMemberSupportClicked: () -> Unit,
    onContactSupportClicked: () -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(horizontal = MDKTheme.spacing.horizontal),
        verticalArrangement = Arrangement.spacedBy(MDKTheme.spacing.vertical),
        horizontalAlignment = Alignment.Start
    ) {
        HelpButton(
            iconId = Drawables.forgotPasswordIcon,
            label = stringResource(id = MfaResourceIds.forgotPasswordLabel),
            onClick = { onForgotPasswordClicked() }
        )
        HelpButton(
            iconId = Drawables.forgotVffNumberIcon,
            label = stringResource(id = MfaResourceIds.forgotVffNumberLabel),
            onClick = { onForgotVFFNumberClicked() }
        )
        HelpButton(
            iconId = Drawables.memberSupportIcon,
            label = stringResource(id = MfaResourceIds.memberSupportLabel),
            onClick = { onVisitMemberSupportClicked() }
        )
        HelpButton(
            iconId = Drawables.contactSupportIcon,
            label = stringResource(id = MfaResourceIds.contactSupportLabel),
            onClick = { onContactSupportClicked() }
        )
    }
}

/**
 * Draws one full-width button with a transparent fill and a thin grey outline.
 */
@Composable
private fun HelpButton(
    iconId: Int,
    label: String,
    onClick: () -> Unit
) {
    // The border is drawn by a modifier rather than by the button. It uses the same medium shape
    // as the button, so the outline follows its rounded corners.
    Button(
        onClick = { onClick() },
        modifier = Modifier
            .border(
                width = MDKTheme.dimens.strokeWidth,
                color = ButtonPalette.GreyScale.shade1,
                shape = MDKTheme.shapes.medium
            )
            .fillMaxWidth(),
        shape = MDKTheme.shapes.medium,
        colors = ButtonColors(
            containerColor = Color.Transparent,
            contentColor = ButtonPalette.GreyScale.shade7,
            disabledContainerColor = Color.Transparent,
            disabledContentColor = ButtonPalette.GreyScale.shade7
        ),
        contentPadding = PaddingValues(MDKTheme.spacing.horizontal, vertical = MDKTheme.spacing.vertical)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon has no description because the label beside it carries the meaning. The end
            // padding keeps a fixed gap before the text.
            Icon(
                painter = painterResource(id = iconId),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = MDKTheme.spacing.iconGap),
                tint = ButtonPalette.TealScale.shade4
            )
            Text(
                text = label,
                style = MDKTheme.typography.label.copy(
                    color = ButtonPalette.GreyScale.shade5
                )
            )
        }
    }
}
