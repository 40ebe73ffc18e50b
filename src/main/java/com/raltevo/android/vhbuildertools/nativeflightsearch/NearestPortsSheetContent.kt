/*
 * Renders the nearest-ports sheet body inside a lazy list item as up to three stacked sections:
 * the location section, recent searches and suggested ports, each shown or hidden according to the
 * constructor's values. User actions in each section become UiEvent dispatches through onEvent,
 * usually an analytics event plus a selection or navigation event. The selection-mode and
 * sheet-open flags are MutableState objects shared with the caller and read when a click happens,
 * so the caller's current values decide where a chosen port goes.
 */
package com.raltevo.android.vhbuildertools.nativeflightsearch

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import com.raltevo.android.vhbuildertools.tracking.SearchAnalyticAction
import com.raltevo.android.vhbuildertools.L9.NFSPort
import com.raltevo.android.vhbuildertools.events.OnDismiss
import com.raltevo.android.vhbuildertools.events.OnTrackAnalyticsAction
import com.raltevo.android.vhbuildertools.events.OnDeleteRecentSearch
import com.raltevo.android.vhbuildertools.events.OnGeoLocationClick
import com.raltevo.android.vhbuildertools.events.OnSearchItemClick
import com.raltevo.android.vhbuildertools.events.UiEvent
import com.raltevo.android.vhbuildertools.nfs.LocationState
import com.raltevo.android.vhbuildertools.nfs.Screen
import com.raltevo.android.vhbuildertools.nfs.SearchItemData
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

/**
 * Holds no state of its own; the three MutableState fields belong to the caller and are only read
 * here, never written.
 */
