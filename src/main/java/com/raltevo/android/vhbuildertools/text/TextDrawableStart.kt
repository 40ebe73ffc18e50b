/*
 * Draws text that starts with an icon. The icon sits in an inline placeholder at the head of an
 * annotated string, and an Image composable fills that placeholder. The placeholder key links the
 * string's annotation to the inline-content map passed to Text, so both must use the same name.
 * Explicit sp sizes set the icon's size; otherwise the painter's intrinsic size does.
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

@Composable
fun TextDrawableStart(
    modifier: Modifier = Modifier,
    text: String,
    icon: Painter,
    contentDescription: String? = null,
    width: TextUnit? = null,
    height: TextUnit? = null,
    iconTint: Color? = null,
    textColor: Color? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current
) {
    val inlineIconName = "inlineIcon"

    val annotatedString = buildAnnotatedString {
        // The alternate text stands in for the icon wherever the key has no entry in the
        // inline-content map.
        appendInlineContent(inlineIconName, "[icon]")
        append(text)
    }

    // Without an explicit size, the placeholder takes the painter's intrinsic size
    val  iconWidth = width ?: LocalDensity.current.run {
        // Pixels become sp through the current density, and the placeholder converts them back, so
        // the on-screen size stays the same; with density 2 and font scale 1, a 48px painter gives
        // 24.sp, which is 48px again.
        icon.intrinsicSize.width.toSp()
    }
    val iconHeight = height ?: LocalDensity.current.run {
        icon.intrinsicSize.height.toSp()
    }

    // TextCenter centres the icon vertically on the text line.
    val inlineContent = mapOf(
        inlineIconName to InlineTextContent(
            placeholder = Placeholder(
                width = iconWidth,
                height = iconHeight,
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
            ),
            children = {
                val colorFilter = iconTint?.let {
                    // A tint keeps the painter's alpha but replaces its colours, while a null tint
                    // leaves them unchanged.
                    ColorFilter.tint(iconTint)
                }
                Image(painter = icon, contentDescription = contentDescription, colorFilter = colorFilter)
            }
        )
    )

    // A null textColor becomes Unspecified, so Text takes its colour from the style instead.
    Text(
        text = annotatedString,
        modifier = modifier,
        style = style,
        color = textColor ?: Color.Unspecified,
        overflow = overflow,
        textAlign = textAlign,
        softWrap = softWrap,
        minLines = minLines,
        maxLines = maxLines,
        onTextLayout = onLayout,
        inlineContent = inlineContent
    )
}
