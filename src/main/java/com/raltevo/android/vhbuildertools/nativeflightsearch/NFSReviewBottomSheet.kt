/*
 * Shows the review content in a full-size modal bottom sheet that sits below the system bars, and
 * handles closing it. When the user asks to dismiss the sheet, the request goes to
 * hideThenDismiss. That function animates the sheet closed on the caller's scope, and only
 * afterwards calls onDismiss and reports the review screen's back action. The favourite flag only
 * sets whether the review's animation plays.
 */
package com.raltevo.android.vhbuildertools.nativeflightsearch

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.raltevo.android.vhbuildertools.events.OnTrackAnalyticsAction
import com.raltevo.android.vhbuildertools.events.UiEvent
import com.raltevo.android.vhbuildertools.nfs.NfsState
import com.raltevo.android.vhbuildertools.nfs.Screen
import com.raltevo.android.vhbuildertools.tracking.SearchAnalyticAction

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NFSReviewBottomSheet(
    modifier: Modifier = Modifier,
    scope: CoroutineScope,
    modalBottomSheetState: SheetState,
    nfsReviewViewState: NfsState.ReviewState,
    isFavourite: Boolean,
    onUiEvent: (event: UiEvent) -> Unit = {},
    onDismiss: () -> Unit,
) {
    // The top padding equals the system bars' top inset, so the sheet fills the screen without
    // going under the status bar; no drag handle is drawn.
    ModalBottomSheet(
        onDismissRequest = {
            hideThenDismiss(
                scope = scope,
                state = modalBottomSheetState,
                onDismiss = onDismiss,
                onUiEvent = onUiEvent
            )
        },
        modifier = modifier
            .fillMaxSize()
            .padding(top = WindowInsets.systemBars.asPaddingValues().calculateTopPadding()),
        sheetState = modalBottomSheetState,
        tonalElevation = 0.dp,
        dragHandle = null
    ) {
        // The review's own events go through the same onUiEvent callback that later receives the
        // back-tracking event.
        NfsReview(
            nfsReviewViewState = nfsReviewViewState,
            isAnimationPlaying = isFavourite,
            onNFSEvent = onUiEvent,
        )
    }
}

// Hides the sheet, then dismisses it and reports the back action once it is no longer visible.
@OptIn(ExperimentalMaterial3Api::class)
private fun hideThenDismiss(
    scope: CoroutineScope,
    state: SheetState,
    onDismiss: () -> Unit,
    onUiEvent: (event: UiEvent) -> Unit
) {
    // hide() suspends until the closing animation ends, and the completion handler runs whether
    // the job finished or was cancelled.
    scope.launch {
        state.hide()
    }.invokeOnCompletion {
        // If the hide was cancelled and the sheet is still showing, nothing is dismissed or
        // tracked.
        if (!state.isVisible) {
            onDismiss.invoke()
            onUiEvent(
                OnTrackAnalyticsAction(
                    screenType = Screen.REVIEW,
                    trackingAction = SearchAnalyticAction.SEARCH_REVIEW_SCREEN_BACK
                )
            )
        }
    }
}
