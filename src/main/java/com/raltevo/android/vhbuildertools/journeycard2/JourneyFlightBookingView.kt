/*
 * Renders a booking-reference row: a rounded surface panel holds a localized label and the pnr
 * value in an accent badge. A share icon button follows only when showShareButton is true. The
 * outer Row fills the available width and centers its children vertically. The inner panel takes
 * weight 1f, so it absorbs whatever width the button leaves. Taps on the button go to
 * onShareClick, and the composable keeps no state of its own.
 */
package com.raltevo.android.vhbuildertools.journeycard2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.raltevo.android.tools.GlaMasker
import com.raltevo.android.vhbuildertools.badge.Badge
import com.raltevo.android.vhbuildertools.badge.BadgeData
import com.raltevo.android.vhbuildertools.buttons.MdkButtons
import com.raltevo.android.vhbuildertools.buttons2.ButtonDisplayModels
import com.raltevo.android.vhbuildertools.buttons2.ButtonVariant
import com.raltevo.android.vhbuildertools.injection.IdIds
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

@Composable
public fun JourneyFlightBooking(
    pnr: String,
    showShareButton: Boolean,
    modifier: Modifier = Modifier,
    onShareClick: () -> Unit
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f makes the panel take all width left after the button, or the full row when the
        // button is absent. The background comes before the padding in the chain, so the rounded
        // fill also covers the padded area.
        Row(
            modifier = Modifier
                .weight(1f)
                .background(
                    color = MDKTheme.colors.surface,
                    shape = MDKTheme.shapes.medium
                )
                .padding(horizontal = MDKTheme.spacing.medium, vertical = MDKTheme.spacing.large),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Top padding is zero while bottom padding is small, so the label sits slightly higher
            // than the badge within the vertically centered row.
            Text(
                text = stringResource(id = ResourceIds.pnrLabel),
                style = MDKTheme.typography.body,
                color = MDKTheme.colors.onSurface,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(
                    start = MDKTheme.spacing.small,
                    end = MDKTheme.spacing.small,
                    bottom = MDKTheme.spacing.small,
                    top = 0.dp
                )
            )
            Spacer(modifier = Modifier.width(MDKTheme.spacing.medium))
            // Only the badge carrying the pnr goes inside GlaMasker; the label stays outside it.
            GlaMasker {
                Badge(
                    badgeData = BadgeData(
                        text = pnr,
                        textColor = MDKTheme.colors.onAccent,
                        backgroundColor = MDKTheme.colors.accent
                    ),
                )
            }
        }
        if (showShareButton) {
            // The string is resolved here because stringResource needs a composable scope, and the
            // semantics lambda below does not provide one.
            val shareDescription = stringResource(id = ResourceIds.sharePnr)
            MdkButtons.secondaryIconButton(
                modifier = Modifier.semantics {
                    contentDescription =
                        shareDescription
                },
                imageVector = ImageVector.vectorResource(id = IdIds.shareIcon),
                displayMode = ButtonDisplayModels.iconButton,
                onClick = { onShareClick() },
                buttonType = ButtonVariant.Neutral
            )
        }
    }
}
