/*
 * Chooses which flight search screen to show from the state holder's view type and its collected
 * state, and routes every UI event back through sendEvent. The widget view type always shows
 * NfsWidgetContent; any other type picks the landing or review screen from the screen view state.
 * Bottom sheets, alert dialogs and the location request are composed after the chosen screen for
 * every view type. The location result is turned into an OnRequestLocation event.
 */
package com.raltevo.android.vhbuildertools.nativeflightsearch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.raltevo.android.vhbuildertools.airportsearch.NativeFlightSearchUiState
import com.raltevo.android.vhbuildertools.events.OnRequestLocation
import com.raltevo.android.vhbuildertools.location.isLocationServiceNeededByStatus
import com.raltevo.android.vhbuildertools.nfs.NfsViewType
import com.raltevo.android.vhbuildertools.nfs.ReviewState

@Composable
fun NativeFlightSearch(
    modifier: Modifier = Modifier,
    nfsStateHolder: NativeFlightSearchUiState
) {
    val state by nfsStateHolder.nfsState.collectAsState()
    when (nfsStateHolder.nfsViewType) {
        NfsViewType.NFS_WIDGET -> {
            NfsWidgetContent(
                nfsWidgetStateView = state.landingState,
                onNFSEvent = nfsStateHolder::sendEvent
            )
        }

        else -> {
            // The when is a statement, so a screen view state other than InitialState or Review
            // draws no main screen here.
            when (state.viewState.screenViewState) {
                is ReviewState.InitialState -> {
                    NFSLanding(
                        modifier = modifier,
                        state = state.landingState,
                        onEvent = nfsStateHolder::sendEvent
                    )
                }

                is ReviewState.Review -> {
                    NfsReview(
                        modifier = modifier,
                        nfsReviewViewState = state.reviewState,
                        onNFSEvent = nfsStateHolder::sendEvent
                    )
                }
            }
        }
    }
    NFSBottomSheets(nfsStateHolder)
    NFSAlertDialogs(nfsStateHolder, nfsStateHolder::sendEvent)
    val isInSearchResultsView = nfsStateHolder.nfsViewType != NfsViewType.NFS_WIDGET

    // Permission is requested only outside the widget. The handler marks the event as needing
    // location permission when any reported permission status needs location service.
    RequestLocationComponent(
        requestPermission = isInSearchResultsView,
        completionHandler = { locationData ->
            val isLocationPermissionRequired =
                locationData.permissionState.permissions.any { isLocationServiceNeededByStatus(it.status) }
            nfsStateHolder.sendEvent(OnRequestLocation(locationData.location, isLocationPermissionRequired))
        }
    )
}
