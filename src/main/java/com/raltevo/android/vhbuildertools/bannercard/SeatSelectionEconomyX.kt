/*
 * Puts the caller's title, body, button text and a nullable subtitle into a BannerCard, where the
 * subtitle becomes the subheading. The card is drawn over the MDKTheme background, and
 * onCTAButtonClicked is passed on as its onClick.
 */
package com.raltevo.android.vhbuildertools.bannercard

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.raltevo.android.vhbuildertools.Qa.MDKTheme

@Composable
fun SeatSelectionEconomyX(
    title: String,
    body: String,
    ctaButtonText: String,
    subtitle: String?,
    modifier: Modifier = Modifier,
    onCTAButtonClicked: () -> Unit = {},
) {
    BannerCard(
        heading = title,
        body = body,
        subheading = subtitle,
        buttonText = ctaButtonText,
        modifier = modifier.background(MDKTheme.colors.background),
        onClick = onCTAButtonClicked,
    )
}
