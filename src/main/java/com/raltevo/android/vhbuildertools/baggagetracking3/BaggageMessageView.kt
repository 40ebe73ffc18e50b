/*
 * Compose building blocks for a per-passenger baggage-tracking card: a filled card, a loading
 * placeholder that copies its icon layout, and two small badges. The filled card is a fixed-height
 * row with an icon, a weighted column holding the masked passenger name above caller-supplied
 * content, and an optional change link. All sizes, colours, shapes and text styles come from
 * MDKTheme, except a few fixed dp values.
 */
package com.raltevo.android.vhbuildertools.baggagetracking3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.raltevo.android.tools.GlaMasker
import com.raltevo.android.vhbuildertools.typography.applyMedium
import androidx.compose.foundation.clickable
import com.raltevo.android.vhbuildertools.utils2.shimmerBrush
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.injection.IdIds
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

/**
 * Row height is fixed at 96.dp when isLarge is true and 80.dp otherwise. The content lambda
 * therefore only gets the height left after the padded name line. onChangeClick defaults to a
 * no-op, so the link does nothing unless the caller passes a handler.
 */
@Composable
fun BaggageTrackingMultipaxCard(
    passengerName: String,
    content: @Composable (() -> Unit),
    isLarge: Boolean,
    showChange: Boolean,
    modifier: Modifier = Modifier,
    onChangeClick: () -> Unit = {},
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(if (isLarge) 96.dp else 80.dp)
            .background(Color.White, MDKTheme.shapes.medium),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is decorative, so its contentDescription is empty. It is an extraLarge square
        // with large vertical and start padding.
        Image(
            painter = painterResource(id = IdIds.baggageIcon),
            contentDescription = "",
            modifier = Modifier
                .padding(vertical = MDKTheme.spacing.large)
                .padding(start = MDKTheme.spacing.large, end = MDKTheme.spacing.small)
                .width(MDKTheme.spacing.extraLarge)
                .height(MDKTheme.spacing.extraLarge)
        )

        // weight(2f) overrides fillMaxWidth for the row's spare width. With showChange true, width
        // after the icon is split 2:1 between this column and the link (weight 1f). With it false,
        // the column takes all of it.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .weight(2f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The passenger name is masked in session recordings
            GlaMasker {
                // This runs inside the masking lambda, so it logs on every composition of the
                // name, not just once per card.
                AppLogger.d("####" , "Entitlement/Pax screen Masking: Pax names")
                // Long names are cut to a single line with an ellipsis, keeping the row's fixed
                // height.
                Text(
                    text = passengerName,
                    modifier = Modifier
                        .padding(top = MDKTheme.spacing.large, bottom = MDKTheme.spacing.medium),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MDKTheme.typography.title.applyMedium()
                )
            }

            // Caller content is placed directly under the name, with no extra spacing beyond the
            // name's bottom padding.
            content()
        }

        // The link is composed only when showChange is true, so no space is reserved for it
        // otherwise.
        if (showChange) {
            // padding comes before clickable, so the horizontal padding sits outside the tappable
            // area.
            Text(
                text = stringResource(id = ResourceIds.changeLabel),
                modifier = Modifier
                    .padding(horizontal = MDKTheme.spacing.large)
                    .clickable { onChangeClick() }
                    .weight(1f),
                textAlign = TextAlign.End,
                style = MDKTheme.typography.body
                    .copy(color = MDKTheme.colors.link)
            )
        }
    }
}

/**
 * Placeholder matching the large card's 96.dp height and icon geometry, so swapping it for a large
 * card does not shift the layout. Unlike the real card, its column has no weight, so it is only as
 * wide as its widest bar.
 */
@Composable
fun LoadingBaggageTrackingMultipaxCard(
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth().height(96.dp)
            .background(Color.White, MDKTheme.shapes.medium),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = IdIds.baggageIcon),
            contentDescription = "",
            modifier = Modifier
                .padding(vertical = MDKTheme.spacing.large)
                .padding(start = MDKTheme.spacing.large, end = MDKTheme.spacing.small)
                .width(MDKTheme.spacing.extraLarge)
                .height(MDKTheme.spacing.extraLarge)
        )

        Column(
            modifier = Modifier.padding(vertical = MDKTheme.spacing.large),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Fixed-size bars (100x15 dp here, 120x30 dp below) with 4.dp rounded corners stand in
            // for the name and the content.
            Box(
                modifier = Modifier.background(
                    shimmerBrush(1300f),
                    RoundedCornerShape(4.dp)
                ).width(100.dp).height(15.dp)
            )

            Spacer(
                modifier = Modifier
                    .height(MDKTheme.spacing.medium)
            )

            Box(
                modifier = Modifier.background(
                    shimmerBrush(1300f),
                    RoundedCornerShape(4.dp)
                ).width(120.dp)
                    .height(30.dp)
            )
            // The trailing spacer adds space below the second bar, inside the column's vertical
            // padding.
            Spacer(
                modifier = Modifier
                    .height(MDKTheme.spacing.medium)
            )
        }
    }
}

/**
 * Badge showing caller-supplied text on a surfaceVariant background with the small shape.
 */
@Composable
fun PaxCardBaggageBadge(
    text: String,
    modifier: Modifier = Modifier,
) {
    // testTagsAsResourceId exposes the "baggage_allowances" test tag as a view resource id for UI
    // automation tools.
    Row(
        modifier = modifier
            .background(MDKTheme.colors.surfaceVariant, MDKTheme.shapes.smallShape)
            .semantics { testTagsAsResourceId = true },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier
                .padding(horizontal = MDKTheme.spacing.medium, vertical = MDKTheme.spacing.extraSmall)
                .testTag("baggage_allowances"),
            text = text,
            textAlign = TextAlign.Center,
            style = MDKTheme.typography.caption.applyMedium().copy(
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            ),
        )
    }
}

/**
 * Fixed "delayed" badge with a 16.dp error icon and label on the alert background. The icon's
 * contentDescription is null because the label already carries the meaning.
 */
@Composable
fun PaxCardDelayedBadge(
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .background(MDKTheme.colors.alertBackground, MDKTheme.shapes.smallShape),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            modifier = Modifier
                .padding(start = MDKTheme.spacing.medium)
                .size(16.dp),
            imageVector = Icons.Default.Error,
            contentDescription = null,
            tint = MDKTheme.colors.error
        )

        // The icon carries the start padding and the text carries the end padding. This keeps
        // medium spacing on both outer edges, with only extraSmall between icon and label.
        Text(
            modifier = Modifier
                .padding(vertical = MDKTheme.spacing.extraSmall)
                .padding(start = MDKTheme.spacing.extraSmall, end = MDKTheme.spacing.medium),
            text = stringResource(id = ResourceIds.delayedLabel),
            textAlign = TextAlign.Center,
            style = MDKTheme.typography.caption.applyMedium()
                .copy(
                    color = MDKTheme.colors.error,
                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                )
        )
    }
}
