/*
 * Builds a full-screen bag-tracking prompt: a close button, a header image with title and
 * description, a scrollable passenger list, and two action buttons. One remembered integer decides
 * whether the primary button is enabled. It starts at 1 or -1 depending on whether any passenger
 * has shouldTrackBag set. Each list click adds one to it, then resets it to -1 if no passenger has
 * the flag. The list's LazyListState is shared with the drawing code, which fades the bottom edge
 * of the list until its last row is on screen.
 */
package com.raltevo.android.vhbuildertools.baggagetracking

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import com.raltevo.android.vhbuildertools.buttons.MDKIconButton
import com.raltevo.android.vhbuildertools.buttons.MdkButtons
import com.raltevo.android.vhbuildertools.buttoncolors.ButtonPalette
import com.raltevo.android.vhbuildertools.buttoncolors.ColorPalette
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import kotlinx.collections.immutable.ImmutableList
import com.raltevo.android.vhbuildertools.passenger2.Passenger
import com.raltevo.android.vhbuildertools.resources.R
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

/**
 * Lays out its children top to bottom in a fixed order: top inset spacer, close row, header,
 * subtitle, weighted list box, buttons, then a closing spacer. Only the list box has a weight, so
 * it takes whatever height the other children leave.
 */
@Composable
fun baggageNotificationView(
    onOkPressed: () -> Unit,
    onClose: () -> Unit,
    onSecondaryButtonPressed: () -> Unit,
    passengers: ImmutableList<Passenger>,
    isOffline: Boolean,
    modifier: Modifier = Modifier
) {
    // -1 while no passenger is selected for bag tracking
    var isOkButtonAvailable by remember {
        // Computed once when this composable enters composition, because remember has no keys.
        // Later changes to passengers do not reset it; only the list callback changes it
        // afterwards.
        mutableStateOf(
            if (passengers.any { it.shouldTrackBag }) 1 else -1
        )
    }
    // The same state object goes to both the LazyColumn and the drawWithContent block. That lets
    // the fade check the current scroll position on every draw.
    val lazyListState = rememberLazyListState()

    Column(
        modifier = modifier.fillMaxSize().background(ColorPalette.pureWhite),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Reserves space for the system bar at the top so the close button is not drawn under it.
        Spacer(Modifier.windowInsetsTopHeight(WindowInsets.systemBars))

        Column(
            modifier = Modifier.fillMaxWidth().padding(MDKTheme.spacing.itemSpacing),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.End
        ) {
            // The close button has an empty content description and forwards to onClose through
            // onCloseClick.
            MDKIconButton(
                R.drawable.closeIcon,
                "",
                onClick = {
                    onCloseClick(onClose)
                },
            )
        }
        Column(
            modifier = Modifier.padding(
                start = MDKTheme.spacing.screenPadding,
                top = MDKTheme.spacing.sectionSpacing,
                end = MDKTheme.spacing.screenPadding
            ),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(painterResource(R.drawable.bagsIcon), "", Modifier)
            Spacer(Modifier.height(MDKTheme.spacing.large))
            Text(
                text = stringResource(R.string.bagTrackingTitle),
                color = ColorPalette.skyBlue,
                textAlign = TextAlign.Center,
                style = MDKTheme.typographyV2.titleLarge
            )
            Spacer(Modifier.height(MDKTheme.spacing.itemSpacing))
            Text(
                text = stringResource(R.string.bagTrackingDescription),
                color = ButtonPalette.GreyScale.shade7,
                textAlign = TextAlign.Center,
                style = MDKTheme.typographyV2.bodyLarge
            )
        }
        Spacer(Modifier.height(MDKTheme.spacing.sectionSpacing))
        Box(
            modifier = Modifier.fillMaxWidth()
                .padding(start = MDKTheme.spacing.screenPadding, bottom = MDKTheme.spacing.listSpacing),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = stringResource(R.string.bagTrackingSubtitle),
                color = ButtonPalette.GreyScale.shade6,
                textAlign = TextAlign.Start,
                style = MDKTheme.typographyV2.bodyMedium
            )
        }

        // The Offscreen compositing strategy renders the list into its own layer. Without it, the
        // DstIn blend below would also mask whatever is drawn behind this box, not just the list.
        Box(
            modifier = Modifier.weight(4f)
                .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
                .drawWithContent {
                    drawContent()
                    // fade out the bottom edge while more items can be scrolled in
                    if (!lazyListState.isLastItemVisible()) {
                        // DstIn keeps the list's pixels only where the gradient is opaque. The top
                        // 80% of the box stays fully visible, and the last 20% fades linearly to
                        // transparent.
                        drawRect(
                            brush = Brush.verticalGradient(
                                0.8f to Color.White,
                                1f to Color.Transparent
                            ),
                            blendMode = BlendMode.DstIn
                        )
                    }
                },
            contentAlignment = Alignment.TopStart
        ) {
            passengersListView(
                {
                    // Because the value changes on every click, anything reading it recomposes
                    // even when it stays enabled. For example, starting from -1, a click makes it
                    // 0; if some passenger now has shouldTrackBag, it stays 0, and 0 != -1 enables
                    // the button.
                    isOkButtonAvailable += 1
                    // The flags are read when the callback runs, so any flag change must already
                    // have happened before this check.
                    if (!passengers.any { it.shouldTrackBag }) {
                        isOkButtonAvailable = -1
                    }
                },
                passengers,
                lazyListState
            )
        }

        // The semantics block applies enableTestTags to this row, so the button test tag inside it
        // is exposed as a resource id.
        Row(
            modifier = Modifier
                .padding(
                    MDKTheme.spacing.screenPadding,
                    MDKTheme.spacing.listSpacing,
                    MDKTheme.spacing.screenPadding,
                    MDKTheme.spacing.screenPadding
                )
                .semantics(mergeDescendants = false) { enableTestTags() },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom
        ) {
            Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // Button 1
                MdkButtons.primaryButton(
                    text = stringResource(R.string.bagTrackingSecondaryButton),
                    enabled = isOkButtonAvailable != -1,
                    isOffline = isOffline,
                ) {
                    // Logs every passenger's content and flag before invoking onOkPressed; it does
                    // not filter or change the list.
                    onPassengerClickAll(passengers, onOkPressed)
                }
                Spacer(Modifier.height(MDKTheme.spacing.itemSpacing))

                // Button 2
                MdkButtons.tertiaryButton(
                    text = stringResource(R.string.primaryButton),
                    modifier = Modifier.testTag(stringResource(R.string.primaryButton))
                ) {
                    // Forwards straight to onSecondaryButtonPressed; this button is never
                    // disabled.
                    onSecondaryButtonClick(onSecondaryButtonPressed)
                }
            }
        }
        // Adds space at the bottom equal to the system bar's top inset height.
        Spacer(Modifier.windowInsetsTopHeight(WindowInsets.systemBars))
    }
}

