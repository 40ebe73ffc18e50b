/*
 * Draws the login introduction screen with Compose. A white, full-size column stacks an image, a
 * centered title and description, and a primary button that calls onDoneClicked. Before any layout
 * it passes "login-intro" and trackingEnabled to TrackScreenView. Spacing and typography come from
 * MDKTheme. Strings and the image come from MfaResourceIds and Drawables.
 */
package com.raltevo.android.vhbuildertools.introduction

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import com.raltevo.android.vhbuildertools.buttons.MdkButtons
import com.raltevo.android.vhbuildertools.buttoncolors.ButtonPalette
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.loginnavigation.Drawables
import com.raltevo.android.vhbuildertools.loginnavigation.MfaResourceIds
import com.raltevo.android.vhbuildertools.loginanalytics.TrackScreenView

/**
 * trackingEnabled defaults to false, so callers that leave it out pass false to TrackScreenView.
 */
@Composable
fun IntroductionScreen(
    onDoneClicked: () -> Unit,
    trackingEnabled: Boolean = false
) {

    TrackScreenView("login-intro", trackingEnabled)

    // The theme is read once here and used for every spacing value below.
    val appTheme = MDKTheme
    // The image column adds its own vertical padding below this top padding, so the gap above the
    // image is twice verticalSpacing.
    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize()
            .padding(top = appTheme.spacing.verticalSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Column(
            modifier = Modifier.padding(vertical = appTheme.spacing.verticalSpacing),
            horizontalAlignment = Alignment.Start
        ) {
            // With contentDescription set to null, accessibility services treat the image as
            // decorative.
            Image(
                imageVector = ImageVector.vectorResource(
                    id = Drawables.introductionImage
                ), contentDescription = null
            )
        }
        // IntroductionScreenText applies this value on all four sides, not just horizontally.
        IntroductionScreenText(appTheme.spacing.horizontalPadding)
        // The two paddings are chained: verticalSpacing on top, then horizontalPadding on the left
        // and right. This gives the button the same side inset as the text block.
        Column(
            modifier = Modifier
                .padding(top = appTheme.spacing.verticalSpacing)
                .padding(
                    horizontal = appTheme.spacing.horizontalPadding
                ),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            MdkButtons.primaryButton(text = stringResource(MfaResourceIds.introductionDone), onClick = { onDoneClicked() })
        }
    }
}

/**
 * The padding argument is applied evenly on every side. The title and description are separated by
 * itemSpacing.
 */
@Composable
private fun IntroductionScreenText(padding: Dp) {
    val appTheme = MDKTheme

    Column(
        modifier = Modifier.padding(padding),

        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(appTheme.spacing.itemSpacing)
    ) {
        Text(
            text = stringResource(MfaResourceIds.introductionTitle),
            textAlign = TextAlign.Center,
            style = appTheme.typography.title.copy(color = ButtonPalette.TealScale.shade5)
        )
        Text(
            text = stringResource(MfaResourceIds.introductionDescription),
            textAlign = TextAlign.Center,
            style = appTheme.typography.body
        )
    }
}
