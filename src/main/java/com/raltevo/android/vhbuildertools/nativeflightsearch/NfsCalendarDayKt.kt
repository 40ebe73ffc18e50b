/*
 * Draws one day cell of a flight-search calendar in Jetpack Compose, with colors set by the day's
 * selection status and by whether the cell belongs to the range end. It can also show a price
 * taken from the loaded results. NFSCalendarDay draws the outer white fill and border, dims
 * disabled days and forwards taps. InnerDateView picks the gradient fill, finds the matching price
 * entry and stacks DayView above an optional PriceView. PriceView shows either shimmer bars while
 * results load or two text lines built by the resolve helpers, and every cell reuses the top-level
 * brushes at the end.
 */
package com.raltevo.android.vhbuildertools.nativeflightsearch

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.buttoncolors.ColorPalette
import com.raltevo.android.vhbuildertools.nfs.CalendarMonth.CalendarDay
import com.raltevo.android.vhbuildertools.nfs.DateHistogramItem
import com.raltevo.android.vhbuildertools.nfs.ResultsState
import com.raltevo.android.vhbuildertools.typography.applyBold
import com.raltevo.android.vhbuildertools.typography.applyMedium
import com.raltevo.android.vhbuildertools.utils2.shimmerBrush
import com.raltevo.android.vhbuildertools.resources.R
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

/**
 * The modifier order matters: the border is drawn first, then padding of strokeWidth insets the
 * inner fill so it does not paint over the stroke. Alpha comes after that padding, so it fades the
 * inner content but not the outer fill or border. The click is not gated on isEnabled here; a
 * disabled day is only drawn at 30% opacity.
 */
@Composable
fun NFSCalendarDay(
    date: CalendarDay,
    onClickListener: (CalendarDay) -> Unit,
    modifier: Modifier = Modifier,
    isRangeEnd: Boolean,
    isRangeStart: Boolean,
    pricingViewState: ResultsState,
) {
    // Only a SELECTED day gets the white outer fill; together with the border from
    // resolveBorderColor, this frames the selected cell.
    val backgroundColor = if ((date.status == CalendarDay.DayStatus.SELECTED)) {
        ColorPalette.pureWhite
    } else {
        Color.Transparent
    }

    Box(
        modifier = modifier
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(MDKTheme.spacing.cornerRadius)
            )
            .border(
                width = MDKTheme.dimens.strokeWidth,
                color = resolveBorderColor((date.status == CalendarDay.DayStatus.SELECTED), isRangeEnd),
                shape = RoundedCornerShape(MDKTheme.spacing.cornerRadius)
            )
            .padding(MDKTheme.dimens.strokeWidth)
            .alpha(if (date.isEnabled) 1f else .3f)
            .clickable { onClickListener(date) },
        contentAlignment = Alignment.TopStart
    ) {
        InnerDateView(
            date = date,
            isRangeEnd = isRangeEnd,
            isRangeStart = isRangeStart,
            pricingViewState = pricingViewState
        )
    }
}

@Composable
private fun InnerDateView(
    modifier: Modifier = Modifier,
    date: CalendarDay,
    isRangeEnd: Boolean,
    isRangeStart: Boolean,
    pricingViewState: ResultsState,
) {
    // Price entry for this day, skipping hidden ones
    val priceItem = (pricingViewState as? ResultsState.LoadedState)?.data?.find {
        // find returns the first entry for this date whose isSoldOut is false. priceItem is null
        // when the state is not LoadedState, when data is null, or when nothing matches, and the
        // price texts then come out empty.
        it.date == date.date && !it.isSoldOut
    }

    // The test tag is the day's date string, and testTagsAsResourceId exposes it as a resource id
    // so UI tests can locate a cell by its date.
    Box(
        modifier = modifier
            .padding(1.dp)
            .background(
                brush = resolveBackGroundColor(isRangeEnd, date),
                shape = RoundedCornerShape(MDKTheme.spacing.cornerRadius)
            )
            .semantics { testTagsAsResourceId = true }
            .testTag(date.date.toString()),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .padding(vertical = MDKTheme.spacing.xSmall),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = {
                DayView(
                    date = date,
                    isRangeEnd = isRangeEnd,
                    isRangeStart = isRangeStart
                )

                if (!isRangeEnd && isRangeStart) {
                    // The price block appears only when isRangeStart is true and isRangeEnd is
                    // false; DayView checks the same condition to lay out the label.
                    PriceView(
                        date = date,
                        priceItem = priceItem,
                        isLoading = pricingViewState is ResultsState.LoadingState
                    )
                }
            },
        )
    }
}

