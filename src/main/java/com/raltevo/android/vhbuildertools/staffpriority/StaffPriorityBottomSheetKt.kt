/*
 * Shows a modal bottom sheet that lists staff-travel passengers by cabin section, each with a
 * priority chip and seat-availability bars. StaffPriorityBottomSheet owns the scroll state and a
 * single dismiss lambda. It draws a header with a close button, a spinning loader when the flight
 * is flagged ineligible, and then the body from StaffPrioritySheet. That body turns every
 * passenger of every section into a MenuItems card built from GuestDetails and
 * SeatAvailabilityStatus. The close button and the system dismiss request both go through
 * dismissSheet, which reports onDismiss only once the sheet is no longer visible.
 */
@file:OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)

package com.raltevo.android.vhbuildertools.staffpriority

import android.annotation.SuppressLint
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.raltevo.android.tools.GlaMasker
import com.raltevo.android.vhbuildertools.app.R
import com.raltevo.android.vhbuildertools.baggage.StaffTravelApi.Passenger
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.raltevo.android.vhbuildertools.designsystem.R as DesignSystemR
import com.raltevo.android.vhbuildertools.bindings.ordinalSuffix
import com.raltevo.android.vhbuildertools.guestdetails.components.getAvatarSize
import com.raltevo.android.vhbuildertools.guestdetails.components.getNameWidth
import com.raltevo.android.vhbuildertools.staffprioritymodel.SeatAvailability
import com.raltevo.android.vhbuildertools.staffprioritymodel.StaffPriorityContent
import com.raltevo.android.vhbuildertools.staffprioritymodel.StaffPrioritySection
import com.raltevo.android.vhbuildertools.typography.applyMedium
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

/**
 * Target angle of the loader rotation in degrees; 360 draws the same as 0, so restarting the loop
 * from 0 shows no visible jump.
 */
private const val FULL_ROTATION = 360f

/**
 * Milliseconds for one full turn; with linear easing that is 360 / 2 s = 180 degrees per second.
 */
private const val ANIMATION_DURATION = 2000

/**
 * Entry point of the sheet; the caller supplies scope and sheet state, and scope must stay active
 * through the hide run by dismissSheet, because onDismiss is only called from that job's
 * completion.
 */
