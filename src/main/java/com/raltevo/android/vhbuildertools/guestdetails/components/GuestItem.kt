/*
 * Renders one guest as a card: a main row from ItemContent, an optional second ItemContent row for
 * the guest's dependant, and, when the guest has at least one entry in ssrs, a clickable
 * SSRContent row that lists them as badges. The rows stack in the Card's column, with an
 * MdlHorizontalDivider before each optional row. GuestItem owns both callbacks: onRemoveClick goes
 * only to the main row and onItemClick only to the SSR row, so the rest of the card has no click
 * handler. The size constants at the top are shared by the private row composables.
 */
package com.raltevo.android.vhbuildertools.guestdetails.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.raltevo.android.tools.GlaMasker
import com.raltevo.android.vhbuildertools.badge.BadgeTextView
import com.raltevo.android.vhbuildertools.badges.BadgeTextViewStyle
import com.raltevo.android.vhbuildertools.chips.MdlHorizontalDivider
import kotlinx.collections.immutable.ImmutableList
import com.raltevo.android.vhbuildertools.guestmodel.GuestItemDisplayModel
import com.raltevo.android.vhbuildertools.guestmodel.GuestSsrDisplayModel
import com.raltevo.android.vhbuildertools.modifiers.coloredShadow
import com.raltevo.android.vhbuildertools.injection.IdIds
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.typography.applyMedium

/**
 * The avatar is a square of this size clipped to a circle; nameWidth fixes the width of the name
 * row so a long name is ellipsized at 227dp instead of widening the layout; removeIconSize is the
 * square size of the remove button and so also its click target.
 */
private val avatarSize: Dp = 40.dp
private val nameWidth: Dp = 227.dp
private val removeIconSize: Dp = 20.dp

@Composable
fun GuestItem(
    displayModel: GuestItemDisplayModel,
    onRemoveClick: () -> Unit = {},
    onItemClick: () -> Unit = {},
    isReadOnly: Boolean = false,
    modifier: Modifier = Modifier
) {
    // Shadow and background use the same rounded shape, with spacing.small as the corner radius,
    // so the shadow follows the card's corners.
    Card(
        modifier = modifier
            .coloredShadow(Color.Black, RoundedCornerShape(MDKTheme.spacing.small))
            .background(MDKTheme.colors.surface, RoundedCornerShape(MDKTheme.spacing.small)),
    ) {

        // Only the main row receives the remove callback and the read-only flag.
        ItemContent(displayModel, onRemoveClick, isReadOnly)

        // Inside with, this is the dependant. The second row gets only the model, so its remove
        // callback is the empty default and isReadOnly is false. Its remove icon therefore appears
        // for a non-infant dependant, and tapping it calls no callback from GuestItem.
        with(displayModel.dependant) {
            if (this != null) {
                MdlHorizontalDivider()
                ItemContent(this)
            }
        }

        // With an empty list neither the divider nor the SSR row is composed.
        if (displayModel.ssrs.isNotEmpty()) {
            MdlHorizontalDivider()
            GlaMasker {
                SSRContent(displayModel.ssrs, onItemClick)
            }
        }
    }
}

