/*
 * Shows a passenger's bag tracking in a full-screen modal bottom sheet: a shimmer skeleton while
 * loading, and otherwise a header, the masked passenger name, one tab per bag and the selected
 * bag's timeline. BaggageTimelineBottomSheet decides whether anything is drawn and which content
 * to show. BaggageTimelineBottomSheetContent turns the passenger's bags into an immutable list for
 * BaggageTimelineTabView. BaggageTimelineTabView keeps the selected tab in remembered state and
 * renders that bag's details. A delayed bag adds a mishandled-baggage card whose actions go
 * unchanged to the caller's onMishandledBaggageCardEvent.
 */
package com.raltevo.android.vhbuildertools.baggageentitlement

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.SheetState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.raltevo.android.tools.GlaMasker
import com.raltevo.android.vhbuildertools.headers.DrawHorizontalLine
import com.raltevo.android.vhbuildertools.headers.VACardTextTheme
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.mishandledbaggage2.IndividualMishandledBaggage
import com.raltevo.android.vhbuildertools.mishandledbaggage2.MishandledBaggage
import com.raltevo.android.vhbuildertools.mishandledbaggage2.MishandledBaggageAction
import com.raltevo.android.vhbuildertools.mishandledbaggage2.MishandledBaggageCard
import com.raltevo.android.vhbuildertools.mishandledbaggage2.MishandledBaggageCardData
import com.raltevo.android.vhbuildertools.baggage5.Baggage
import com.raltevo.android.vhbuildertools.baggage5.Passenger
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.utils2.shimmerBrush
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.bagtimeline.showTimeline
import java.time.Instant
import java.util.concurrent.atomic.AtomicReference
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Nothing is composed unless the sheet state is visible and a passenger is given, so even the
 * loading skeleton needs a non-null passenger; the caller owns sheetState and the scope used to
 * hide it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BaggageTimelineBottomSheet(
    passenger: Passenger?,
    sheetState: SheetState,
    coroutineScope: CoroutineScope,
    isLoading: Boolean = false,
    onCloseClicked: () -> Unit,
    pnr: String,
    modifier: Modifier = Modifier,
    onMishandledBaggageCardEvent: (MishandledBaggageAction) -> Unit
) {
    // The hide work comes from SheetHideAction and is launched on the caller's coroutineScope, so
    // it runs as a coroutine after this lambda returns.
    val hideSheet: () -> Unit = {
        coroutineScope.launch(block = SheetHideAction(sheetState))
    }
    if (sheetState.isVisible && passenger != null) {
        ModalBottomSheet(
            onDismissRequest = { hideSheet() },
            modifier = modifier.fillMaxSize(),
            sheetState = sheetState,
            tonalElevation = 0.dp,
            dragHandle = {}
        ) {
            // The two close paths differ: the loading close button and a dismiss request only hide
            // the sheet, while the loaded close button calls onCloseClicked first and then hides.
            if (isLoading) {
                LoadingBaggageTimelineBottomSheetContent(
                    onCloseClicked = { hideSheet() }
                )
            } else {
                BaggageTimelineBottomSheetContent(
                    onCloseClicked = {
                        onCloseClicked()
                        hideSheet()
                    },
                    passenger = passenger,
                    pnr = pnr,
                    onMishandledBaggageCardEvent = onMishandledBaggageCardEvent
                )
            }
        }
    }
}

/**
 * Lays out a fixed-height header with the centred title and a close button at the end, then the
 * passenger name, then the bag tabs and details below them.
 */
