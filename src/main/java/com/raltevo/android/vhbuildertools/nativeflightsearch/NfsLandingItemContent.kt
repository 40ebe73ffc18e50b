/*
 * Builds the native flight search landing list item: a multi-city link, the origin and destination
 * ports, a more-options button once a full route is known, and the favourite and recent search
 * sections. An instance holds the event sink, the current route and both search lists, and calling
 * it renders them within a LazyItemScope. Every tap leaves through onEvent as a fixed UiEvent, and
 * item taps wrap the tapped SearchItemData. Each callback is remembered with onEvent as its key,
 * so it keeps the same identity across recompositions until a different sink is supplied.
 */
package com.raltevo.android.vhbuildertools.nativeflightsearch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.raltevo.android.vhbuildertools.buttons.MDKTertiaryButton
import com.raltevo.android.vhbuildertools.resources.R
import kotlinx.collections.immutable.ImmutableList
import com.raltevo.android.vhbuildertools.events.NfsEventItemRemove
import com.raltevo.android.vhbuildertools.events.NfsEventSearch
import com.raltevo.android.vhbuildertools.events.NfsEventClear
import com.raltevo.android.vhbuildertools.events.OnClearAllRecentSearches
import com.raltevo.android.vhbuildertools.events.OnClearRoute
import com.raltevo.android.vhbuildertools.events.OnDeleteRecentSearch
import com.raltevo.android.vhbuildertools.events.OnFavouriteSearchAdd
import com.raltevo.android.vhbuildertools.events.OnOpenViewType
import com.raltevo.android.vhbuildertools.events.OnRemoveClick
import com.raltevo.android.vhbuildertools.events.UiEvent
import com.raltevo.android.vhbuildertools.nfs.Route
import com.raltevo.android.vhbuildertools.nfs.SearchItemData
import com.raltevo.android.vhbuildertools.search.RouteUiMapper
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

/**
 * Composable content of the native flight search landing list item.
 * User actions are forwarded to [onEvent] as [UiEvent]s.
 */
