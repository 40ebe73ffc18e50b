/*
 * Renders the flight-search landing widget: a route header built from the landing state's origin
 * and destination, then a horizontally scrolling row of favourite searches. Every user action
 * becomes a UiEvent passed up through the single onNFSEvent callback, and nothing here holds
 * state. Tapping the origin sends NfsEventSearch and tapping the destination sends NfsEventClear.
 * Each favourite sends NfsEventItemRemove on a search tap and OnRemoveClick on a heart tap, each
 * carrying that item's SearchItemData.
 */
package com.raltevo.android.vhbuildertools.nativeflightsearch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.nfs.NfsState.LandingState
import com.raltevo.android.vhbuildertools.nfs.NfsMode
import com.raltevo.android.vhbuildertools.nfs.SearchItemData
import com.raltevo.android.vhbuildertools.events.NfsEventClear
import com.raltevo.android.vhbuildertools.events.NfsEventItemRemove
import com.raltevo.android.vhbuildertools.events.NfsEventSearch
import com.raltevo.android.vhbuildertools.events.OnRemoveClick
import com.raltevo.android.vhbuildertools.events.UiEvent
import com.raltevo.android.vhbuildertools.search.RouteUiMapper
import com.raltevo.android.vhbuildertools.modifiers.visibleIf

@Composable
fun NfsWidgetContent(modifier: Modifier = Modifier, nfsWidgetStateView: LandingState, onNFSEvent: (UiEvent) -> Unit) {
    val mutableSearches = nfsWidgetStateView.nfsSavedSearches.favouriteSearches
    // The header text comes from RouteUiMapper in NfsMode.NFS_MLP, using only the route's origin
    // and destination.
    val routeData = RouteUiMapper.buildRoute(NfsMode.NFS_MLP, origin = nfsWidgetStateView.nfsRoute.origin, destination = nfsWidgetStateView.nfsRoute.destination)

    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        NfsPorts(displayData = routeData, onOriginClick = { emitPrimaryEvent(onNFSEvent) }, onDestinationClick = { emitSecondaryEvent(onNFSEvent) })
        // The spacer's visibility is given the result of the emptiness check on the favourites,
        // and its height is the theme's section gap.
        Spacer(modifier = Modifier.visibleIf(mutableSearches.isNotEmpty()).height(MDKTheme.spacing.sectionGap))
        LazyRow {
            // The LazyRow receiver is passed in explicitly because buildItems is a plain function,
            // not a LazyListScope extension.
            buildItems(mutableSearches, onNFSEvent, this)
        }
    }
}

/**
 * Wired to the destination tap.
 */
private fun emitSecondaryEvent(onNfsEvent: (UiEvent) -> Unit) {
    onNfsEvent(NfsEventClear)
}

/**
 * Wired to the origin tap.
 */
private fun emitPrimaryEvent(onNfsEvent: (UiEvent) -> Unit) {
    onNfsEvent(NfsEventSearch)
}

private fun buildItems(
    it: List<SearchItemData>,
    onNfsEvent: (UiEvent) -> Unit,
    lazyListScope: LazyListScope,
) {
    // There is one lazy item for each favourite, identified only by its index. Each item draws its
    // card and then an itemGap spacer, so the last card also has a gap after it.
    lazyListScope.items(it.size) { index ->
        NFSHomeFavouriteSearchItem(
            displayData = it[index],
            onSearchClick = { onNfsEvent(NfsEventItemRemove(it[index])) },
            onHeartClick = { onNfsEvent(OnRemoveClick(it[index])) })
        Spacer(modifier = Modifier.width(MDKTheme.spacing.itemGap))
    }
}