@Composable
private fun BaggageTimelineBottomSheetContent(
    onCloseClicked: () -> Unit,
    passenger: Passenger,
    pnr: String,
    onMishandledBaggageCardEvent: (MishandledBaggageAction) -> Unit
) {
    Column(
        modifier = Modifier
            .background(MDKTheme.colors.background)
            .fillMaxSize()
            .padding(top = 20.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Box(
            modifier = Modifier
                .height(MDKTheme.spacing.headerHeight)
                .fillMaxWidth()
                .background(MDKTheme.colors.background)
        ) {
            Text(
                text = stringResource(ResourceIds.bagTrackingTitle),
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxHeight(),
                textAlign = TextAlign.Center,
                style = MDKTheme.typography.title.copy(color = MDKTheme.colors.onBackground)
            )
            IconButton(
                onClick = { onCloseClicked() },
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .fillMaxHeight()
            ) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }
        // The name Text is composed inside GlaMasker, and the debug log line runs each time this
        // block composes.
        GlaMasker {
            AppLogger.d("####", "Baggage Timeline Masking: Pax names")
            Text(
                text = passenger.getFirstName() + " " + passenger.getLastName(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(MDKTheme.spacing.medium),
                textAlign = TextAlign.Center,
                style = MDKTheme.typography.subtitle.copy(color = MDKTheme.colors.onBackground)
            )
        }
        // A passenger with null bags gets an empty list, for which the tab view shows no bag
        // details.
        val collection = passenger.getBaggages()?.let { baggageTagActuals ->
            baggageTagActuals.toPersistentList()
        } ?: persistentListOf()
        // Receives the bag list built just above, so this view never sees a null list.
        BaggageTimelineTabView(
            collection = collection,
            pnr = pnr,
            passenger = passenger,
            onMishandledBaggageCardEvent = onMishandledBaggageCardEvent
        )
    }
}

/**
 * The remembered selectedTab survives recomposition, but the index actually used is always derived
 * from it against the current list size.
 */
@Composable
private fun BaggageTimelineTabView(
    collection: ImmutableList<Baggage>,
    pnr: String,
    passenger: Passenger,
    onMishandledBaggageCardEvent: (MishandledBaggageAction) -> Unit
) {
    val selectedTab = remember { mutableIntStateOf(0) }
    // Clamps the remembered tab to the list: with 2 bags a remembered 3 becomes 1; with no bags
    // lastIndex is -1, maxOf gives 0 and the range is 0..0.
    val selectedIndex = selectedTab.intValue.coerceIn(0, maxOf(collection.lastIndex, 0))
    val density = LocalDensity.current
    // Both offset references are created again on every composition and are only handed, with the
    // colour and density, to TimelineMarkerContent for each tab.
    val markerStartOffset = AtomicReference<Dp?>((-10).dp)
    val markerEndOffset = AtomicReference<Dp?>(10.dp)
    // Starting tab width, used unchanged whenever the tabs together would be at least as wide as
    // the screen, in which case the row scrolls.
    var indicatorWidth = 110.dp
    val tabHeight = 44.dp
    val horizontalPadding = MDKTheme.spacing.medium
    val markerColor = MDKTheme.colors.accent

    // Tabs share the screen width when together they would not fill it
    if (indicatorWidth * collection.size + collection.size * horizontalPadding <
        LocalConfiguration.current.screenWidthDp.dp
    ) {
        // Each tab gets an equal share of the screen, e.g. a 360dp screen with 2 bags gives 180dp
        // tabs; with no bags this divides by zero, but the width is then unused as no tabs are drawn.
        indicatorWidth = LocalConfiguration.current.screenWidthDp.dp / collection.size
    }

    // Only two or more bags get a tab row; the indicator is a 1dp red-bordered strip placed by
    // tabIndicatorOffset at the selected tab's position, using the clamped index so it never reads
    // past tabPositions.
    if (collection.size > 1) {
        // More than 1 tab : Means Multiple baggage
        ScrollableTabRow(
            selectedTabIndex = selectedIndex,
            modifier = Modifier.fillMaxWidth(),
            contentColor = Color.Black,
            edgePadding = 0.dp,
            indicator = { tabPositions ->
                Box(
                    Modifier
                        .tabIndicatorOffset(tabPositions[selectedIndex])
                        .height(1.dp)
                        .border(1.dp, Color.Red)
                )
            }
        ) {
            // Both the wrapping Box and the Tab itself set selectedTab to this index on click, so
            // a tap anywhere in the cell selects the bag.
            collection.forEachIndexed { index, baggage ->
                Box(
                    modifier = Modifier
                        .background(MDKTheme.colors.background)
                        .clickable { selectedTab.intValue = index }
                ) {
                    // TimelineMarkerContent is called with the marker settings and returns a
                    // composable function, which the trailing () invokes inside the tab's text
                    // slot.
                    Tab(
                        selected = selectedIndex == index,
                        onClick = { selectedTab.intValue = index },
                        modifier = Modifier
                            .background(MDKTheme.colors.background)
                            .width(indicatorWidth)
                            .height(tabHeight),
                        text = { TimelineMarkerContent(
                            horizontalPadding,
                            index,
                            baggage,
                            markerEndOffset,
                            markerStartOffset,
                            markerColor,
                            density
                        )() }
                    )
                }
            }
        }

    } else {
        // Single bag: no tabs, only a divider line
        DrawHorizontalLine(
            0f,
            MDKTheme.colors.divider,
            with(density) { 2.dp.toPx() },
            Modifier.fillMaxWidth()
        )
    }
    // Details of the selected bag
    if (collection.isNotEmpty()) Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MDKTheme.colors.background)
    ) {

        // selectedTab is only changed by tab clicks; selectedIndex keeps it within the list when
        // the list shrinks below the remembered index, and an empty collection shows no details.
        val currentState = collection[selectedIndex]

        // Only an explicit true shows the mishandled card; a null or false delay flag shows the
        // timeline alone.
        if (currentState.getBaggageDelayed() == true) {
            // A missing bag tag becomes an empty string, and a missing last name below is handled
            // the same way.
            val baggageImageUrl = currentState.getBagTag() ?: ""
            val itemImage = passenger.getLastName() ?: ""
            // The timestamp is an ISO-8601 instant taken from the clock each time this branch
            // composes, so it changes on recomposition.
            val capturedTimestamp = Instant.now().toString()
            // Builds a one-item list with 0 as the first argument, then wraps it with the
            // booking's pnr into a single IndividualMishandledBaggage for the card.
            val baggageTagActualList = arrayListOf(
                MishandledBaggage(0, baggageImageUrl, itemImage, capturedTimestamp)
            )
            val tagActual = IndividualMishandledBaggage(pnr, baggageTagActualList)
            val collectionTagActual = persistentListOf(tagActual)
            // Title, body and button texts come from string resources; error-coloured title and
            // icon mark the delay, and every card action is forwarded unchanged to the caller.
            MishandledBaggageCard(
                collectionTagActual,
                mishandledBaggageCard = MishandledBaggageCardData(
                    titleIcon = Icons.Default.Error,
                    titleIconTintColor = MDKTheme.colors.error,
                    title = stringResource(ResourceIds.mishandled_baggage_title),
                    body = stringResource(ResourceIds.mishandled_baggage_body),
                    primaryOptionText = stringResource(ResourceIds.mishandled_baggage_primary_option),
                    titleTextTheme = VACardTextTheme(MDKTheme.typography.title, MDKTheme.colors.error),
                    bodyTextTheme = VACardTextTheme(MDKTheme.typography.body, MDKTheme.colors.textBody),
                    primaryOptionTextTheme = VACardTextTheme(MDKTheme.typography.button, MDKTheme.colors.textBody),
                    backgroundColor = MDKTheme.colors.surface,
                    secondaryVisibility = true
                ),
                onMishandledBaggageCardEvent = onMishandledBaggageCardEvent
            )
        }

        Box(
            modifier = Modifier.padding(
                horizontal = MDKTheme.spacing.medium,
                vertical = MDKTheme.spacing.small
            )
        ) {
            // A bag whose events are null gets an empty list, so showTimeline is always given a
            // list.
            showTimeline(currentState.getEvents() ?: arrayListOf())
        }
    }
}

