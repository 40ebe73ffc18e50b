/*
 * Renders a clickable countdown banner card: a full-size background image under a dark gradient,
 * with a countdown strip on top and a title row below. Data flows from CountDownBannerState into
 * three private composables, and every outcome leaves through the single onBannerEvent callback. A
 * card click sends Click with the link, the timer finishing sends Finished, timer errors send a
 * Fatal error and background image failures send a Warning. The countdown text keeps its own
 * state, fed by a CountDownController that is created, started and cancelled along with the
 * composition.
 */
package com.raltevo.android.vhbuildertools.banner2

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.raltevo.android.vhbuildertools.buttoncolors.ButtonPalette
import com.raltevo.android.vhbuildertools.strings.DrawableIds
import com.raltevo.android.vhbuildertools.strings.StringIds
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

@Composable
fun MDKCountDownBanner(
    countDownBannerState: CountDownBannerState,
    onBannerEvent: (BannerEvent) -> Unit,
    modifier: Modifier = Modifier,
    timerMillis: Long = 1000L,
) {
    // The spoken description is built from the countdown title only and is set on the whole card
    // through the semantics modifier below.
    val bannerDescription = stringResource(
        StringIds.countDownBannerDescription,
        countDownBannerState.countDownTitle,
    )
    // Intrinsic minimum height ties the card's height to its content, which gives the fillMaxSize
    // background a bounded height to fill.
    val semanticsModifier = modifier
        .height(IntrinsicSize.Min)
        .semantics {
            contentDescription = bannerDescription
        }

    // The card is clickable only when hasBannerLink is true. Even when it is enabled, a click
    // sends nothing if bannerLink is null, because emitBannerEvent checks the link itself.
    Card(
        shape = MDKTheme.shapes.medium,
        modifier = semanticsModifier,
        onClick = { emitBannerEvent(countDownBannerState, onBannerEvent) },
        enabled = countDownBannerState.hasBannerLink,
        colors = CardDefaults.cardColors(
            containerColor = MDKTheme.colors.surface,
        ),
    ) {
        // Box children stack in declaration order, so the background is drawn first and the text
        // column is drawn above it.
        Box(
            contentAlignment = Alignment.TopStart,
        ) {
            BannerBackground(
                url = countDownBannerState.bannerBackgroundUrl,
                onImageError = { error -> emitErrorEvent(onBannerEvent, error) },
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // timerMillis becomes the controller's tick interval. The section's onClick is
                // actually its finish callback, which emits Finished, and its errors are reported
                // as Fatal.
                CountDownSection(
                    iconRes = countDownBannerState.countDownIcon,
                    title = countDownBannerState.countDownTitle,
                    endDate = countDownBannerState.countDownEndDate,
                    millis = timerMillis,
                    onClick = { emitClickEvent(onBannerEvent) },
                    onImageError = { error -> emitLoadFailureEvent(onBannerEvent, error) },
                )
                BannerSection(
                    title = countDownBannerState.bannerTitle,
                    subTitle = countDownBannerState.bannerSubTitle,
                    hasLink = countDownBannerState.hasBannerLink,
                )
            }
        }
    }
}

/**
 * hasBannerLink and bannerLink are separate fields, so this null check is what decides whether a
 * Click event is actually sent.
 */
private fun emitBannerEvent(
    bannerState: CountDownBannerState,
    onEvent: (BannerEvent) -> Unit,
) {
    bannerState.bannerLink?.let { link ->
        onEvent.invoke(BannerEvent.Click(link))
    }
}

/**
 * Emits BannerEvent.Finished. Its only caller is the countdown's finish callback.
 */
private fun emitClickEvent(
    onEvent: (BannerEvent) -> Unit,
) {
    onEvent.invoke(BannerEvent.Finished)
}

/**
 * Wraps the throwable as a Fatal error. It is used only for errors coming from the countdown
 * controller.
 */
private fun emitLoadFailureEvent(
    onEvent: (BannerEvent) -> Unit,
    it: Throwable,
) {
    onEvent.invoke(BannerEvent.Error(BannerError.Fatal(it)))
}

/**
 * Wraps the throwable as a Warning. It is used only for background image load failures, which are
 * reported at a lower severity than timer errors.
 */
private fun emitErrorEvent(
    onEvent: (BannerEvent) -> Unit,
    it: Throwable,
) {
    onEvent.invoke(BannerEvent.Error(BannerError.Warning(it)))
}

