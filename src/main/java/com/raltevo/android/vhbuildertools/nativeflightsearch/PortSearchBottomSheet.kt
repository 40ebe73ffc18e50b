/*
 * Shows a full-height modal sheet for picking flight ports, with search, nearest and recent
 * suggestions, and a location permission dialog. PortSearchBottomSheet hosts the sheet and handles
 * dismissal, location results and the dialog. BottomSheetContent keeps the selection state and
 * builds the list. Picking works in two steps: the first click sets the origin and reports it, and
 * the next click completes a route and reports it with OnDismiss. Dismissing the sheet hides it in
 * the given coroutine scope and reports a dismissal only if the sheet really ended hidden.
 */
package com.raltevo.android.vhbuildertools.nativeflightsearch

import com.google.accompanist.permissions.isGranted
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.collections.immutable.toImmutableList
import com.raltevo.android.vhbuildertools.airportsearch.StringRes2
import com.raltevo.android.vhbuildertools.buttoncolors.ButtonPalette
import com.raltevo.android.vhbuildertools.buttoncolors.ColorPalette
import com.raltevo.android.vhbuildertools.L9.NFSPort
import com.raltevo.android.vhbuildertools.nfs.NfsState.PortSearchState
import com.raltevo.android.vhbuildertools.nfs.NfsViewType
import com.raltevo.android.vhbuildertools.nfs.Route
import com.raltevo.android.vhbuildertools.nfs.Screen
import com.raltevo.android.vhbuildertools.events.OnDismiss
import com.raltevo.android.vhbuildertools.events.OnOriginSelected
import com.raltevo.android.vhbuildertools.events.OnRequestLocation
import com.raltevo.android.vhbuildertools.events.OnTrackAnalyticsAction
import com.raltevo.android.vhbuildertools.events.OnTrackAnalyticsState
import com.raltevo.android.vhbuildertools.events.UiEvent
import com.raltevo.android.vhbuildertools.tracking.SearchAnalyticAction
import com.raltevo.android.vhbuildertools.portsearch.PortFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Hosts the port search sheet. Every UI change leaves through onEvent, and the caller owns the
 * sheet state and the scope used to hide it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PortSearchBottomSheet(
    modifier: Modifier = Modifier,
    nfsPortSearchViewState: PortSearchState,
    resetSelection: Boolean,
    scope: CoroutineScope,
    modalBottomSheetState: SheetState,
    onEvent: (UiEvent) -> Unit = {},
) {
    // The dialog flag is read once at first composition from nfsAvailablePorts.showError; later
    // changes to that flag do not reopen it.
    var showDialog by remember { mutableStateOf(nfsPortSearchViewState.nfsAvailablePorts.showError) }

    // A constant key runs this once when the sheet enters composition, so recompositions do not
    // log the screen again.
    LaunchedEffect(true) {
        onEvent.invoke(OnTrackAnalyticsState(Screen.PORTS))
    }

    fun onSheetCleared() {
        hideSheetAsync(scope, modalBottomSheetState, onEvent)
    }

    // There is no drag handle, and the top padding equals the system bar height so the sheet stays
    // below the status bar. Any dismiss request goes through hideSheetAsync rather than reporting
    // at once.
    ModalBottomSheet(
        onDismissRequest = {
            onSheetCleared()
        },
        modifier = modifier
            .fillMaxSize()
            .padding(top = WindowInsets.systemBars.asPaddingValues().calculateTopPadding()),
        sheetState = modalBottomSheetState,
        tonalElevation = 0.dp,
        dragHandle = null,
    ) {
        BottomSheetContent(
            nfsPortSearchViewState = nfsPortSearchViewState,
            resetSelection = resetSelection,
            onEvent = onEvent
        )
    }

    // Location is requested only in the widget view type, and its result is turned into an
    // OnRequestLocation event.
    if (nfsPortSearchViewState.nfsViewType == NfsViewType.NFS_WIDGET) {
        RequestLocationComponent { locationData ->
            onLocationResult(onEvent, locationData)
        }
    }

    // The dialog's confirm and dismiss actions both just close it.
    if (showDialog) {
        NFSAlertDialog(
            dialogTitle = stringResource(StringRes2.locationPermissionHeader),
            dialogText = stringResource(StringRes2.locationPermissionDescription),
            confirmationButtonText = stringResource(StringRes2.locationPermissionPrimaryCta),
            onDismissRequest = { showDialog = false },
            onConfirmationRequest = { showDialog = false }
        )
    }
}

/**
 * Holds all selection and search state for the sheet and renders the sticky header, the
 * suggestions, a banner and the matching port rows.
 */
