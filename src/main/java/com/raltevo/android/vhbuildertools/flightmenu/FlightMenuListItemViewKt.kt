/*
 * Renders one row of a flight menu list in Jetpack Compose: an icon and a title, then a badge row,
 * a chip or a label, and an optional chevron, with a divider above the row. FlightMenuListItem
 * chooses the chip content from the item type, drops the badges in one seats case, and decides
 * which trailing element appears; the private composables each draw one piece. Both chip kinds
 * report through onTextLayout whether their text fits on one line, and that result sets a
 * remembered flag. When the flag turns false, the next recomposition draws the chip under the row
 * instead. The same onClick drives the whole row and every chip.
 */
package com.raltevo.android.vhbuildertools.flightmenu

import androidx.annotation.ColorRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.raltevo.android.vhbuildertools.bindings.UriParser
import com.raltevo.android.vhbuildertools.typography.applyMedium
import com.raltevo.android.vhbuildertools.badge.Badge
import com.raltevo.android.vhbuildertools.badge.BadgeData
import com.raltevo.android.vhbuildertools.adobetarget2.ExperienceStyle
import com.raltevo.android.vhbuildertools.extensions.toTestTag
import com.raltevo.android.vhbuildertools.injection.IdIds
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.injection.StringIds
import com.raltevo.android.vhbuildertools.theme2.AppDimens2
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.strings.ColorIds
import com.raltevo.android.vhbuildertools.chips.MDKGradientChip
import com.raltevo.android.vhbuildertools.chips.MDKHorizontalDivider
import com.raltevo.android.vhbuildertools.flightcard4.modifierOrEmpty
import com.raltevo.android.vhbuildertools.flightmenu3.FlightMenuListItemDisplayModel
import com.raltevo.android.vhbuildertools.flightmenu3.FlightMenuListItemDisplayModel.ItemBadge
import com.raltevo.android.vhbuildertools.flightmenu3.FlightMenuListItemDisplayModel.ItemIcon
import com.raltevo.android.vhbuildertools.flightmenu3.FlightMenuListItemDisplayModel.ItemType
import kotlinx.collections.immutable.ImmutableList

/**
 * Builds one menu row from the display model. Branch order matters: contentInfo and badges are
 * derived first, and the trailing-area choice inside the Row depends on both of them and on
 * showChipText.
 */
