/*
 * Each part is internal and takes the caller's Modifier, so MDKBanner decides where it sits. Parts
 * return before drawing when their model field is null, except Title, which takes a plain String.
 * The body and the primary link follow shouldUseTypographyV2; the secondary link does not.
 */
package com.raltevo.android.vhbuildertools.banner

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

// The parts that MDKBanner places: the graphic, the title, the body and the two action links. A model that
// asks for the V2 typography gets the larger styles.

/** The banner's icon in its colour, or an empty placeholder that keeps the icon's place when it has none. */
@Composable
internal fun Graphic(modifier: Modifier, model: BannerModel) {
    val icon = model.icon
    if (icon != null) {
        // A null contentDescription makes accessibility services treat the icon as decorative.
        Icon(
            painter = painterResource(icon.icon),
            contentDescription = icon.iconDescription?.let { stringResource(it) },
            modifier = modifier,
            tint = model.styleSet.iconColor,
        )
    } else {
        // The caller's modifier comes first, so a size it sets still wins over the 0 dp.
        Box(modifier.size(0.dp))
    }
}

@Composable
internal fun Title(modifier: Modifier, title: String) {
    // Always titleMedium, whatever shouldUseTypographyV2 says.
    Text(text = title, modifier = modifier, style = MDKTheme.typographyV2.titleMedium)
}

/** The body text, left-aligned. */
@Composable
internal fun SubtitleSingle(modifier: Modifier, model: BannerModel) {
    val subtitle = model.subtitle ?: return
    // TextAlign.Left is the absolute left, so the body stays left-aligned even in right-to-left
    // layouts.
    Text(text = subtitle, modifier = modifier, style = bodyStyle(model).copy(textAlign = TextAlign.Left))
}

/** The primary action as a link under the body, at its start. */
@Composable
internal fun SubtitleLine1(modifier: Modifier, model: BannerModel) {
    val action = model.primaryCTA ?: return
    ActionLinkText(modifier, action, bodyStyle(model))
}

/** The secondary action as a link under the body, at its end. */
@Composable
internal fun SubtitleLine2(modifier: Modifier, model: BannerModel) {
    val action = model.secondaryCTA ?: return
    // Fixed at bodyMedium, so under the V2 flag it is smaller than the primary link.
    ActionLinkText(modifier, action, MDKTheme.typographyV2.bodyMedium)
}

@Composable
private fun ActionLinkText(modifier: Modifier, action: BannerModel.ActionLink, style: TextStyle) {
    // clickable is appended after the caller's modifier, so padding set there lies outside the tap
    // area.
    Text(
        text = stringResource(action.titleRes),
        modifier = modifier.clickable(onClick = action.onClick),
        style = style.copy(textDecoration = TextDecoration.Underline),
    )
}

/**
 * The only place the flag acts: true picks bodyLarge, false bodyMedium.
 */
@Composable
private fun bodyStyle(model: BannerModel): TextStyle =
    if (model.shouldUseTypographyV2) MDKTheme.typographyV2.bodyLarge else MDKTheme.typographyV2.bodyMedium