@Composable
@Suppress("FunctionNaming", "LongMethod")
private fun BottomSheetContent(
    modifier: Modifier = Modifier,
    nfsPortSearchViewState: PortSearchState,
    resetSelection: Boolean,
    onEvent: (UiEvent) -> Unit = {}
) {
    val isNfsWidget = nfsPortSearchViewState.nfsViewType == NfsViewType.NFS_WIDGET
    val availablePorts = nfsPortSearchViewState.nfsAvailablePorts.ports.toImmutableList()
    val suggestedPorts = nfsPortSearchViewState.nfsSuggestedPorts.toImmutableMap()
    val recentSearches = nfsPortSearchViewState.nfsRecentSearches.toImmutableList()
    val locationState = nfsPortSearchViewState.nfsLocationState

    // With no remember keys, the starting origin is worked out once, so later changes to
    // resetSelection or the route origin do not replace it.
    val selectedPortState = remember {
        mutableStateOf(if (resetSelection) null else nfsPortSearchViewState.nfsRoute.origin)
    }
    var selectedPort by selectedPortState
    val pendingPortState = remember { mutableStateOf<NFSPort?>(null) }
    var pendingPort by pendingPortState
    // Starts in selection mode only when there is no origin yet.
    val isSelectionModeState = remember { mutableStateOf(selectedPort == null) }
    var isSelectionMode by isSelectionModeState
    // pendingPort is always null here, so this starts true exactly when an origin exists. For
    // example, with resetSelection false and an origin already in the route, selection mode is
    // false and the sheet is open, so the next click becomes the route's second port.
    val isSheetOpenState = remember { mutableStateOf(selectedPort != null && pendingPort == null) }
    var isSheetOpen by isSheetOpenState
    // Starts empty, so no port rows appear until text is typed.
    val portListState = remember { mutableStateOf<List<NFSPort>>(emptyList()) }
    var portList by portListState
    val expandedState = remember { mutableStateOf(false) }
    var expanded by expandedState
    val searchTextState = remember { mutableStateOf("") }
    var searchText by searchTextState

    // This is the first step: it fixes the origin and switches to the open state, so the next item
    // click goes to onPortAction.
    val onPortSelect: (NFSPort) -> Unit = {
        selectedPort = it
        isSelectionMode = false
        isSheetOpen = true
        onEvent(OnOriginSelected(it.code))
    }

    // pendingPort is set before the Route is built, so the route carries the current origin and
    // the clicked port. isSuggested tells whether the click came from the suggestions rather than
    // the search results.
    val onPortAction: (NFSPort, Boolean) -> Unit = { port, isSuggested ->
        pendingPort = port
        isSheetOpen = false
        onEvent(OnDismiss(Route(selectedPort, pendingPort), isSuggested))
    }

    // Clearing sets the origin to an empty NFSPort rather than null, so the header can tell a
    // cleared origin apart from none, while the event reports null.
    val onClear: () -> Unit = {
        isSelectionMode = true
        isSheetOpen = false
        selectedPort = NFSPort()
        onEvent(OnOriginSelected(null))
    }

    // filterPorts returns a pair: the first value becomes the visible rows and the second sets the
    // expanded flag.
    val onTextChanged: (String) -> Unit = { text ->
        searchText = text
        val result = PortFilter.filterPorts(text, availablePorts)
        portList = result.first
        expanded = result.second
    }

    // A click while neither selecting nor open dispatches nothing. Every click still clears the
    // search text and rows, which brings the suggestions section back.
    val onItemClick: (NFSPort) -> Unit = {
        if (isSelectionMode) onPortSelect(it)
        else if (isSheetOpen) onPortAction(it, false)

        searchText = ""
        portList = emptyList()
    }

    val gradient = Brush.verticalGradient(
        listOf(ColorPalette.primaryTone, ColorPalette.blushPink, ColorPalette.tertiaryTone)
    )
    val localKeyboardController = LocalSoftwareKeyboardController.current

    // testTagsAsResourceId exposes the test tags of the children as resource ids for UI automation
    // tools.
    LazyColumn(
        modifier = modifier
            .background(ButtonPalette.white)
            .fillMaxSize()
            .semantics {
                testTagsAsResourceId = true
            },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        stickyHeader {
            // The header gets the state holders themselves, not their values, so it shares the
            // same state that the callbacks above change.
            StickyHeaderContent(
                gradient, isNfsWidget, onClear, onEvent, onTextChanged, selectedPortState,
                isSelectionModeState, pendingPortState, isSheetOpenState, expandedState, searchTextState
            ).invoke(this, 0)
        }
        // Nearest and recent ports show only while the search box is empty.
        if (searchText.isEmpty()) {
            item {
                NearestPortsSheetContent(
                    locationState, onEvent, onPortSelect, recentSearches, isNfsWidget, suggestedPorts,
                    onPortAction, isSelectionModeState, selectedPortState, isSheetOpenState
                ).invoke(this)
            }
        }
        item { ViprBannerContent(localKeyboardController, onEvent, portListState).invoke(this) }

        // One row per matching port; rows have no key and a null content type.
        val ports = portList
        // The row count and the rows come from one read of portList, so both stay consistent for
        // this composition.
        items(
            ports.size,
            null,
            IndexedItemLambda({ _: Any? -> null }, ports)
        ) { index -> PortItemContent(ports, onEvent, onItemClick, searchTextState).invoke(this, index) }
    }
}

/**
 * Turns a location result into an event. Permission counts as granted if any permission in the
 * state is granted, so an empty permission list gives false.
 */
private fun onLocationResult(
    onEvent: (UiEvent) -> Unit,
    locationData: LocationData
) {
    val location = locationData.location
    val permissionGranted = locationData.permissionState.permissions.any {
        it.status.isGranted
    }
    onEvent(OnRequestLocation(location, permissionGranted))
}

// Hides the sheet and, once it is no longer visible, reports the dismissal.
@OptIn(ExperimentalMaterial3Api::class)
private fun hideSheetAsync(
    scope: CoroutineScope,
    sheetState: SheetState,
    onEvent: (UiEvent) -> Unit
) {
    // invokeOnCompletion runs whether the hide finishes or is cancelled. The visibility check
    // means the dismissal and back-action events fire only when the sheet is actually hidden.
    scope.launch(block = HideSheetCoroutine(sheetState)).invokeOnCompletion {
        if (!sheetState.isVisible) {
            onEvent(OnDismiss(null))
            onEvent(OnTrackAnalyticsAction(Screen.PORTS, SearchAnalyticAction.SEARCH_PORTS_SCREEN_BACK))
        }
    }
}