@Composable
fun FlightMenuListItem(
    listItemDisplayModel: FlightMenuListItemDisplayModel,
    modifier: Modifier = Modifier,
    isLastItem: Boolean = false,
    testingTag: String? = null,
    onClick: () -> Unit
) {
    val itemClickData = listItemDisplayModel.itemClickData

    // Only SEATS, SEATS_V2 and UPGRADE can carry chip content. Every other type gets null, so
    // those rows never show a chip and only hide the label under the DEFAULT check at 146.
    val contentInfo = when (listItemDisplayModel.itemType) {
        ItemType.SEATS -> itemClickData?.chipForLiteFare
        ItemType.SEATS_V2 -> itemClickData?.chipForLiteFare
        ItemType.UPGRADE -> itemClickData?.chipsForPerks
        else -> null
    }
    val isSeatSelectionLite =
        listItemDisplayModel.itemType == ItemType.SEATS || listItemDisplayModel.itemType == ItemType.SEATS_V2
    // A null or empty badge list makes the left side null, which never equals the localized
    // string, so this is false in that case.
    val isFreeSeatsLabel = listItemDisplayModel.itemBadgeList?.firstOrNull()?.text == stringResource(
        id = ResourceIds.freeSeatsLabel
    )
    // Badges are hidden only when all three conditions hold. For example, a SEATS row with chip
    // text whose first badge reads the free-seats label loses its badges. That lets the DEFAULT
    // emoji chip render, because it needs an empty badge list at 127 and 163.
    val badges = if (isSeatSelectionLite && contentInfo?.chipText != null && isFreeSeatsLabel) {
        null
    } else {
        listItemDisplayModel.itemBadgeList
    }

    // The chip moves below the row once its text no longer fits on one line.
    var showChipText by remember { mutableStateOf(true) }

    Column(
        modifier = modifier
            .clickable(onClick = onClick)
            .background(MDKTheme.colors.surface)
            .semantics {
                // Lets test tags be exposed as resource IDs. testingTag becomes the content
                // description only when it is non-null.
                testTagsAsResourceId = true
                testingTag?.let { contentDescription = it }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val lineModifier = Modifier.modifierOrEmpty(!isLastItem)
        MDKHorizontalDivider(modifier = lineModifier)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(MDKTheme.spacing.large, MDKTheme.spacing.medium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            FlightMenuIcon(
                listItemDisplayModel.itemIcon,
                modifier = Modifier.padding(end = MDKTheme.spacing.xSmall)
            )
            FlightMenuTitle(listItemDisplayModel.itemTitle)
            // Badges take all remaining width. With no badges but a label, a spacer is added only
            // for DEFAULT style, where the label is not drawn (146) and the spacer pushes the chip
            // and chevron to the end. With neither, a spacer does the same.
            if (!badges.isNullOrEmpty())
                ItemBadgesRow(
                    itemBadgeList = badges,
                    modifier = Modifier.weight(1f)
                )
            else if (listItemDisplayModel.itemLabel.isNullOrEmpty().not()) {
                if (contentInfo?.type == ExperienceStyle.DEFAULT) {
                    Spacer(modifier = Modifier.weight(1f))
                }
            } else {
                Spacer(modifier = Modifier.weight(1f))
            }
            // The chip is drawn inline only while showChipText is true. DEFAULT style needs an
            // empty badge list, while other styles draw the gradient chip even next to badges.
            if (contentInfo?.chipText != null && showChipText) {
                if (contentInfo.type == ExperienceStyle.DEFAULT) {
                    if (badges.isNullOrEmpty()) {
                        // Turns the code point into a String of one or two chars (two for a
                        // supplementary code point), followed by a space. With no emoji the prefix
                        // is empty.
                        val emojiPrefix = contentInfo.chipEmoji?.uniCode?.let {
                            String(Character.toChars(it)) + " "
                        } ?: ""
                        FlightMenuEmojiChip(
                            modifier = Modifier.padding(end = MDKTheme.spacing.xSmall),
                            text = emojiPrefix + contentInfo.chipText,
                            onClick = onClick,
                            onSingleLine = { showChipText = it }
                        )
                    }
                } else {
                    FlightMenuChip(
                        modifier = Modifier.padding(end = MDKTheme.spacing.xSmall),
                        text = contentInfo.chipText,
                        onClick = onClick,
                        onSingleLine = { showChipText = it }
                    )
                }
            } else if (contentInfo?.type != ExperienceStyle.DEFAULT) {
                // The label is treated as HTML and reduced to plain text before display. It takes
                // weight 0.4 of the row.
                listItemDisplayModel.itemLabel?.let { UriParser.htmlToText(it).toString() }?.let { label ->
                    FlightMenuLabel(
                        text = label,
                        textColor = listItemDisplayModel.itemLabelColor,
                        modifier = Modifier
                            .weight(0.4f)
                            .padding(end = MDKTheme.spacing.xxSmall)
                    )
                }
            }
            if (listItemDisplayModel.showChevron) {
                FlightMenuChevron(listItemDisplayModel.itemTitle)
            }
        }
        // Mirrors the inline branch for the wrapped case, with AppDimens2 padding so the chip sits
        // below the row content.
        if (contentInfo?.chipText != null && !showChipText) {
            if (contentInfo.type == ExperienceStyle.DEFAULT) {
                if (badges.isNullOrEmpty()) {
                    val emojiPrefix = contentInfo.chipEmoji?.uniCode?.let {
                        String(Character.toChars(it)) + " "
                    } ?: ""
                    FlightMenuEmojiChip(
                        modifier = Modifier.padding(
                            start = AppDimens2.large,
                            end = AppDimens2.small,
                            bottom = AppDimens2.small
                        ),
                        text = emojiPrefix + contentInfo.chipText,
                        onClick = onClick
                    )
                }
            } else {
                FlightMenuChip(
                    modifier = Modifier.padding(
                        start = AppDimens2.large,
                        end = AppDimens2.small,
                        bottom = AppDimens2.small
                    ),
                    text = contentInfo.chipText,
                    onClick = onClick
                )
            }
        }
    }
}

/**
 * Draws the centered medium-weight title. Its test tag is the title's toTestTag() plus "_label".
 */
@Composable
private fun FlightMenuTitle(title: String, modifier: Modifier = Modifier) {
    val textAlign = TextAlign.Center
    val style = MDKTheme.typographyV2.titleSmall.applyMedium()
    val color = colorResource(id = StringIds.menuItemForeground)
    Text(
        text = title,
        modifier = modifier.testTag(title.toTestTag() + "_label"),
        color = color,
        textAlign = textAlign,
        style = style
    )
}

/**
 * Draws a rounded chip. Because padding comes before clickable, only the area inside the padding
 * responds to clicks. The explicit color argument to Text overrides the white color set in the
 * style.
 */
@Composable
private fun FlightMenuEmojiChip(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    onSingleLine: (Boolean) -> Unit = {}
) {
    Box(
        modifier = modifier
            .background(
                colorResource(id = ColorIds.emojiChipBackground),
                RoundedCornerShape(MDKTheme.spacing.small)
            )
            .padding(MDKTheme.spacing.xSmall, MDKTheme.spacing.small)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = text,
                modifier = Modifier.wrapContentWidth(),
                color = colorResource(id = ColorIds.emojiChipText),
                style = MDKTheme.typographyV2.labelSmall.copy(color = Color.White).applyMedium(),
                onTextLayout = { textLayoutResult ->
                    onSingleLine(textLayoutResult.lineCount <= 1)
                }
            )
        }
    }
}