@Composable
private fun DayView(
    modifier: Modifier = Modifier,
    date: CalendarDay,
    isRangeEnd: Boolean,
    isRangeStart: Boolean,
) {
    // For example, isRangeStart true and isRangeEnd false gives zero vertical padding and an
    // end-aligned label, which leaves room for the price below. Any other combination centers the
    // label and adds small padding. This condition must stay in step with the one in
    // InnerDateView.
    val verticalPadding = if (!isRangeEnd && isRangeStart) {
        0.dp
    } else {
        MDKTheme.spacing.small
    }
    val horizontalArrangement = if (!isRangeEnd && isRangeStart) {
        Arrangement.End
    } else {
        Arrangement.Center
    }
    Row(
        modifier = modifier.fillMaxWidth()
            .padding(vertical = verticalPadding)
            .padding(horizontal = MDKTheme.spacing.xSmall),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = date.label,
            color = resolveDateTextColor(isRangeEnd, date.status),
            style = MDKTheme.typography.caption.applyMedium()
        )
    }
}

@Composable
private fun PriceView(
    modifier: Modifier = Modifier,
    date: CalendarDay,
    priceItem: DateHistogramItem?,
    isLoading: Boolean = false,
) {
    // A missing price item counts as not promoted, so the price text falls back to the secondary
    // color.
    val isPromoted = priceItem?.isMonthlyMinimum ?: false

    Row(
        modifier = modifier.fillMaxWidth()
            .padding(top = MDKTheme.dimens.strokeWidth)
            .padding(start = MDKTheme.spacing.xSmall, end = MDKTheme.dimens.strokeWidth),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        if (isLoading) {
            // Cells with an empty label get no shimmer, so blank cells stay blank while loading.
            if (date.label.isNotEmpty()) {
                LoadingPrice()
            }
        } else {
            // The first line holds the "from" label and the second holds the bold price. Both are
            // empty together when the label is empty or no price item exists.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = {
                    Text(
                        text = resolvePricingFromText(date, priceItem),
                        color = resolvePriceTextColor(date.status),
                        overflow = TextOverflow.Ellipsis,
                        style = MDKTheme.typography.body,
                    )
                    Text(
                        text = resolvePricingText(date, priceItem),
                        color = resolvePriceTextColor(date.status, isPromoted),
                        overflow = TextOverflow.Ellipsis,
                        style = MDKTheme.typography.body.applyBold(),
                    )
                }
            )
        }
    }
}

@Composable
private fun LoadingPrice(modifier: Modifier = Modifier) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The two shimmer bars have the same size and stand in for the two text lines that
        // PriceView shows once loading ends.
        Box(
            modifier = Modifier
                .height(MDKTheme.spacing.xSmall)
                .width(MDKTheme.spacing.xxl)
                .background(
                    brush = shimmerBrush(1300f),
                    shape = RoundedCornerShape(MDKTheme.spacing.xSmall)
                )
        )
        Spacer(Modifier.height(MDKTheme.dimens.strokeWidth))
        Box(
            modifier = Modifier
                .height(MDKTheme.spacing.xSmall)
                .width(MDKTheme.spacing.xxl)
                .background(
                    brush = shimmerBrush(1300f),
                    shape = RoundedCornerShape(MDKTheme.spacing.xSmall)
                )
        )
    }
}

@Composable
private fun resolveBackGroundColor(isRangeEnd: Boolean, date: CalendarDay): Brush {
    // The branch order decides the result. An empty label wins first, so blank cells stay
    // transparent whatever their status. The range-end checks come before the plain SELECTED and
    // IN_BETWEEN cases. For example, IN_BETWEEN with isRangeEnd gives lavenderMist, while
    // IN_BETWEEN without it falls to the else branch and gives rosewater.
    return when {
        date.label.isEmpty() -> emptyBrush
        date.status == CalendarDay.DayStatus.NOT_SELECTED -> notSelectedBrush
        isRangeEnd && date.status == CalendarDay.DayStatus.SELECTED -> selectedEndBrush
        date.status == CalendarDay.DayStatus.SELECTED -> selectedBrush
        isRangeEnd && date.status == CalendarDay.DayStatus.IN_BETWEEN -> inBetweenEndBrush
        else -> inBetweenBrush
    }
}