class NfsLandingItemContent(
    private val onEvent: (UiEvent) -> Unit,
    private val route: Route,
    private val favouriteSearches: ImmutableList<SearchItemData>,
    private val recentSearches: ImmutableList<SearchItemData>
) {

    /**
     * The operator lets an instance be called like a composable lambda that takes the lazy item
     * scope.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        itemScope.RenderContent()
    }

    // Event emitters used by the remembered callbacks
    private fun emitBackEvent(onEvent: (UiEvent) -> Unit) = onEvent(
        OnOpenViewType
    )

    /**
     * The item emitters below each wrap the item in one event type: departure and passenger both
     * send OnRemoveClick, while return and origin both send NfsEventItemRemove.
     */
    private fun emitDepartureSelected(onEvent: (UiEvent) -> Unit, it: SearchItemData) = onEvent(
        OnRemoveClick(it)
    )

    private fun emitReturnSelected(onEvent: (UiEvent) -> Unit, it: SearchItemData) = onEvent(
        NfsEventItemRemove(it)
    )

    private fun emitPassengerSelected(onEvent: (UiEvent) -> Unit, it: SearchItemData) = onEvent(
        OnRemoveClick(it)
    )

    /**
     * Sends OnClearAllRecentSearches and is wired to the recent section's footer.
     */
    private fun emitSwapEvent(onEvent: (UiEvent) -> Unit) = onEvent(
        OnClearAllRecentSearches
    )

    private fun emitOriginSelected(onEvent: (UiEvent) -> Unit, it: SearchItemData) = onEvent(
        NfsEventItemRemove(it)
    )

    private fun emitDestinationSelected(onEvent: (UiEvent) -> Unit, it: SearchItemData) = onEvent(
        OnDeleteRecentSearch(it)
    )

    private fun emitCabinSelected(onEvent: (UiEvent) -> Unit, it: SearchItemData) = onEvent(
        OnFavouriteSearchAdd(it)
    )

    private fun emitSearchEvent(onEvent: (UiEvent) -> Unit) = onEvent(
        NfsEventSearch
    )

    private fun emitClearEvent(onEvent: (UiEvent) -> Unit) = onEvent(
        NfsEventClear
    )

    private fun emitMoreOptionsEvent(onEvent: (UiEvent) -> Unit) = onEvent(
        OnClearRoute
    )

    @Composable
    fun LazyItemScope.RenderContent() {
        // A tap on the multi-city link sends OnOpenViewType.
        val onBackClick = remember(onEvent) { { emitBackEvent(onEvent) } }
        NFSMultiCityLink(onLinkClick = onBackClick)
        // Port display data is rebuilt from the route on every recomposition, and either port may
        // still be null here.
        val modelDataModel = RouteUiMapper.buildRoute(
            origin = route.origin,
            destination = route.destination
        )

        // A tap on the origin port sends NfsEventSearch, and a tap on the destination port sends
        // NfsEventClear.
        val onSwapTapped = remember(onEvent) { { emitSearchEvent(onEvent) } }
        val onSearchButtonTapped = remember(onEvent) { { emitClearEvent(onEvent) } }

        NfsPorts(
            displayData = modelDataModel,
            onOriginClick = onSwapTapped,
            onDestinationClick = onSearchButtonTapped
        )

        // The more-options link is only offered once both ports are chosen
        if (route.origin != null && route.destination != null) {
            // The row fills the width and centers its single button on both axes, with the theme's
            // vertical padding above and below it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = MDKTheme.spacing.vertical),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val onMoreOptionsClick = remember(onEvent) { { emitMoreOptionsEvent(onEvent) } }
                MoreOptionsButton(onClick = onMoreOptionsClick)
            }
        }

        // An empty list skips the whole section, including its spacer, so no blank gap appears.
        if (!favouriteSearches.isEmpty()) {
            Spacer(Modifier.height(MDKTheme.spacing.sectionSpacing))

            // In the favourite list, a favourite tap and a long press both send OnRemoveClick, and
            // a plain tap sends NfsEventItemRemove.
            val onDepartureSelected = remember(onEvent) {
                { item: SearchItemData -> emitDepartureSelected(onEvent, item) }
            }
            val onReturnSelected = remember(onEvent) {
                { item: SearchItemData -> emitReturnSelected(onEvent, item) }
            }
            val onPassengerSelected = remember(onEvent) {
                { item: SearchItemData -> emitPassengerSelected(onEvent, item) }
            }
            SearchList(
                searches = favouriteSearches,
                onFavouriteClick = onDepartureSelected,
                onClick = onReturnSelected,
                onLongClick = onPassengerSelected
            )
        }

        if (!recentSearches.isEmpty()) {
            Spacer(Modifier.height(MDKTheme.spacing.sectionSpacing))

            // In the recent list, the footer sends OnClearAllRecentSearches, a plain tap sends
            // NfsEventItemRemove, remove sends OnDeleteRecentSearch, and selection sends
            // OnFavouriteSearchAdd.
            val onClearClick = remember(onEvent) { { emitSwapEvent(onEvent) } }
            val onOriginSelected = remember(onEvent) {
                { item: SearchItemData -> emitOriginSelected(onEvent, item) }
            }
            val onDestinationSelected = remember(onEvent) {
                { item: SearchItemData -> emitDestinationSelected(onEvent, item) }
            }
            val onCabinSelected = remember(onEvent) {
                { item: SearchItemData -> emitCabinSelected(onEvent, item) }
            }
            // The four remembered callbacks feed the recent list, matched by parameter name rather
            // than by the variable names.
            recentSearches(
                searches = recentSearches,
                onFooterClick = onClearClick,
                onSelected = onCabinSelected,
                onClick = onOriginSelected,
                onRemove = onDestinationSelected
            )
        }
    }
}

/**
 * The button under a chosen route; a tap sends what the landing passes (OnClearRoute).
 */
@Composable
internal fun MoreOptionsButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Text and click handler pass straight through, and the caller's modifier is applied to the
    // button itself.
    MDKTertiaryButton(
        text = stringResource(R.string.nfs_more_options),
        onClick = onClick,
        modifier = modifier
    )
}