@Composable
private fun BannerBackground(
    url: String?,
    modifier: Modifier = Modifier,
    onImageError: (Throwable) -> Unit,
) {
    Box(
        modifier = modifier.fillMaxSize(),
    ) {
        val overlayBrush = Brush.horizontalGradient(
            listOf(
                ButtonPalette.BlackAlpha.alphaLevel4,
                ButtonPalette.BlackAlpha.alphaLevel2,
            ),
        )
        // The same painter serves as both placeholder and error image, so a banner that is loading
        // and one that failed both show a flat surfaceVariant fill.
        val placeholder = ColorPainter(MDKTheme.colors.surfaceVariant)
        // The request asks for image content and crossfades the loaded image in over the
        // placeholder.
        val model = ImageRequest.Builder(LocalContext.current)
            .data(url)
            .addHeader("Accept", "image/*")
            .crossfade(true)
            .build()
        // FillBounds stretches the image to the card's size without keeping its aspect ratio.
        // onError forwards the throwable carried by the failed result.
        AsyncImage(
            model = model,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            placeholder = placeholder,
            error = placeholder,
            onError = { onImageError(it.result.throwable) },
            contentScale = ContentScale.FillBounds,
        )
        // Gradient overlay drawn above the image
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(overlayBrush),
        )
    }
}

@Composable
private fun BannerSection(
    title: String,
    subTitle: String,
    hasLink: Boolean,
    modifier: Modifier = Modifier,
) {
    // Horizontal padding is applied first, then separate top and bottom padding, which leaves more
    // space below the text than above it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = MDKTheme.spacing.medium)
            .padding(
                top = MDKTheme.spacing.small,
                bottom = MDKTheme.spacing.large,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column all width left over after the arrow. Long titles
        // therefore ellipsize instead of pushing the arrow off the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(MDKTheme.spacing.extraSmall),
        ) {
            Text(
                text = title,
                modifier = Modifier,
                color = MDKTheme.colors.text,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MDKTheme.typography.title,
            )
            Text(
                text = subTitle,
                modifier = Modifier,
                color = MDKTheme.colors.text,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MDKTheme.typography.body,
            )
        }

        // The arrow follows hasLink, the same flag that enables the card. Its description is built
        // from the banner title.
        if (hasLink) {
            Image(
                painter = painterResource(DrawableIds.bannerLinkArrow),
                contentDescription = stringResource(StringIds.bannerLinkDescription, title),
                modifier = Modifier.size(MDKTheme.spacing.medium),
                colorFilter = ColorFilter.tint(MDKTheme.colors.text),
            )
        }
    }
}

@Composable
private fun CountDownSection(
    @DrawableRes iconRes: Int,
    title: String,
    endDate: String,
    millis: Long,
    onClick: () -> Unit,
    onImageError: (Throwable) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The background modifiers are applied in order, so this transparent-to-dark gradient is drawn
    // on top of the secondaryContainer fill.
    val brush = Brush.horizontalGradient(
        listOf(
            Color.Transparent,
            ButtonPalette.BlackAlpha.alphaLevel2,
        ),
    )
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(MDKTheme.colors.secondaryContainer)
            .background(brush)
            .padding(
                horizontal = MDKTheme.spacing.medium,
                vertical = MDKTheme.spacing.small,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(MDKTheme.spacing.small),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(MDKTheme.spacing.large),
            )
            Text(
                text = title,
                color = MDKTheme.colors.text,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MDKTheme.typography.label,
            )
        }
        // The finish and error callbacks are passed through unchanged, under the names the timer
        // text uses.
        CountDownTimerText(
            text = endDate,
            millis = millis,
            onFinished = onClick,
            onError = onImageError,
        )
    }
}

@Composable
private fun CountDownTimerText(
    text: String,
    millis: Long,
    onFinished: () -> Unit,
    onError: (Throwable) -> Unit,
) {
    // model stays null until the effect seeds it. While it is null, this composable draws nothing.
    var model by remember { mutableStateOf<CountDownTimeData?>(null) }
    // The effect is keyed on text and millis: a change to either cancels the old controller and
    // builds a new one. onFinished and onError are captured when the controller is built, so new
    // lambdas passed on recomposition are not picked up until a key changes.
    DisposableEffect(text, millis) {
        val controller = CountDownController(
            endDateString = text,
            countDownIntervalMillis = millis,
            onCountDownUpdate = { data -> model = data },
            onCountDownFinished = onFinished,
            onError = onError,
        )
        // Seeding model from the controller's current data before start lets the text show without
        // waiting for the first update callback.
        model = controller.countDownData
        controller.start()
        // Cancelling on dispose stops the controller when the banner leaves composition or the
        // keys change, so a discarded controller can no longer write to model or fire callbacks.
        onDispose { controller.cancel() }
    }
    // The spoken description and the visible text are both taken from the same data snapshot, so
    // they always describe the same moment of the countdown.
    model?.let { data ->
        val contentDescription = data.getContentDescription()
        val formattedText = data.getFormattedText()
        Text(
            text = formattedText,
            modifier = Modifier.semantics {
                this.contentDescription = contentDescription
            },
            color = MDKTheme.colors.text,
            maxLines = 1,
            style = MDKTheme.typography.label,
        )
    }
}
