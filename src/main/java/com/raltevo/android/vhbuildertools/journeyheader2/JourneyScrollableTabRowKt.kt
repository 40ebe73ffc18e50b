/*
 * Shows a horizontally scrollable row of journey tabs above a pager of card lists, and keeps both
 * on one selected index. The index starts at the first header item whose identifier list holds the
 * given identifier, or at 0, and lives in remembered state. A tab click sets the index, calls
 * onTabClicked and launches ScrollToSelectedPageAction with the pager state and the index. When
 * the pager stops scrolling, its current page is written back to the index. Each index change
 * reports that item's destination identifier through onTabUpdated.
 */
package com.raltevo.android.vhbuildertools.journeyheader2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.bindings.DeepLinkResult
import com.raltevo.android.vhbuildertools.journeydetails2.JourneyDetailsEvent
import com.raltevo.android.vhbuildertools.flightextras2.FlightExtraClickEvent
import com.raltevo.android.vhbuildertools.journey.JourneyDetailsHeaderDisplayModel
import com.raltevo.android.vhbuildertools.journeyList.JourneyCardList
import kotlinx.coroutines.launch

/**
 * Width each tab keeps when the tabs plus their spacing would reach or pass the screen width.
 */
private val defaultTabWidth = 214.dp
private val tabHeight = 66.dp

@Composable
fun JourneyScrollableTabRow(
    displayModel: JourneyDetailsHeaderDisplayModel,
    selectedTabIdentifier: String?,
    modifier: Modifier = Modifier,
    checkInLink: DeepLinkResult.AppLinkCheckIn? = null,
    onFlightCardClickEvent: (JourneyDetailsEvent) -> Unit,
    isSelectable: Boolean,
    showDetails: Boolean,
    isEnabled: Boolean,
    onExpandEvent: (Boolean) -> Unit,
    onTabClicked: () -> Unit,
    onTabUpdated: (String) -> Unit,
    onShareClick: () -> Unit,
    onFlightExtrasUIEvent: (FlightExtraClickEvent) -> Unit
) {
    val journeyHeaderItems = displayModel.journeyHeaderItems
    val journeyCardListDisplayModel = displayModel.journeyCardListDisplayModel
    // indexOfFirst gives -1 when no item matches, as when selectedTabIdentifier is null and no
    // list holds null, and coerceAtLeast turns that into the first tab.
    val initialIndex = journeyHeaderItems.indexOfFirst { selectedTabIdentifier in it.identifierList }.coerceAtLeast(0)
    // remember has no key, so a later change of selectedTabIdentifier or of the items does not
    // reset the index after the first composition.
    val selectedIndex = remember {
        mutableIntStateOf(initialIndex)
    }
    // Runs on first composition and after every index change; getOrNull skips the callback when
    // the index lies past the end of the items.
    LaunchedEffect(selectedIndex.intValue) { journeyHeaderItems.getOrNull(selectedIndex.intValue)?.run { onTabUpdated(this.destinationIdentifier) } }
    // Tabs share the screen width evenly when their default widths would not fill it
    val calculatedTabWidth = defaultTabWidth
    // For example, three items with 8dp spacing on a 720dp screen give 642dp + 24dp = 666dp, which
    // is less than 720dp, so each tab is 240dp; on a 411dp screen the tabs stay 214dp.
    val tabWidth = if (calculatedTabWidth * journeyHeaderItems.size + MDKTheme.spacing.horizontalSpacing * journeyHeaderItems.size < LocalConfiguration.current.screenWidthDp.dp) {
        LocalConfiguration.current.screenWidthDp.dp / journeyHeaderItems.size
    } else calculatedTabWidth
    // Opens on the same index as the tabs; pageCount is a lambda, so the pager reads the current
    // item count.
    val pagerState = rememberPagerState(
        initialPage = initialIndex,
        pageCount = { journeyHeaderItems.size }
    )
    val scope = rememberCoroutineScope()
    Column(modifier = modifier.fillMaxWidth().background(MDKTheme.colors.background)) {
        val indicatorColor = MDKTheme.colors.background
        // edgePadding of 0dp lets the first tab start at the row's edge, and the container uses
        // the same theme background as the column.
        ScrollableTabRow(
            selectedTabIndex = selectedIndex.intValue,
            edgePadding = 0.dp,
            containerColor = indicatorColor,
            indicator = { tabPositions ->
                if (selectedIndex.intValue < tabPositions.size) with(TabRowDefaults) {
                    Box(
                        Modifier.tabIndicatorOffset(tabPositions[selectedIndex.intValue])
                            .fillMaxWidth()
                            .height(MDKTheme.spacing.tiny).background(MDKTheme.colors.outlineVariant)
                    )
                }
            }
        ) {
            // The click writes the index before launching, so the state object handed to
            // ScrollToSelectedPageAction already holds the new index.
            journeyHeaderItems.forEachIndexed { index, item ->
                Tab(
                    selected = selectedIndex.intValue == index,
                    onClick = {
                        selectedIndex.intValue = index
                        onTabClicked()
                        scope.launch(block = ScrollToSelectedPageAction(pagerState, selectedIndex))
                    },
                    modifier = Modifier.width(tabWidth).height(tabHeight),
                    text = { JourneyTabContent(
                        item,
                        journeyHeaderItems,
                        selectedIndex
                    )() },
                    selectedContentColor = MDKTheme.colors.secondaryContainer
                )
            }
        }
        // Pages share indices with the header items, so journeyCardListDisplayModel needs an entry
        // for every page index.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth().background(MDKTheme.colors.background),
            pageContent = { page ->
                Box( modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center ) {
                    // The flags arrive under other names: isSelectable becomes isExpanded,
                    // showDetails becomes isHighlighted and isEnabled becomes isSharing.
                    JourneyCardList(
                        journeyCardListDisplayModel[page],
                        checkInLink = checkInLink,
                        isExpanded = isSelectable,
                        isHighlighted = showDetails,
                        isSharing = isEnabled,
                        onFlightCardClickEvent = onFlightCardClickEvent,
                        onExpandEvent = onExpandEvent,
                        onShareClick = onShareClick,
                        onFlightExtrasUIEvent = onFlightExtrasUIEvent
                    )
                }
            }
        )
    }
    // Keying on isScrollInProgress as well reruns the effect when a scroll ends, even if
    // currentPage did not change. The write is skipped during a drag, so the tab row does not move
    // between pages mid-swipe.
    LaunchedEffect(key1 = pagerState.currentPage, key2 = pagerState.isScrollInProgress) {
        // Sync the selected tab once the pager has settled on a page
        if (pagerState.isScrollInProgress.not()) {
            // This write restarts the effect keyed on the index, so a finished swipe reports the
            // new page through onTabUpdated. Writing the same value does not count as a change and
            // leaves that effect alone.
            selectedIndex.intValue = pagerState.currentPage
        }
    }
}

/** The selected tab's index, which the tab items and the pager's scroll read. */
internal fun scrollableTabRowSelectedIndex(selectedIndex: MutableIntState): Int = selectedIndex.intValue
