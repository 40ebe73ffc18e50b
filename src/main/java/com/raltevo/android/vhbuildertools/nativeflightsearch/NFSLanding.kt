/*
 * Renders the flight-search landing screen from a landing state as a lazy list whose single item
 * is built by NfsLandingItemContent from the route and the two saved-search lists. When both lists
 * are empty, an empty-state view is overlaid on it. A landing-screen analytics event goes out
 * through onEvent when the composable enters composition, and user events leave through the same
 * callback.
 */
package com.raltevo.android.vhbuildertools.nativeflightsearch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.ImmutableList
import com.raltevo.android.vhbuildertools.nfs.SearchItemData
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.events.OnTrackAnalyticsState
import com.raltevo.android.vhbuildertools.events.UiEvent
import com.raltevo.android.vhbuildertools.nfs.NfsState
import com.raltevo.android.vhbuildertools.nfs.Route
import com.raltevo.android.vhbuildertools.nfs.Screen

@Composable
fun NFSLanding(
    modifier: Modifier = Modifier,
    state: NfsState.LandingState,
    onEvent: (UiEvent) -> Unit = {}
) {

    // Keying on the constant true runs the effect once per entry into composition, not on each
    // recomposition.
    LaunchedEffect(true) {
        onEvent(OnTrackAnalyticsState(Screen.LANDING))
    }

    // The favourite searches feed the first list and the recent searches the second. Both lists
    // are rebuilt on every recomposition.
    val originItems = state.nfsSavedSearches.favouriteSearches.toImmutableList()
    val destinationItems = state.nfsSavedSearches.recentSearches.toImmutableList()

    Box(
        modifier = modifier.background(color = MDKTheme.colors.background),
        contentAlignment = Alignment.TopStart,
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(MDKTheme.spacing.screenPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            buildLandingContent(onEvent, state.nfsRoute, originItems, destinationItems)
        }

        // The empty view is drawn after the list in the same Box, so it sits on top of it. It
        // appears only when both lists are empty; for example, zero favourites and one recent
        // search shows the list alone.
        if (originItems.isEmpty() && destinationItems.isEmpty()) {
            Row(modifier = Modifier
                .fillMaxSize()
                .padding(top = MDKTheme.spacing.top)
                .align(Alignment.Center),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically

            ) {
                NFSEmpty()
            }
        }
    }
}
private fun LazyListScope.buildLandingContent(
    onEvent: (UiEvent) -> Unit,
    route: Route,
    originItems: ImmutableList<SearchItemData>,
    destinationItems: ImmutableList<SearchItemData>
) {
    // All landing content is one lazy item; NfsLandingItemContent is built from the route and both
    // lists, then invoked with this item's scope.
    item {
        NfsLandingItemContent(
            onEvent,
            route,
            originItems,
            destinationItems
        ).invoke(this)
    }
}