@Composable
fun StaffPriorityBottomSheet(
    staffPriorityContent: StaffPriorityContent,
    scope: CoroutineScope,
    modalBottomSheetState: SheetState,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
) {
    // Remembered so the scroll position survives recomposition while the sheet stays open.
    val scrollState = rememberScrollState()
    val isSheetExpanded = remember { mutableStateOf(false) }

    // Keyed on the three inputs, so the same lambda instance is reused across recompositions until
    // one of them changes; the sheet's own dismiss request and the header close button share it
    // and follow the same hide-then-report path.
    val onDismissRequest = remember(scope, modalBottomSheetState, onDismiss) {
        { dismissSheet(scope, modalBottomSheetState, onDismiss) }
    }

    // Reading isSheetExpanded through isExpanded during composition subscribes this composable, so
    // a change to it recomposes and picks the insets again; while it is false the library's
    // default sheet insets apply, and when true zero insets are passed.
    val sheetInsets = if (isExpanded(isSheetExpanded)) {
        WindowInsets(0, 0, 0, 0)
    } else {
        BottomSheetDefaults.windowInsets
    }

    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = modalBottomSheetState,
        containerColor = MDKTheme.colors.surface,
        dragHandle = { BottomSheetDefaults.DragHandle() },
        contentWindowInsets = { sheetInsets }
    ) {
        // An empty Modifier used as the starting point of each modifier chain below.
        val modifierFillMax = Modifier
        // The outer column scrolls vertically, so a long passenger list scrolls inside the sheet
        // instead of being cut off.
        Column(
            modifier = modifierFillMax
                .verticalScroll(
                    scrollState,
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Column(
                modifier = modifierFillMax
                    .fillMaxSize()
                    .background(MDKTheme.colors.surface)
                    .padding(top = MDKTheme.spacing.small),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // A null flightIneligibleMsg becomes an empty title rather than failing.
                BottomSheetHeader(
                    title = staffPriorityContent.flightIneligibleMsg.orEmpty(),
                    onClose = onDismissRequest,
                )

                // The loader appears only for ineligible flights; the section list below is
                // rendered in both cases.
                if (staffPriorityContent.isFlightIneligible) {
                    Row(
                        modifier = modifierFillMax
                            .padding(20.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top,
                    ) {
                        val infiniteLoadingProgress = rememberInfiniteTransition(label = "")

                        // Animates from 0 to 360 over ANIMATION_DURATION with no delay and
                        // restarts each cycle; the value is read in rotate below, so each frame
                        // redraws the image at the new angle.
                        val rotationProgress = infiniteLoadingProgress.animateFloat(
                            initialValue = 0f,
                            targetValue = FULL_ROTATION,
                            animationSpec = infiniteRepeatable(
                                animation = tween(
                                    durationMillis = ANIMATION_DURATION,
                                    delayMillis = 0,
                                    easing = LinearEasing,
                                ),
                                repeatMode = RepeatMode.Restart,
                            ),
                            label = "",
                        )

                        Image(
                            painter = painterResource(id = DesignSystemR.drawable.ic_loading_spinner),
                            contentDescription = "",
                            modifier = modifierFillMax
                                .rotate(rotationProgress.value)
                                .size(MDKTheme.spacing.large),
                        )
                    }
                }

                // Passes the two lists separately: sections drive the passenger cards, and the
                // whole seat list is repeated inside every card.
                StaffPrioritySheet(
                    sections = staffPriorityContent.cabinSectionList,
                    seats = staffPriorityContent.seatAvailabilityList,
                )
            }
        }
    }
}

/**
 * Extension on ColumnScope, so the close-button box and the title stack vertically inside the
 * caller's column rather than in a wrapper of their own.
 */
@Composable
private fun ColumnScope.BottomSheetHeader(
    title: String,
    onClose: () -> Unit,
) {
    Box(
        modifier = Modifier
            .height(MDKTheme.spacing.large)
            .fillMaxWidth()
            .background(MDKTheme.colors.surface)
            .semantics { testTagsAsResourceId = true },
    ) {
        // The close button is pinned to the end of the fixed-height box and fills its height, so
        // the tap target spans the whole header row.
        IconButton(
            onClick = onClose,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .fillMaxHeight()
                .testTag("close_prioritylist_icon"),
            content = {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        )
    }
    // Centred below the header box; the start and end paddings come from different spacing tokens.
    Text(
        text = title,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = MDKTheme.spacing.contentStartPadding,
                end = MDKTheme.spacing.contentPadding,
            ),
        textAlign = TextAlign.Center,
        style = MDKTheme.typography.title.copy(
            color = MDKTheme.colors.onSurface
        ),
    )
}

/**
 * Draws one column per section and one card per passenger, passing the section's cabinCode as
 * seatName; an empty section list leaves only the trailing spacer.
 */
@Composable
private fun ColumnScope.StaffPrioritySheet(
    sections: ImmutableList<StaffPrioritySection>,
    seats: ImmutableList<SeatAvailability>,
) {
    for (section in sections) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MDKTheme.colors.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            for (passenger in section.passengers) {
                MenuItems(
                    passenger = passenger,
                    seats = seats,
                    seatName = section.cabinCode,
                )
            }
        }
    }
    // Adds bottom room after the last card.
    Spacer(modifier = Modifier.height(MDKTheme.spacing.large))
}

