package com.raltevo.android.vhbuildertools.nativeflightsearch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource

import com.raltevo.android.vhbuildertools.buttons.MdkButtons
import androidx.annotation.DrawableRes
import com.raltevo.android.vhbuildertools.nfs.Screen
import com.raltevo.android.vhbuildertools.events.OnMultiCityClick
import com.raltevo.android.vhbuildertools.events.UiEvent
import com.raltevo.android.vhbuildertools.events.OnDismiss
import com.raltevo.android.vhbuildertools.events.OnTrackAnalyticsAction
import com.raltevo.android.vhbuildertools.tracking.SearchAnalyticAction
import com.raltevo.android.vhbuildertools.L9.NFSPort
import com.raltevo.android.vhbuildertools.buttons2.ButtonDisplayModels
import com.raltevo.android.vhbuildertools.buttons2.ButtonVariant
import com.raltevo.android.vhbuildertools.buttoncolors.ButtonPalette
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

/**
 * Sticky header of the ports bottom sheet: an optional close button, the fly-from/fly-to
 * selector, the search field and an optional multi-city link.
 */
internal class StickyHeaderContent(
    private val backgroundBrush: Brush,
    private val isPopup: Boolean,
    private val onOriginClick: () -> Unit,
    private val onEvent: (UiEvent) -> Unit,
    private val onSearch: (String) -> Unit,
    private val selectedPortState: MutableState<NFSPort?>,
    private val selectionModeState: MutableState<Boolean>,
    private val pendingPortState: MutableState<NFSPort?>,
    private val sheetOpenState: MutableState<Boolean>,
    private val expandedState: MutableState<Boolean>,
    private val searchTextState: MutableState<String>,
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(p1: LazyItemScope, p2: Int) {
        // The parameter names p1 and p2 come from the function type being implemented; this only
        // forwards them so the body can use readable names.
        renderStickyHeader(p1, p2)
    }

    @Composable
    fun renderStickyHeader(scope: LazyItemScope, index: Int) {
        // The brush is applied before the padding, so the background also fills the vertical
        // spacing around the header.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(brush = backgroundBrush)
                .padding(vertical = MDKTheme.dimensions.verticalSpacing),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The close button only appears in popup mode. Outside a popup, the sheet has no close
            // control in this header.
            if (isPopup) {
                val vertical = MDKTheme.dimensions.verticalSpacing
                Row(
                    modifier = Modifier.fillMaxWidth().padding(bottom = vertical),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.End,
                ) {
                    MdkButtons.SecondaryIconButton(
                        icon = ImageVector.vectorResource(DrawableRes.ic_round_close),
                        displayMode = ButtonDisplayModels.IconButton,
                        modifier = Modifier.testTag("flight_popup_close_button"),
                        variant = ButtonVariant.Inverse,
                        onClick = { closePortsSearch(onEvent) },
                    )
                }
            }
            FlyFromFlyToView.FlyFromFlyTo(
                selectedPort = getSelectedPort(selectedPortState) ?: NFSPort(),
                selectionMode = isSelectionMode(selectionModeState),
                pendingPort = getPendingPort(pendingPortState) ?: NFSPort(),
                resetSheet = isSheetOpen(sheetOpenState),
                onFlyFromClick = {
                    onFlyFromClick(onOriginClick, onEvent)
                },
                onFlyToClick = {
                    onFlyToClick(onEvent)
                },
            )
            searchInput(
                portState = isExpanded(expandedState),
                searchStringState = getSearchText(searchTextState),
                isPopup = isPopup,
                searchTextFunc = { value ->
                    onSearchTextChanged(onSearch, value)
                },
            )
            // The multi-city link is also limited to popup mode. Tapping it dismisses the sheet
            // and then asks for multi-city, so the two actions come as a pair.
            if (isPopup) {
                MultiCityLink(
                    modifier = Modifier.padding(
                        top = MDKTheme.dimensions.verticalSpacing,
                        end = MDKTheme.dimensions.horizontalSpacing,
                    ),
                    textColor = ButtonPalette.white,
                    onMultiCityClick = {
                        resetSearchSheet(onEvent)
                    },
                )
            }
        }
    }

    private fun resetSearchSheet(onEvent: (UiEvent) -> Unit) {
        // The sheet is dismissed before the multi-city request is sent, so whatever handles
        // OnMultiCityClick runs with the ports sheet already closing. Swapping the two calls
        // changes what the receiver sees.
        onEvent.invoke(OnDismiss(null))
        onEvent.invoke(OnMultiCityClick)
    }

    private fun closePortsSearch(onEvent: (UiEvent) -> Unit) {
        // Dismissal goes out before the analytics event. The close action is tracked on
        // Screen.PORTS even though the sheet has already been told to close.
        onEvent.invoke(OnDismiss(null))
        onEvent.invoke(
            OnTrackAnalyticsAction(
                Screen.PORTS,
                SearchAnalyticAction.SEARCH_PORTS_SCREEN_CLOSE,
            ),
        )
    }

    private fun onFlyFromClick(onOriginClick: () -> Unit, onEvent: (UiEvent) -> Unit) {
        // The origin callback runs first, then analytics. If onOriginClick throws, the fly-from
        // action is not tracked.
        onOriginClick.invoke()
        onEvent.invoke(
            OnTrackAnalyticsAction(
                Screen.PORTS,
                SearchAnalyticAction.SEARCH_PORTS_SCREEN_FLY_FROM,
            ),
        )
    }

    /**
     * Unlike fly-from, this only reports analytics. Any change of selection to the destination has
     * to happen inside FlyFromFlyToView itself.
     */
    private fun onFlyToClick(onEvent: (UiEvent) -> Unit) {
        onEvent.invoke(
            OnTrackAnalyticsAction(
                Screen.PORTS,
                SearchAnalyticAction.SEARCH_PORTS_SCREEN_FLY_TO,
            ),
        )
    }

    private fun onSearchTextChanged(onSearch: (String) -> Unit, value: String) {
        onSearch.invoke(value)
    }
}
