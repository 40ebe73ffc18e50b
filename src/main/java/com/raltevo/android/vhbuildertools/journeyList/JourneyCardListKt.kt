/*
 * Renders a journey's flight cards in a scrolling list, plus a shimmer skeleton to show in its
 * place while loading. JourneyCardList passes every flag and callback through buildJourneyList
 * into a single lazy item, so user events go back up only through the caller's lambdas. The only
 * state it holds is its list state and a coroutine scope. Once the list state exists, an effect
 * calls scrollToFirstItem on it. JourneyCardListLoading is separate from this path: it takes no
 * data and only draws placeholder boxes.
 */
package com.raltevo.android.vhbuildertools.journeyList

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.bindings.DeepLinkResult.AppLinkCheckIn
import com.raltevo.android.vhbuildertools.flightextras2.FlightExtraClickEvent
import com.raltevo.android.vhbuildertools.journey.JourneyCardListDisplayModel
import com.raltevo.android.vhbuildertools.journeydetails2.JourneyDetailsEvent
import com.raltevo.android.vhbuildertools.utils2.shimmerBrush
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import kotlinx.coroutines.launch

/**
 * Fixed placeholder sizes used only by JourneyCardListLoading. Unlike the spacing values, they are
 * constants and do not come from MDKTheme.
 */
private val SkeletonSmallHeight = 105.dp
private val SkeletonWidth = 230.dp
private val SkeletonLargeHeight = 340.dp

/**
 * The flags isExpanded, isHighlighted and isSharing are read only from the caller, and changes are
 * reported through the callbacks rather than applied here. The caller must therefore pass new
 * values back for the cards to change.
 */
@Composable
fun JourneyCardList(
    listDisplayModel: JourneyCardListDisplayModel,
    modifier: Modifier = Modifier,
    checkInLink: AppLinkCheckIn? = null,
    isExpanded: Boolean,
    isHighlighted: Boolean,
    isSharing: Boolean,
    onFlightCardClickEvent: (event: JourneyDetailsEvent) -> Unit,
    onExpandEvent: (expandState: Boolean) -> Unit,
    onShareClick: () -> Unit,
    onFlightExtrasUIEvent: (event: FlightExtraClickEvent) -> Unit,
) {
    // This state is remembered across recompositions, so the same object keys the LaunchedEffect
    // below and the effect does not restart on each recomposition.
    val lazyListState = rememberLazyListState()
    // This scope is tied to JourneyCardList's lifetime, so jobs launched in it are cancelled when
    // the composable leaves composition.
    val coroutineScope = rememberCoroutineScope()

    LazyColumn(
        modifier = modifier.fillMaxHeight(),
        state = lazyListState,
    ) {
        // The arguments are positional, and isHighlighted and isExpanded are adjacent Booleans.
        // Reordering either this call or buildJourneyList's parameter list would still compile but
        // would silently swap the flags.
        buildJourneyList(
            listDisplayModel,
            isHighlighted,
            isExpanded,
            onShareClick,
            isSharing,
            checkInLink,
            onFlightCardClickEvent,
            onExpandEvent,
            onFlightExtrasUIEvent,
            this
        )
    }

    // The key is the remembered lazyListState, so this runs once when the list first enters
    // composition, not on each recomposition or whenever listDisplayModel changes.
    LaunchedEffect(lazyListState) {
        // The scroll runs in the remembered scope rather than in the effect's own coroutine. The
        // effect block returns at once, and the scroll job is cancelled only when JourneyCardList
        // leaves composition.
        coroutineScope.launch {
            scrollToFirstItem(lazyListState)
        }
    }
}