/**
 * Wraps MDKGradientChip with an empty leading slot and white medium label text. It reports
 * single-line fit the same way as the emoji chip.
 */
@Composable
private fun FlightMenuChip(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    onSingleLine: (Boolean) -> Unit = {}
) {
    MDKGradientChip(
        modifier = modifier,
        onClick = onClick,
        leadingContent = {},
        centerContent = {
            Text(
                text = text,
                modifier = Modifier.wrapContentWidth(),
                style = MDKTheme.typographyV2.labelSmall.copy(color = Color.White).applyMedium(),
                onTextLayout = { textLayoutResult ->
                    onSingleLine(textLayoutResult.lineCount <= 1)
                }
            )
        }
    )
}

/**
 * Draws a tinted chevron sized to the large spacing with an empty content description. Its test
 * tag is the title's toTestTag() plus "_chevron".
 */
@Composable
private fun FlightMenuChevron(title: String, modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(id = IdIds.chevron),
        contentDescription = "",
        modifier = modifier
            .size(MDKTheme.spacing.large, MDKTheme.spacing.large)
            .testTag(
                title.toTestTag() + "_chevron"
            ),
        colorFilter = ColorFilter.tint(MDKTheme.colors.iconTint)
    )
}

/**
 * Draws the label as a badge aligned to the end of its weighted box. The text color is a resource
 * ID supplied by the model.
 */
@Composable
private fun FlightMenuLabel(text: String, @ColorRes textColor: Int, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterEnd
    ) {
        Badge(
            badgeData = BadgeData(
                text = text,
                textColor = colorResource(id = textColor),
                backgroundColor = colorResource(id = ColorIds.badgeBackground),
                textStyle = MDKTheme.typographyV2.labelMedium
            )
        )
    }
}

/**
 * Draws the item icon at a fixed 20dp square, tinted with the same color resource as the title.
 */
@Composable
private fun FlightMenuIcon(icon: ItemIcon, modifier: Modifier = Modifier) {
    Image(
        modifier = modifier.size(20.dp, 20.dp),
        painter = painterResource(id = icon.drawableId),
        contentDescription = icon.contentDescription,
        colorFilter = ColorFilter.tint(colorResource(id = StringIds.menuItemForeground))
    )
}

/**
 * Draws the badges aligned to the end of the row.
 */
@Composable
private fun ItemBadgesRow(
    itemBadgeList: ImmutableList<ItemBadge>,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.padding(
            end = MDKTheme.spacing.small,
            top = MDKTheme.spacing.xxSmall,
            bottom = MDKTheme.spacing.xxSmall
        ),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Up to four badges are all shown. With more, only the first three are drawn, followed by
        // a count badge. For example, six badges show three plus a count of 6 - 3 = 3, and the
        // count text takes the fifth badge's text color (index 4).
        if (itemBadgeList.size <= 4) {
            for (badge in itemBadgeList) {
                FlightMenuItemBadge(badge)
            }
        } else {
            itemBadgeList.forEachIndexed { index, itemBadge ->
                if (index < 3) {
                    FlightMenuItemBadge(itemBadge)
                }
            }
            if (itemBadgeList.size > 4) {
                Badge(
                    badgeData = BadgeData(
                        text = stringResource(id = ResourceIds.moreBadgesCount, itemBadgeList.size - 3),
                        textColor = colorResource(id = itemBadgeList[4].textColor),
                        backgroundColor = colorResource(id = ColorIds.badgeBackground)
                    )
                )
            }
        }
    }
}

/**
 * Converts an ItemBadge to BadgeData, resolving the color resource IDs. An icon is included only
 * when the badge has one.
 */
@Composable
private fun FlightMenuItemBadge(badge: ItemBadge, modifier: Modifier = Modifier) {
    Badge(
        modifier = modifier.padding(horizontal = MDKTheme.spacing.xxSmall, vertical = 0.dp),
        badgeData = BadgeData(
            text = badge.text,
            textColor = colorResource(id = badge.textColor),
            backgroundColor = colorResource(id = badge.backgroundColor),
            iconData = badge.icon?.let { icon ->
                BadgeData.IconData(
                    drawableId = icon.drawableId,
                    contentDescription = icon.contentDescription,
                    tint = icon.tint
                )
            }
        )
    )
}
