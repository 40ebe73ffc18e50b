/*
 * Shows a string followed by an icon that sits inline after its last character, so the icon wraps
 * and flows with the text. An annotated string ends in an inline-content marker whose id keys a
 * placeholder, and a Material 3 Text draws the icon into that placeholder. All other options pass
 * straight through to Text.
 */
package com.raltevo.android.vhbuildertools.text

import androidx.compose.foundation.Image
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * The icon size falls back to the painter's intrinsic size converted to sp with the current
 * density. For example, 48x48 px at density 2 and font scale 1 gives a 24sp square.
 */
@Composable
fun TextDrawableEnd(
    modifier: Modifier = Modifier,
    text: String,
    icon: Painter,
    contentDescription: String? = null,
    iconWidth: TextUnit? = null,
    iconHeight: TextUnit? = null,
    iconTint: Color? = null,
    color: Color? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current,
) {
    // The same id must be used by the marker and the map key, or the icon is never drawn.
    val inlineIconId = "inlineIcon"

    val annotatedText = buildAnnotatedString {
        append(text)
        // The alternate text stands for the icon where inline content cannot be shown.
        appendInlineContent(inlineIconId, "[icon]")
    }

    // Without an explicit size the placeholder takes the icon's intrinsic size.
    val inlineTextContentMap = mapOf(
        inlineIconId to InlineTextContent(
            Placeholder(
                width = iconWidth ?: with(LocalDensity.current) { icon.intrinsicSize.width.toSp() },
                height = iconHeight ?: with(LocalDensity.current) { icon.intrinsicSize.height.toSp() },
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
            )
        ) {
            // The tint filter is applied only when iconTint is given; otherwise the painter keeps
            // its own colors.
            Image(
                painter = icon,
                contentDescription = contentDescription,
                colorFilter = iconTint?.let { ColorFilter.tint(it) }
            )
        }
    )

    // A null color becomes Color.Unspecified, so the style's color applies instead.
    Text(
        modifier = modifier,
        text = annotatedText,
        inlineContent = inlineTextContentMap,
        color = color ?: Color.Unspecified,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout,
        style = style,
        textAlign = textAlign
    )
}
