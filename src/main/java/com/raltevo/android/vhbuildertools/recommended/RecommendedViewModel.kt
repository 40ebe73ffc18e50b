/*
 * Drives a pager of recommendation tabs and reports tab views and promo clicks to analytics.
 * Context data keyed by PromoBanner passes through tabsFlow, which collects the ContentCard values
 * for ContentUrlBuilder.cardTypes into a Specials tab placed ahead of the default tabs, then drops
 * tabs that are not visible. recommendedStateFlow pairs that tab list with the selected index,
 * falling back to the default index when the index is out of range. PagerAction events set the
 * index directly or step it by the last drag direction, and those index changes are tracked with
 * the stored trip context data merged in.
 */
package com.raltevo.android.vhbuildertools.recommended

import androidx.compose.foundation.gestures.DraggableState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.adobecontent.ContentCard
import com.raltevo.android.vhbuildertools.adobecontent.subtitle
import com.raltevo.android.vhbuildertools.adobecontent.title
import com.raltevo.android.vhbuildertools.adobetarget2.PromoBanner
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.toImmutableList
import com.raltevo.android.vhbuildertools.actions.PagerAction
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.tabs.RecommendedTab
import com.raltevo.android.vhbuildertools.tealium.TealiumTracker
import com.raltevo.android.vhbuildertools.tracking2.AnalyticsEvent
import com.raltevo.android.vhbuildertools.tracking2.TrackingKey
import com.raltevo.android.vhbuildertools.tracking2.TrackingScreen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RecommendedViewModel(private val analyticsManager: AnalyticsEventListener) : ViewModel() {
    /**
     * The drag callback only records the direction of each delta; settleTab later turns it into a
     * tab change.
     */
    private val draggableState = DraggableState { handleDragDelta(it) }
    private val draggableStateFlow = MutableStateFlow(draggableState)
    private val _draggableState: StateFlow<DraggableState> = draggableStateFlow

    val draggableStates: StateFlow<DraggableState>
        get() = _draggableState

    private val contextDataFlow = MutableStateFlow<ImmutableMap<PromoBanner, Any>?>(null)
    private val selectedTabIndexFlow = MutableStateFlow(0)
    /**
     * True only when the last delta was positive; a zero or negative delta leaves it false, so
     * settleTab then steps backwards.
     */
    private var dragging: Boolean = false

    /**
     * A null map yields an empty card list, and banners whose value is not a ContentCard are
     * skipped.
     */
    private val tabsFlow = contextDataFlow.mapLatest { data ->
        ContentUrlBuilder.cardTypes.mapNotNull { banner ->
            data?.get(banner) as? ContentCard
        }
    }.mapLatest { cards ->
        return@mapLatest (listOf(RecommendedTab.Specials(cards.toImmutableList())) + RecommendedState.defaultTabs).filter {
            // Specials is always built first, so it leads the list whenever isVisible keeps it.
            it.isVisible()
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, RecommendedState.defaultTabs)

    /**
     * Only the emitted state is corrected; selectedTabIndexFlow keeps the raw value. With two tabs
     * and index 2, the state shows index 0.
     */
    private val recommendedStateFlow = tabsFlow
        .combine(selectedTabIndexFlow) { tabs, selectedTabIndex ->
            val newIndex = if (selectedTabIndex < 0 || selectedTabIndex >= tabs.size) {
                RecommendedState.default.selectedTabIndex
            } else {
                selectedTabIndex
            }
            RecommendedState(tabs, newIndex)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, RecommendedState.default)

    val recommendedState: StateFlow<RecommendedState>
        get() = recommendedStateFlow

    /**
     * The caller's map is stored by reference, so later changes the caller makes to it show up in
     * tracked events.
     */
    private var upcomingTripContextData: HashMap<String, String> = hashMapOf()

    fun setUpcomingTripContextData(upcomingTripContextData: HashMap<String, String>) {
        this.upcomingTripContextData = upcomingTripContextData
    }

    fun handleEvent(event: PagerAction) {
        when (event) {
            is PagerAction.UpdateMboxes -> emitContextData(event.mBoxes)
            is PagerAction.UpdateTabIndex -> selectTab(event.index)
            PagerAction.OnDragStopped -> settleTab()
        }
    }

    private fun handleDragDelta(delta: Float) {
        dragging = delta > 0
    }

    private fun emitContextData(data: ImmutableMap<PromoBanner, Any>) {
        viewModelScope.launch {
            contextDataFlow.emit(data)
        }
    }

    private fun selectTab(index: Int) {
        viewModelScope.launch {
            selectedTabIndexFlow.update { index }
            // trackTabView resolves the index against the tabs in recommendedState, and an index
            // with no tab there tracks nothing.
            trackTabView(index)
        }
    }

    // Moves one tab forward or back, wrapping around, depending on the last drag direction
    private fun settleTab() {
        viewModelScope.launch {
            // With no tabs nothing changes and nothing is tracked, which also avoids floorMod by
            // zero.
            val tabs = tabsFlow.value
            if (tabs.isNotEmpty()) {
                val newIndex = if (dragging) {
                    // floorMod wraps both ways: with 3 tabs, index 2 plus one gives 0, and in the
                    // other branch index 0 minus one gives 2.
                    Math.floorMod(selectedTabIndexFlow.value + 1, tabs.size)
                } else {
                    Math.floorMod(selectedTabIndexFlow.value - 1, tabs.size)
                }
                selectedTabIndexFlow.update { newIndex }
                trackTabView(newIndex)
            }
        }
    }

    private fun trackTabView(selectedTabIndex: Int) {
        // getOrNull turns an out-of-range index into null, which falls to the else branch and
        // skips tracking.
        val selectedTab = recommendedState.value.tabs.getOrNull(selectedTabIndex)
        val trackingAction = when (selectedTab?.tabId) {
            ResourceIds.recommend_trending_tab -> AnalyticsEvent.RECOMMEND_TRENDING_TAB
            ResourceIds.recommend_specials_tab -> AnalyticsEvent.RECOMMEND_SPECIALS_TAB
            ResourceIds.recommend_your_trip_tab -> AnalyticsEvent.RECOMMEND_YOUR_TRIP_TAB
            else -> null
        }
        if (trackingAction != null) {
            // The else branch cannot be reached with the three actions above, but is kept so that
            // the when still compiles as a nullable expression.
            val trackingValue = when (trackingAction) {
                AnalyticsEvent.RECOMMEND_TRENDING_TAB -> "trending"
                AnalyticsEvent.RECOMMEND_SPECIALS_TAB -> "specials"
                AnalyticsEvent.RECOMMEND_YOUR_TRIP_TAB -> "yourTrip"
                else -> null
            }
            if (trackingValue != null) {
                // Trip data is added after the tab value, so a trip entry with the same key
                // replaces it.
                val updatedContextData = hashMapOf(
                    "home.recommend" to trackingValue
                ).apply { putAll(upcomingTripContextData) }
                TealiumTracker.trackAction(
                    listener = analyticsManager,
                    state = TrackingScreen.HOME_VIEW,
                    action = trackingAction,
                    additionalData = updatedContextData,
                )
            }
        }
    }

    fun trackPromoClicked(trackingAction: AnalyticsEvent, listItem: ContentCard) {
        // A missing title or subtitle is sent as an empty string, and trip data overrides these
        // keys on collision.
        val promoData = hashMapOf(
            TrackingKey.HOME_RECOMMENDED_PROMO_HEADING.trackingValue to (listItem.title ?: ""),
            TrackingKey.HOME_RECOMMENDED_PROMO_BODY.trackingValue to (listItem.subtitle ?: ""),
        ).apply { putAll(upcomingTripContextData) }
        TealiumTracker.trackAction(
            listener = analyticsManager,
            state = TrackingScreen.HOME_VIEW,
            action = trackingAction,
            additionalData = promoData,
        )
    }

    companion object

    data class RecommendedState(val tabs: List<RecommendedTab>, val selectedTabIndex: Int) {
        /**
         * Null when the index has no tab, for example when the list is empty.
         */
        val selectedTab: RecommendedTab? = tabs.getOrNull(selectedTabIndex)

        companion object {
            val defaultTabs = listOf(
                RecommendedTab.YourTrip,
                RecommendedTab.Trending,
            )

            val default =
                RecommendedState(defaultTabs, 0)
        }
    }
}