/**
 * Repeats the header of BaggageTimelineBottomSheetContent, so a change to one header needs the
 * same change in the other; below it, three shimmer boxes stand in for the loaded content.
 */
@Composable
fun LoadingBaggageTimelineBottomSheetContent(
    modifier: Modifier = Modifier,
    onCloseClicked: () -> Unit,
) {
    Column(
        modifier = modifier
            .background(MDKTheme.colors.background)
            .fillMaxSize()
            .padding(top = 20.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Box(
            modifier = Modifier
                .height(MDKTheme.spacing.headerHeight)
                .fillMaxWidth()
                .background(MDKTheme.colors.background)
        ) {
            Text(
                text = stringResource(ResourceIds.bagTrackingTitle),
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxHeight(),
                textAlign = TextAlign.Center,
                style = MDKTheme.typography.title.copy(color = MDKTheme.colors.onBackground)
            )
            IconButton(
                onClick = { onCloseClicked() },
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .fillMaxHeight()
            ) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }
        // Padding comes before the size, so the shimmer fills a 30 × 200dp area inside a
        // medium-spacing margin, centred across the column.
        Box(
            modifier = Modifier
                .padding(MDKTheme.spacing.medium)
                .height(30.dp)
                .width(200.dp)
                .background(shimmerBrush())
                .align(Alignment.CenterHorizontally)
        )
        // The two paddings add up: 16dp on each side and 3dp on top, with the 40dp shimmer strip
        // drawn inside them.
        Box(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 3.dp)
                .background(shimmerBrush())
                .height(40.dp)
                .fillMaxWidth()
        )
        // padding(16.dp) followed by padding(top = 16.dp) gives a 32dp top inset and 16dp on the
        // other sides around the 60dp shimmer block.
        Box(
            modifier = Modifier
                .padding(16.dp)
                .padding(top = 16.dp)
                .fillMaxWidth()
                .height(60.dp)
                .background(shimmerBrush())
        )
    }
}