@Composable
private fun resolveBorderColor(isSelected: Boolean, isRangeEnd: Boolean): Color {
    // Only selected cells get a visible border: mossGreen at the range end and the theme highlight
    // otherwise, which matches the fill colors chosen for those cases.
    return when {
        isSelected -> {
            if (isRangeEnd) {
                ColorPalette.mossGreen
            } else {
                MDKTheme.colors.highlight
            }
        }

        else -> Color.Transparent
    }
}

@Composable
private fun resolveDateTextColor(isRangeEnd: Boolean, status: CalendarDay.DayStatus): Color {
    // The when is exhaustive over DayStatus with no else branch, so adding a status forces a
    // matching text color here.
    return when (status) {
        CalendarDay.DayStatus.NOT_SELECTED -> MDKTheme.colors.primaryText
        CalendarDay.DayStatus.SELECTED -> MDKTheme.colors.inverseOnSurface
        CalendarDay.DayStatus.IN_BETWEEN -> {
            if (isRangeEnd) ColorPalette.mossGreen else MDKTheme.colors.highlight
        }
    }
}

@Composable
private fun resolvePriceTextColor(status: CalendarDay.DayStatus, isPromoted: Boolean = false): Color {
    // SELECTED always uses inverseOnSurface, even for a promoted price; promotion only changes the
    // color on days that are not selected.
    return when (status) {
        CalendarDay.DayStatus.SELECTED -> MDKTheme.colors.inverseOnSurface
        else -> if (isPromoted) MDKTheme.colors.highlight else MDKTheme.colors.secondaryText
    }
}

@Composable
private fun resolvePricingText(date: CalendarDay, priceItem: DateHistogramItem?): String {
    return when {
        date.label.isNotEmpty() -> {
            // For example, a price of 120 renders as "$120*". Days with an empty label or no price
            // item get an empty string.
            if (priceItem != null) {
                "\$${priceItem.price}*"
            } else {
                ""
            }
        }

        else -> ""
    }
}

/**
 * This mirrors resolvePricingText's conditions, so the "from" label and the price are shown or
 * hidden as a pair.
 */
@Composable
private fun resolvePricingFromText(date: CalendarDay, priceItem: DateHistogramItem?): String {
    return when {
        date.label.isNotEmpty() -> {
            if (priceItem != null) {
                // stringResource can only be called from a composable, which is why this helper
                // and the others beside it are marked @Composable.
                stringResource(R.string.CAL_PRICE_FROM)
            } else {
                ""
            }
        }

        else -> ""
    }
}

/**
 * Every two-stop brush repeats one color, so it acts as a solid fill while still being a Brush,
 * which lets resolveBackGroundColor return one type for all cases.
 */
private val emptyBrush = Brush.verticalGradient(
    colors = listOf(
        Color.Transparent,
        Color.Transparent
    )
)

private val notSelectedBrush = Brush.verticalGradient(
    colors = listOf(
        ColorPalette.pureWhite,
        ColorPalette.pureWhite
    )
)

private val inBetweenBrush = Brush.verticalGradient(
    colors = listOf(
        ColorPalette.rosewater,
        ColorPalette.rosewater
    )
)

private val inBetweenEndBrush = Brush.verticalGradient(
    colors = listOf(
        ColorPalette.lavenderMist,
        ColorPalette.lavenderMist
    )
)


/**
 * This is the only brush with distinct stops: a three-color vertical gradient used for a selected
 * day that is not the range end.
 */
private val selectedBrush = Brush.verticalGradient(
    colors = listOf(
        ColorPalette.primaryTone,
        ColorPalette.blushPink,
        ColorPalette.tertiaryTone
    )
)

private val selectedEndBrush = Brush.verticalGradient(
    colors = listOf(
        ColorPalette.mossGreen,
        ColorPalette.mossGreen
    )
)