@Composable
private fun ItemContent(
    displayModel: GuestItemDisplayModel,
    onRemoveClick: () -> Unit = {},
    isReadOnly: Boolean = false
) {
    // Lays out avatar, text column and optional remove icon left to right, centred vertically,
    // inside large padding on every side.
    Row(
        modifier = Modifier
            .background(MDKTheme.colors.surface)
            .fillMaxWidth()
            .padding(
                horizontal = MDKTheme.spacing.large,
                vertical = MDKTheme.spacing.large
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The inner Row centres the guest-type icon inside the circular avatar of avatarSize.
        Row(
            modifier = Modifier
                .size(avatarSize)
                .clip(CircleShape)
                .background(MDKTheme.colors.secondaryContainer),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(displayModel.guestType.icon),
                contentDescription = "",
                colorFilter = ColorFilter.tint(MDKTheme.colors.iconTint)
            )
        }

        // weight(1f) gives this column all the width left after the avatar and the remove icon.
        // testTagsAsResourceId exposes the testTag set below as a resource id for UI automation.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = MDKTheme.spacing.small)
                .semantics { testTagsAsResourceId = true },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            GlaMasker {
                // The fixed width, together with maxLines = 1 and Ellipsis, truncates a long
                // fullName on a single line.
                Row(
                    modifier = Modifier.width(nameWidth).testTag("booking_reservation_guest_name"),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = displayModel.fullName,
                        color = MDKTheme.colors.textPrimary,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MDKTheme.typography.title
                    )
                }
            }

            Spacer(modifier = Modifier.height(MDKTheme.spacing.medium))

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The second line shows either program details (a tier marker followed by
                // membershipId) or, when guestProgram is null, the label of the guest's age
                // category.
                if (displayModel.guestProgram != null) {
                    when (displayModel.guestProgram.type) {
                        // VA shows a tier icon tinted with tierColor, while PARTNER shows the
                        // program id as text in tierColor. Both branches then share the spacer and
                        // membershipId below.
                        GuestItemDisplayModel.GuestProgram.GuestProgramType.VA -> {
                            GlaMasker {
                                Image(
                                    painter = painterResource(IdIds.ic_program_tier),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .size(MDKTheme.spacing.large),
                                    colorFilter = ColorFilter.tint(colorResource(displayModel.guestProgram.tierColor))
                                )
                            }
                        }
                        GuestItemDisplayModel.GuestProgram.GuestProgramType.PARTNER -> {
                            GlaMasker {
                                Text(
                                    text = displayModel.guestProgram.id,
                                    color = colorResource(displayModel.guestProgram.tierColor),
                                    style = MDKTheme.typography.body.applyMedium()
                                )
                            }
                        }
                    }
                    // This spacer separates the tier marker from the membership id, whichever kind
                    // of marker was drawn.
                    Spacer(modifier = Modifier.width(MDKTheme.spacing.medium))
                    GlaMasker {
                        Text(
                            text = displayModel.guestProgram.membershipId,
                            color = MDKTheme.colors.textSecondary,
                            style = MDKTheme.typography.body
                        )
                    }
                } else {
                    Text(
                        text = displayModel.guestType.type.label,
                        color = MDKTheme.colors.textSecondary,
                        style = MDKTheme.typography.body
                    )
                }
            }
        }

        // The remove button is composed only when both conditions hold. For example, an adult in
        // an editable list shows it, the same adult with isReadOnly = true does not, and an INFANT
        // never shows it.
        if (displayModel.guestType.type != GuestItemDisplayModel.GuestType.GuestAgeCategory.INFANT && !isReadOnly) {
            // clickable comes before size in the chain, so the tap area is the 20dp box and does
            // not extend past the icon.
            Row(
                modifier = Modifier
                    .clickable { onRemoveClick() }
                    .size(removeIconSize),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    painter = painterResource(IdIds.ic_remove_guest),
                    contentDescription = "",
                    colorFilter = ColorFilter.tint(MDKTheme.colors.accent)
                )
            }
        }
    }
}

/**
 * Builds a single clickable row: a heading and wrapping badges on the left, and an action icon on
 * the right. A tap anywhere in the row calls onSsrClick.
 */
@Composable
private fun SSRContent(
    ssrs: ImmutableList<GuestSsrDisplayModel>,
    onSsrClick: () -> Unit = {}
) {
    Row(
        modifier = Modifier
            .clickable { onSsrClick() }
            .background(MDKTheme.colors.surface)
            .padding(
                horizontal = MDKTheme.spacing.large,
                vertical = MDKTheme.spacing.large
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) lets the badge column fill the row and keeps the action icon pinned to the
        // right edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(ResourceIds.ssr_heading),
                color = MDKTheme.colors.textPrimary,
                style = MDKTheme.typography.heading
            )

            // FlowRow moves badges that do not fit onto further lines instead of clipping them, so
            // any number of entries stays visible.
            FlowRow(
                modifier = Modifier
                    .padding(
                        top = MDKTheme.spacing.small
                    )
                    .wrapContentWidth()
            ) {
                // One badge per entry, in list order. Each badge's end and bottom padding spaces
                // it from the next one in its line and from the line below, and the last line also
                // keeps the bottom gap.
                ssrs.forEach {
                    BadgeTextView(
                        modifier = Modifier
                            .wrapContentWidth()
                            .padding(
                                end = MDKTheme.spacing.small,
                                bottom = MDKTheme.spacing.medium
                            ),
                        text = it.label,
                        textStyle = MDKTheme.typography.body.applyMedium(),
                        style = BadgeTextViewStyle.default
                    )
                }
            }
        }

        // align(CenterVertically) centres the icon in the row even though the row aligns its
        // children to the top, so it stays centred as the badges wrap onto more lines.
        Column(
            modifier = Modifier
                .size(MDKTheme.spacing.large)
                .align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This is the one image in the card with a content description, which comes from a
            // string resource, so accessibility services can announce the row's action.
            Image(
                painter = painterResource(IdIds.ic_ssr_action),
                contentDescription = stringResource(ResourceIds.ssr_action_description),
                colorFilter = ColorFilter.tint(MDKTheme.colors.accent)
            )
        }
    }
}