/**
 * Makes test tags in this subtree visible as resource ids to UI automation tools that look up
 * views by id.
 */
private fun SemanticsPropertyReceiver.enableTestTags() {
    testTagsAsResourceId = true
}

private fun onSecondaryButtonClick(onClick: () -> Unit) {
    onClick()
}

private fun onCloseClick(onClick: () -> Unit) {
    onClick()
}

/**
 * Draws a drawable resource with a fixed "Close" content description, whatever the image is.
 */
@Composable
fun drawImage(resId: Int, modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(resId),
        contentDescription = "Close",
        modifier = modifier,
    )
}

@Composable
fun drawTextInCircle(
    text: String,
    modifier: Modifier = Modifier,
    circleColor: Color = MDKTheme.colors.accent,
    textColor: Color = MDKTheme.colors.onAccent
) {
    Text(
        text = text,
        modifier =
        modifier.drawBehind {
            // drawBehind centers the circle in the text's bounds. The radius equals the smaller
            // side, so for text measuring 40×20 the radius is 20. The circle's diameter of 40
            // therefore extends past the short sides of the text.
            drawCircle(
                color = circleColor,
                radius = size.minDimension
            )
        },
        color = textColor,
        style = MDKTheme.typographyV2.bodyLarge
    )
}

@Composable
fun passengersListView(
    onItemClicked: () -> Unit,
    passengers: ImmutableList<Passenger>,
    state: LazyListState,
    modifier: Modifier = Modifier
) {
    LazyColumn(
        modifier = modifier,
        state = state
    ) {
        // Built once each time the list content lambda runs, and shared by every row. The click
        // callback is passed through unchanged.
        val listItems = PassengerListItems(passengers, onItemClicked)
        // Rows are keyed by position only. PassengerListItems receives the item scope and index,
        // not the passenger object itself.
        itemsIndexed(passengers) { index, _ ->
            listItems.invoke(this, index)
        }
    }
}

/**
 * Returns true when the last visible row's index equals the final index. For example, with 10
 * items and rows 6 to 9 visible, 9 == 9 gives true. With an empty list, lastOrNull is null and
 * total minus one is -1, so the result is false and the fade is still drawn.
 */
fun LazyListState.isLastItemVisible(): Boolean =
    layoutInfo.visibleItemsInfo.lastOrNull()?.index == layoutInfo.totalItemsCount - 1

/**
 * Logs under the tag "####" once per passenger, then calls onClick exactly once, even when the
 * list is empty.
 */
private fun onPassengerClickAll(passengers: ImmutableList<Passenger>, onClick: () -> Unit) {
    passengers.forEach {
        AppLogger.d("####", "onClick ${it.content} ${it.getShouldTrackBagFlag()}")
    }
    onClick()
}
