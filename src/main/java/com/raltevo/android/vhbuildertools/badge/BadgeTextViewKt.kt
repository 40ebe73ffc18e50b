/*
 * Draws a compact badge as a Compose Row whose background, corner radius and padding come from
 * MDKTheme spacing and the given BadgeTextViewStyle. The Row's content depends on which of text
 * and leadingPainter are non-null. When both are present, the icon-with-text layout is handed to
 * TextDrawableStart or TextDrawableEnd according to the BadgeEdge value. Text colour comes from
 * the style, and the icon tint and description are passed through unchanged.
 */
package com.raltevo.android.vhbuildertools.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.UiComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import com.raltevo.android.vhbuildertools.badges.BadgeEdge
import com.raltevo.android.vhbuildertools.badges.BadgeTextViewStyle
import com.raltevo.android.vhbuildertools.text.TextDrawableEnd
import com.raltevo.android.vhbuildertools.text.TextDrawableStart
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

// Rounded badge showing text, an icon, or the icon placed before or after the text.
@UiComposable
@Composable
fun BadgeTextView(
    modifier: Modifier = Modifier,
    text: String? = null,
    leadingPainter: Painter? = null,
    drawableEnd: BadgeEdge = BadgeEdge.START,
    leadingIconTint: Color? = null,
    leadingIconDescription: String? = text,
    textStyle: TextStyle = LocalTextStyle.current,
    style: BadgeTextViewStyle = BadgeTextViewStyle.default,
) {

    // Background is applied before padding, so the rounded fill covers the padded area: unit100
    // above and below, and unit200 on the left and right. Children are centred vertically so an
    // icon and text of different heights line up.
    Row(
        modifier = modifier
            .background(
                color = style.background,
                shape = RoundedCornerShape(MDKTheme.spacing.radius)
            )
            .padding(
                vertical = MDKTheme.spacing.unit100,
                horizontal = MDKTheme.spacing.unit200
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Branch order matters because having both values wins first. When neither is present, the
        // Row still draws its empty background and padding.
        if (leadingPainter != null && text != null) {
            // drawableEnd picks the side of the icon, and its default START puts the icon before
            // the text.
            when (drawableEnd) {
                BadgeEdge.START -> {
                    // Icon width and height follow the text line height, so the icon matches one
                    // line of text; for example, a 20.sp line height gives a 20 by 20 icon. An
                    // Unspecified line height is passed as null instead.
                    TextDrawableStart(
                        modifier = Modifier.padding(
                            start = MDKTheme.spacing.unit100,
                            end = MDKTheme.spacing.unit100,
                            bottom = MDKTheme.spacing.unit100,
                        ),
                        text = text,
                        icon = leadingPainter,
                        contentDescription = leadingIconDescription,
                        width = textStyle.lineHeight.takeIf { it != TextUnit.Unspecified },
                        height = textStyle.lineHeight.takeIf { it != TextUnit.Unspecified },
                        iconTint = leadingIconTint,
                        textColor = style.color,
                        textAlign = TextAlign.Center,
                        style = textStyle,
                    )
                }
                BadgeEdge.END -> {
                    // Padding, icon sizing and text alignment match the START case, but the text
                    // colour goes through color and the size through iconWidth and iconHeight.
                    TextDrawableEnd(
                        modifier = Modifier.padding(
                            start = MDKTheme.spacing.unit100,
                            end = MDKTheme.spacing.unit100,
                            bottom = MDKTheme.spacing.unit100,
                        ),
                        text = text,
                        icon = leadingPainter,
                        contentDescription = leadingIconDescription,
                        iconWidth = textStyle.lineHeight.takeIf { it != TextUnit.Unspecified },
                        iconHeight = textStyle.lineHeight.takeIf { it != TextUnit.Unspecified },
                        iconTint = leadingIconTint,
                        color = style.color,
                        textAlign = TextAlign.Center,
                        style = textStyle,
                    )
                }
            }
        } else if(text != null) {
            // The text-only badge keeps the same inner padding as the icon cases, so badges of
            // each kind line up. Every text-only badge gets this same fixed test tag.
            Text(
                text = text,
                color = style.color,
                modifier = Modifier
                    .padding(
                        start = MDKTheme.spacing.unit100,
                        end = MDKTheme.spacing.unit100,
                        bottom = MDKTheme.spacing.unit100,
                    )
                    .testTag("trip_journey_header_pnr_label"),
                textAlign = TextAlign.Center,
                style = textStyle
            )
        }else if(leadingPainter != null) {
            // The icon-only badge uses a fixed icon300 square rather than the line height. Its
            // description defaults to text, which is null in this branch unless a description is
            // passed explicitly.
            Image(
                painter = leadingPainter,
                contentDescription = leadingIconDescription,
                modifier = Modifier.size(MDKTheme.spacing.icon300, MDKTheme.spacing.icon300),
            )
        }
    }

}
