/*
 * Shows a row of journey tabs above a horizontal pager, with one page of journey cards per header
 * item. One remembered selected index drives the tab highlight and indicator, and it is reported
 * through onTabUpdated whenever it changes. A tab click sets the index and animates the pager to
 * that page. Once a swipe settles, the pager's page is copied back into the index, so tabs and
 * pages stay in step.
 */
package com.raltevo.android.vhbuildertools.journeyheader2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.raltevo.android.vhbuildertools.bindings.DeepLinkResult
import com.raltevo.android.vhbuildertools.flightextras2.FlightExtraClickEvent
import com.raltevo.android.vhbuildertools.journey.JourneyDetailsHeaderDisplayModel
import com.raltevo.android.vhbuildertools.journeyList.JourneyCardList
import com.raltevo.android.vhbuildertools.journeydetails2.JourneyDetailsEvent
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import kotlinx.coroutines.launch

@Composable
fun JourneyTabRow(
    displayModel: JourneyDetailsHeaderDisplayModel,
    scrollToRecordLocator: String?,
    modifier: Modifier = Modifier,
    checkInLink: DeepLinkResult.AppLinkCheckIn? = null,
    showCheckIn: Boolean,
    isLoading: Boolean,
    isEnabled: Boolean,
    onFlightCardClickEvent: (JourneyDetailsEvent) -> Unit,
    onExpandEvent: (viewtype: Boolean) -> Unit,
    onTabClicked: () -> Unit,
    onTabUpdated: (String) -> Unit,
    onShareClick: () -> Unit,
    onFlightExtrasUIEvent: (FlightExtraClickEvent) -> Unit
) {

    val headerList = displayModel.journeyHeaderItems
    val cardList = displayModel.journeyCardListDisplayModel

    // indexOfFirst returns -1 when no header lists the locator, including when the locator is
    // null. Example: a locator found in the third header gives 2, while a missing one gives -1,
    // which is coerced to 0.
    val initialIndex = headerList.indexOfFirst { scrollToRecordLocator in it.identifierList }.coerceAtLeast(0)
    // Because remember has no key, the index starts from the locator only on first composition. A
    // later change to scrollToRecordLocator does not move the selection.
    val selectedIndex = remember {
        mutableIntStateOf(initialIndex)
    }

    // This runs again on every change of the selected index. getOrNull skips the callback when the
    // header list is empty, where index 0 has no item.
    LaunchedEffect(selectedIndex.intValue) {
        headerList.getOrNull(selectedIndex.intValue)?.let {
            onTabUpdated(it.destinationIdentifier)
        }
    }

    // The page count comes from headerList, while each page reads cardList[page]. cardList
    // therefore needs at least as many entries as headerList.
    val pagerState = rememberPagerState(initialIndex) { headerList.size }
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MDKTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TabRow(
            selectedTabIndex = selectedIndex.intValue,
            containerColor = MDKTheme.colors.background,
            indicator = indicator@{ tabPositions ->
                val position = tabPositions.getOrNull(selectedIndex.intValue) ?: return@indicator
                Box(
                    modifier = TabRowDefaults.run { Modifier.tabIndicatorOffset(position) }
                        .fillMaxWidth()
                        .height(MDKTheme.spacing.tiny)
                        .background(MDKTheme.colors.outlineVariant)
                )
            }) {
            headerList.forEachIndexed { index, tabItem ->
                Tab(
                    selected = index == selectedIndex.intValue,
                    onClick = {
                        selectedIndex.intValue = index
                        coroutineScope.launch {
                            onTabClicked()
                            pagerState.animateScrollToPage(selectedIndex.intValue)
                        }
                    },
                    text = { JourneyTabItemContent(tabItem, headerList, selectedIndex)() },
                    selectedContentColor = MDKTheme.colors.secondaryContainer
                )
            }
        }
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .background(MDKTheme.colors.background)
        ) { page ->
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                JourneyCardList(
                    listDisplayModel = cardList[page],
                    checkInLink = checkInLink,
                    isExpanded = isEnabled,
                    isHighlighted = showCheckIn,
                    isSharing = isLoading,
                    onFlightCardClickEvent = onFlightCardClickEvent,
                    onExpandEvent = onExpandEvent,
                    onShareClick = onShareClick,
                    onFlightExtrasUIEvent = onFlightExtrasUIEvent
                )
            }
        }
    }
    // The index is copied only after scrolling stops. Pages passed during an animated or dragged
    // scroll therefore never reach the tabs or onTabUpdated. After a tab click, the settled page
    // equals the index that was already set, so nothing changes.
    LaunchedEffect(pagerState.currentPage, pagerState.isScrollInProgress) {
        if (!pagerState.isScrollInProgress) {
            selectedIndex.intValue = pagerState.currentPage
        }
    }
}

/** The selected tab's index, which the tab items and the pager's scroll read. */
internal fun tabRowSelectedIndex(selectedIndex: MutableIntState): Int = selectedIndex.intValue