internal class NearestPortsSheetContent(
    private val location: LocationState,
    private val onEvent: (UiEvent) -> Unit,
    private val onPortSelected: (NFSPort) -> Unit,
    private val recentPorts: ImmutableList<SearchItemData>,
    private val showRecentPorts: Boolean,
    private val suggestedPorts: ImmutableMap<String, List<NFSPort>>,
    private val onPendingPortSelected: (NFSPort, Boolean) -> Unit,
    private val selectionMode: MutableState<Boolean>,
    private val selectedPort: MutableState<NFSPort?>,
    private val sheetOpen: MutableState<Boolean>
) {

    /**
     * The LazyItemScope parameter is not used; sections are emitted in a fixed order after a
     * leading spacer that is always drawn.
     */
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        Spacer(Modifier.height(MDKTheme.spacing.sectionSpacing))
        // The location section appears only in selection mode, and then only when permission is
        // missing or a nearest port is known; e.g. permission granted with nearestPort null hides
        // it, while permission not granted shows it with locationEnabled false.
        if ((!location.isGranted || location.nearestPort != null) && selectionMode.value) {
            val location2 = location
            val isGranted = location2.isGranted
            val nearestPort = location2.nearestPort
            val onEvent = onEvent
            val onPortSelected = onPortSelected
            // Remembered so the click lambda is rebuilt only when onEvent, the location state or
            // onPortSelected changes, not on every recomposition.
            val function0 = remember(onEvent, location2, onPortSelected) {
                { onNearestPortSelected(onEvent, location2, onPortSelected) }
            }
            val requestPermissionAction = remember(onEvent) {
                { onRequestPermission(onEvent) }
            }
            locationSection(
                locationEnabled = isGranted,
                port = nearestPort,
                onClick = function0,
                onEnableLocationClick = requestPermissionAction
            )
            Spacer(Modifier.height(MDKTheme.spacing.sectionSpacing))
        }
        // Recent searches appear only when the list is non-empty and the caller enables them; the
        // footer is always turned off here.
        if (!recentPorts.isEmpty() && showRecentPorts) {
            val onEvent = onEvent
            recentSearches(
                modifier = Modifier.padding(horizontal = MDKTheme.spacing.horizontalPadding),
                searches = recentPorts,
                showFooter = false,
                onClick = remember(onEvent) {
                    { item: SearchItemData -> onRecentPortSelected(onEvent, item) }
                },
                onRemove = remember(onEvent) {
                    { item: SearchItemData -> onRecentPortRemoved(onEvent, item) }
                }
            )
        }
        // Suggested ports are skipped when the map is empty, whatever the selection mode.
        if (!suggestedPorts.isEmpty()) {
            val onEvent = onEvent
            val onPortSelected = onPortSelected
            val onPendingPortSelected = onPendingPortSelected
            val selectionMode = selectionMode
            val sheetOpen = sheetOpen
            // Both codes fall back to the literal "DEFAULT" when no port is selected or no nearest
            // port is known, so they are never null. The click lambda is keyed only on the three
            // callbacks, but selectionMode and sheetOpen are captured as state holders, so their
            // current values are still read when a port is tapped.
            SuggestedPorts(
                modifier = Modifier.padding(vertical = MDKTheme.spacing.verticalSpacing),
                primaryCode = selectedPort.value?.code ?: "DEFAULT",
                secondaryCode = location.nearestPort?.code ?: "DEFAULT",
                portsMap = suggestedPorts,
                onClick = remember(onEvent, onPortSelected, onPendingPortSelected) {
                    { port: NFSPort ->
                        onSuggestedPortSelected(
                            onEvent,
                            onPortSelected,
                            onPendingPortSelected,
                            selectionMode,
                            sheetOpen,
                            port
                        )
                    }
                }
            )
        }
    }

    /**
     * Always tracks the suggested-port analytics action first, then routes the port: it is
     * committed directly in selection mode, otherwise passed as pending with true if the sheet is
     * open; with both flags false, only the analytics event is sent.
     */
    private fun onSuggestedPortSelected(
        onEvent: (UiEvent) -> Unit,
        onPortSelected: (NFSPort) -> Unit,
        onPendingPortSelected: (NFSPort, Boolean) -> Unit,
        selectionMode: MutableState<Boolean>,
        sheetOpen: MutableState<Boolean>,
        suggested: NFSPort
    ) {
        onEvent.invoke(OnTrackAnalyticsAction(
            screenType = Screen.PORTS,
            trackingAction = SearchAnalyticAction.SEARCH_PORTS_SCREEN_SUGGESTED_SELECT_PORT
        ))
        if (selectionMode.value) {
            onPortSelected.invoke(suggested)
        } else if (sheetOpen.value) {
            onPendingPortSelected.invoke(suggested, true)
        }
    }

    /**
     * Tracks the nearest-port analytics action, then reads nearestPort at click time rather than
     * at composition, so a port that has since become null is not selected, though the analytics
     * event is still sent.
     */
    private fun onNearestPortSelected(
        onEvent: (UiEvent) -> Unit,
        location: LocationState,
        onPortSelected: (NFSPort) -> Unit
    ) {
        onEvent.invoke(OnTrackAnalyticsAction(
            screenType = Screen.PORTS,
            trackingAction = SearchAnalyticAction.SEARCH_PORTS_SCREEN_NEAREST_SELECT_PORT
        ))
        val nearestPort = location.nearestPort
        if (nearestPort != null) {
            onPortSelected.invoke(nearestPort)
        }
    }

    /**
     * Dispatches the geolocation click before the permission-request analytics action, both
     * through the same onEvent.
     */
    private fun onRequestPermission(onEvent: (UiEvent) -> Unit) {
        onEvent.invoke(OnGeoLocationClick)
        onEvent.invoke(OnTrackAnalyticsAction(
            screenType = Screen.PORTS,
            trackingAction = SearchAnalyticAction.SEARCH_PORTS_SCREEN_ASK_PERMISSION
        ))
    }

    /**
     * Sends OnDismiss with a null argument before OnSearchItemClick, so handlers receive the
     * dismissal first; no analytics action is tracked for recent picks.
     */
    private fun onRecentPortSelected(onEvent: (UiEvent) -> Unit, recentPort: SearchItemData) {
        onEvent.invoke(OnDismiss(null))
        onEvent.invoke(OnSearchItemClick(recentPort))
    }

    /**
     * Forwards the removal as a single OnDeleteRecentSearch event, with no analytics action
     * tracked.
     */
    private fun onRecentPortRemoved(onEvent: (UiEvent) -> Unit, portItemData: SearchItemData) {
        onEvent.invoke(OnDeleteRecentSearch(portItemData))
    }

}