private fun buildJourneyList(
    listDisplayModel: JourneyCardListDisplayModel,
    isHighlighted: Boolean,
    isExpanded: Boolean,
    onShareClick: () -> Unit,
    isSharing: Boolean,
    checkInLink: AppLinkCheckIn?,
    onFlightCardClickEvent: (event: JourneyDetailsEvent) -> Unit,
    onExpandEvent: (expandState: Boolean) -> Unit,
    onFlightExtrasUIEvent: (event: FlightExtraClickEvent) -> Unit,
    lazyListScope: LazyListScope,
) {
    // The whole journey list is one lazy item, so the LazyColumn never recycles parts of it;
    // JourneyCardListItemContent composes all of its content at once and this column only supplies
    // scrolling.
    lazyListScope.item {
        // The callbacks are forwarded unchanged, so events from the cards reach the caller of
        // JourneyCardList with nothing added in between.
        JourneyCardListItemContent(
            journeyList = listDisplayModel,
            hideFlightExtras = isHighlighted,
            isPartnerAirline = isExpanded,
            onShare = onShareClick,
            isLiteFare = isSharing,
            checkInLink = checkInLink,
            onJourneyEvent = onFlightCardClickEvent,
            onExpandChanged = onExpandEvent,
            onFlightExtraClick = onFlightExtrasUIEvent,
        )
    }
}

/** Shimmer placeholder shown while the journey list is loading. */
@Composable
fun JourneyCardListLoading(modifier: Modifier = Modifier) {
    // The column takes all the space it is given and stacks, from the top, a header placeholder, a
    // gap and a card-shaped row.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = MDKTheme.spacing.small,
                    vertical = MDKTheme.spacing.small,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Padding comes before height here. The shimmer is therefore exactly spacing.large
            // tall and inset by the medium side padding, and the box also takes the small top
            // padding above it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = MDKTheme.spacing.medium,
                        top = MDKTheme.spacing.small,
                        end = MDKTheme.spacing.medium
                    )
                    .height(MDKTheme.spacing.large)
                    .background(
                        brush = shimmerBrush(1300f),
                        shape = RoundedCornerShape(MDKTheme.spacing.radius)
                    )
            )
        }
        // This spacer of spacing.extraLarge separates the header placeholder from the card
        // skeleton.
        Spacer(
            modifier = Modifier
                .height(MDKTheme.spacing.extraLarge)
        )
        // IntrinsicSize.Min sizes the row to its children's minimum intrinsic height, which lets
        // the fillMaxHeight strip below match the skeleton column. Without it, the strip would
        // stretch to whatever height is available. The background is set before padding, so the
        // surface colour also fills the horizontal padding.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .fillMaxWidth()
                .background(color = MDKTheme.colors.surface)
                .padding(
                    horizontal = MDKTheme.spacing.small
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // This is a narrow vertical strip, iconSize wide, whose height follows the row's
            // intrinsic height.
            Box(
                modifier = Modifier
                    .width(MDKTheme.spacing.iconSize)
                    .fillMaxHeight()
                    .background(
                        brush = shimmerBrush(1300f),
                        shape = RoundedCornerShape(MDKTheme.spacing.radius)
                    )
            )
            Column(
               modifier = Modifier.padding(
                   horizontal = MDKTheme.spacing.small,
                   vertical = MDKTheme.spacing.medium
               ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Column(
                    modifier = Modifier.padding(
                        bottom = MDKTheme.spacing.medium
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Width is set before padding, so the whole box, padding included, is
                    // SkeletonWidth wide. The shimmer is SkeletonWidth minus two medium paddings
                    // wide and exactly SkeletonSmallHeight tall, with the small top padding added
                    // above it. For example, with side padding p, the shimmer is 230 − 2p dp wide
                    // and the box is 105dp plus the top padding tall.
                    Box(
                        modifier = Modifier
                            .width(SkeletonWidth)
                            .padding(
                                start = MDKTheme.spacing.medium,
                                top = MDKTheme.spacing.small,
                                end = MDKTheme.spacing.medium
                            )
                            .height(SkeletonSmallHeight)
                            .background(
                                brush = shimmerBrush(1300f),
                                shape = RoundedCornerShape(MDKTheme.spacing.radius)
                            )
                    )
                }
                // This uses the same padding order as the box above, but fillMaxWidth lets the
                // larger block span the column's width beside the strip, with a shimmer exactly
                // SkeletonLargeHeight tall.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = MDKTheme.spacing.medium,
                            top = MDKTheme.spacing.small,
                            end = MDKTheme.spacing.medium
                        )
                        .height(SkeletonLargeHeight)
                        .background(
                            brush = shimmerBrush(1300f),
                            shape = RoundedCornerShape(MDKTheme.spacing.radius)
                        )
                )
            }
        }
    }
}