@SuppressLint("SuspiciousIndentation")
@Composable
private fun MenuItems(
    passenger: Passenger,
    seats: ImmutableList<SeatAvailability>,
    seatName: String,
) {
    // Padding comes before border in the chain, so the border is drawn inside the outer spacing
    // and neighbouring cards keep a gap; IntrinsicSize.Min sizes the column to its children's
    // minimum intrinsic height.
    Column(
        modifier = Modifier
            .padding(MDKTheme.spacing.contentPadding)
            .height(IntrinsicSize.Min)
            .border(
                1.dp,
                MDKTheme.colors.divider,
                RoundedCornerShape(MDKTheme.spacing.small),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Inner padding keeps the content off the rounded border.
        Column(
            modifier = Modifier.padding(MDKTheme.spacing.contentPadding),
        ) {
            GuestDetails(
                passenger = passenger,
                seatName = seatName,
            )
            Spacer(modifier = Modifier.height(MDKTheme.spacing.small))
            SeatAvailabilityStatus(item = seats)
        }
    }
}

@Composable
private fun GuestDetails(
    passenger: Passenger,
    seatName: String,
) {
    Row(
        modifier = Modifier
            .background(MDKTheme.colors.surface)
            .fillMaxWidth()
            .padding(end = MDKTheme.spacing.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // clip comes before background, so the fill is drawn as a circle of getAvatarSize().
        Row(
            modifier = Modifier
                .size(getAvatarSize())
                .clip(CircleShape)
                .background(MDKTheme.colors.surfaceVariant),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_guest_avatar),
                contentDescription = "",
                colorFilter = ColorFilter.tint(MDKTheme.colors.iconTint),
            )
        }
        // weight(1f) gives the name and chip column all width left after the avatar.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = MDKTheme.spacing.small),
        ) {
            GlaMasker {
                Row(
                    modifier = Modifier.width(getNameWidth()),
                ) {
                    // Limited to one line inside the fixed getNameWidth() row, so a long name is
                    // cut with an ellipsis instead of wrapping.
                    Text(
                        text = passenger.fullName(),
                        color = MDKTheme.colors.onSurface,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MDKTheme.typography.body,
                    )
                }
            }
            Spacer(modifier = Modifier.height(MDKTheme.spacing.medium))
            GlaMasker {
                Row(
                    modifier = Modifier.background(
                        MDKTheme.colors.secondaryContainer,
                        RoundedCornerShape(MDKTheme.spacing.medium),
                    ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Format arguments are the priority label from priorityLabel, then the
                    // section's cabin code.
                    Text(
                        text = stringResource(
                            R.string.staff_priority_position,
                            priorityLabel(passenger),
                            seatName,
                        ),
                        modifier = Modifier.padding(4.dp),
                        color = MDKTheme.colors.onSurface,
                        style = MDKTheme.typography.compactTextStyles.titleSmall.applyMedium(),
                    )
                }
            }
        }
    }
}

// Falls back to "1st" when the passenger has no priority rank.
private fun priorityLabel(passenger: Passenger): String {
    // Zero is treated like null, so an index of 0 and a missing index both give "1st"; any other
    // value, negatives included, goes to ordinalSuffix, and the !! below cannot fail after this
    // check.
    if (passenger.index != null && passenger.index != 0) {
        return passenger.index!!.ordinalSuffix()
    }
    return "1st"
}

/**
 * Shows a title, then one row per availability entry in list order; an empty list leaves only the
 * title and the spacer under it.
 */
@Composable
private fun SeatAvailabilityStatus(
    item : ImmutableList<SeatAvailability>
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = R.string.seat_availability_status_title),
            style = MDKTheme.typography.label.copy(
                color = MDKTheme.colors.onSurface
            )
        )
        Spacer(
            modifier = Modifier.height(MDKTheme.spacing.medium)
        )
        item.forEachIndexed { _, data ->
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The minimum width keeps every bar starting at the same x for codes that fit
                // within it, and Arrangement.Bottom places the code at the bottom of the
                // minimum-height box.
                Column(
                    modifier = Modifier.defaultMinSize(
                        minWidth = MDKTheme.spacing.minWidth,
                        minHeight = MDKTheme.spacing.large,
                    ),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = data.cabinCode,
                        style = MDKTheme.typography.compactTextStyles.titleSmall.copy(
                            color = MDKTheme.colors.onSurfaceVariant
                        )
                    )
                }
                Spacer(
                    modifier = Modifier.width(
                        MDKTheme.spacing.small
                    )
                )
                // weight(1f) stretches the bar across the rest of the row after the code and
                // spacer.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Both halves of colorPair go through colorResource, so they must be colour
                    // resource ids: first for the marker, second for the used part.
                    SeatAvailabilityBar(
                        seatsAvailable = data.seatsAvailable,
                        seatsCapacity = data.seatsCapacity,
                        markerColor = colorResource(data.colorPair.first),
                        usedColor = colorResource(data.colorPair.second),
                    )
                }
            }
            // Vertical gap after each row, including the last.
            Spacer(
                modifier = Modifier.height(MDKTheme.spacing.small)
            )
        }
    }
}

// Hides the sheet, then reports the dismissal once it is no longer visible.
private fun dismissSheet(
    scope: CoroutineScope,
    sheetState: SheetState,
    onDismiss: () -> Unit,
) {
    // invokeOnCompletion runs when the launched job ends, whether normally, with an exception or
    // by cancellation, and the exception is ignored; onDismiss fires only if the sheet is then not
    // visible, so a hide that ends with the sheet still showing reports nothing.
    scope.launch(block = HideSheetLambda(sheetState)).invokeOnCompletion { exception ->
        if (!sheetState.isVisible) {
            onDismiss()
        }
    }
}

/**
 * Reads the state's value; because it is called during composition, the read is tracked and a
 * later change recomposes the caller.
 */
private fun isExpanded(state: MutableState<Boolean>): Boolean = state.value
