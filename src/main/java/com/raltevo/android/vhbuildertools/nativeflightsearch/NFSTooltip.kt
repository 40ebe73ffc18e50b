/*
 * Renders a full-width row holding an optional leading image and a tooltip trigger made of text
 * and an info icon. The trigger is built inside the requesterView lambda that TooltipPopup
 * receives, and the popup shows the title and subtext. The text's layout result is captured in
 * onTextLayout and read later in drawBehind, so the dashed underline only appears after a layout
 * pass has stored it.
 */
package com.raltevo.android.vhbuildertools.nativeflightsearch

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.modifiers.visibleIf
import com.raltevo.android.vhbuildertools.resources.R
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

/**
 * The underline flag drives both the dashed line and the visibility of the trailing spacer and
 * icon. The width parameter never sizes anything here: its raw dp number goes to TooltipPopup as
 * offset, so 4.dp becomes 4f.
 */
@Composable
fun NFSTooltip(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle = MDKTheme.typography.body,
    textColor: Color = MDKTheme.colors.onSurface,
    underline: Boolean = true,
    title: String?,
    subtext: String?,
    paddingHorizontal: Dp = MDKTheme.spacing.medium,
    paddingVertical: Dp = MDKTheme.spacing.small,
    width: Dp = MDKTheme.spacing.xSmall,
    leadingImage: Painter? = null,
    alignment: Arrangement.Horizontal = Arrangement.Start,
    dismissTooltipOnClick: Boolean = false,
    onTooltipClicked: () -> Unit = {},
    onAction: () -> Unit = {},
    onTertiaryAction: () -> Unit = {}
) {
    // Padding is applied after fillMaxWidth, so it insets the children inside the full width. The
    // alignment parameter decides how the image and the trigger are arranged horizontally.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = paddingHorizontal, vertical = paddingVertical),
        horizontalArrangement = alignment,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // The image is drawn at a fixed 20dp square, whatever the painter's own size.
        leadingImage?.let { image ->
            Image(
                painter = image,
                contentDescription = "",
                modifier = Modifier.size(20.dp),
            )
        }
        // The large start padding is added even when there is no leading image. Opening the popup
        // calls onTooltipClicked and then onAction, in that order. Closing it calls
        // onTertiaryAction.
        TooltipPopup(
            modifier = Modifier.padding(start = MDKTheme.spacing.large),
            title = title,
            subtitle = subtext,
            requesterView = { modifier ->
                Row(
                    modifier = modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The dash intervals are in pixels, not dp: 10px drawn, then a 10px gap,
                    // starting at phase 0.
                    val dashedStroke = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)

                    // Despite its name, this holds the whole TextLayoutResult. It stays null until
                    // the first onTextLayout call, so the first draw skips the underline. Writing
                    // to it invalidates the draw, which then adds the underline.
                    var numberOfLines by remember { mutableStateOf<TextLayoutResult?>(null) }

                    // weight(1f, false) caps the text at the width left over, so long text wraps
                    // and the icon stays on screen. Short text does not stretch to fill the row.
                    Text(
                        modifier = Modifier
                            .weight(1f, false)
                            .drawBehind {
                                // Dashed underline below every laid-out line of text
                                if (underline) {
                                    // If there is no layout result yet, nothing is drawn.
                                    numberOfLines?.let { textLayoutResult ->

                                        val strokeWidthPx = 1.dp.toPx()
                                        val verticalOffset = 1.dp.toPx()
                                        // Each line ends up at lineBottom + 0.5dp. At density 2
                                        // with lineBottom 40px, that is 40 − 2 + 3 = 41px.
                                        val underlineGap = 1.5.dp.toPx()


                                        // There is one segment per laid-out line, running from
                                        // getLineLeft to getLineRight. A short last line therefore
                                        // gets a short underline, and lineCount 0 draws nothing.
                                        repeat(textLayoutResult.lineCount) {
                                            val path = Path()
                                            path.moveTo(
                                                textLayoutResult.getLineLeft(it),
                                                textLayoutResult.getLineBottom(it) - verticalOffset + underlineGap
                                            )
                                            path.lineTo(
                                                textLayoutResult.getLineRight(it),
                                                textLayoutResult.getLineBottom(it) - verticalOffset + underlineGap
                                            )
                                            // The stroke reuses textColor, so the underline always
                                            // matches the text colour.
                                            drawPath(
                                                path = path,
                                                color = textColor,
                                                style = Stroke(
                                                    width = strokeWidthPx, pathEffect = dashedStroke
                                                )
                                            )
                                        }
                                    }
                                }
                            },
                        text = text,
                        style = textStyle,
                        color = textColor,
                        onTextLayout = {
                            numberOfLines = it
                        }
                    )

                    // The spacer and the icon both get visibleIf(underline), so they follow the same
                    // underline flag as the text.
                    Spacer(
                        modifier = Modifier
                            .visibleIf(underline)
                            .width(MDKTheme.spacing.small)
                    )

                    // The info icon's content description comes from a string resource, so screen
                    // readers announce it.
                    Icon(
                        painter = painterResource(id = R.drawable.mdk_info),
                        contentDescription = stringResource(id = R.string.mdk_info_tip),
                        modifier = Modifier.visibleIf(underline)
                    )
                }
            },
            initialVisible = dismissTooltipOnClick,
            offset = width.value,
            onPopupOpen = {
                onTooltipClicked()
                onAction()
            },
            onClose = onTertiaryAction,
        )
    }
}
