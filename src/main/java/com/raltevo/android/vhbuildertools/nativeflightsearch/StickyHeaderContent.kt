/*
 * Draws a header item for a lazy list. The header holds a close button, an origin and destination
 * selector, a search field and a multi-city link. The close button and the link appear only when
 * isPopup is true. Every MutableState is read during composition, so when another part of the code
 * writes to one of them, the header recomposes with the new value. Each click becomes one or more
 * UiEvent values passed to onEvent in a fixed order. Where a tap also carries a click callback or
 * dismisses the sheet, that step runs before the matching analytics event.
 */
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
import com.raltevo.android.vhbuildertools.resources.R
import com.raltevo.android.vhbuildertools.nfs.Screen
import com.raltevo.android.vhbuildertools.events.OnOpenViewType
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
) {

    @Composable
    operator fun invoke(p1: LazyItemScope, p2: Int) {
        // The parameter names p1 and p2 come from the function type this once implemented; this only
        // forwards them so the body can use readable names.
        renderStickyHeader(p1, p2)
    }

    @Composable
    fun renderStickyHeader(scope: LazyItemScope, index: Int) {
        // Background comes before padding in the modifier chain, so the brush fills the padded
        // area as well. With the order swapped, the vertical padding would show the layer behind
        // it instead.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(brush = backgroundBrush)
                .padding(vertical = MDKTheme.spacing.verticalSpacing),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The close row exists only in popup mode. Arrangement.End pushes its single button to
            // the trailing edge.
            if (isPopup) {
                val vertical = MDKTheme.spacing.verticalSpacing
                Row(
                    modifier = Modifier.fillMaxWidth().padding(bottom = vertical),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.End,
                ) {
                    // Both events go through closePortsSearch, which sends the dismissal first and
                    // the close-tracking event second.
                    MdkButtons.secondaryIconButton(
                        imageVector = ImageVector.vectorResource(R.drawable.ic_close_full),
                        displayMode = ButtonDisplayModels.iconButton,
                        modifier = Modifier.testTag("flight_popup_close_button"),
                        buttonType = ButtonVariant.Inverse,
                        onClick = { closePortsSearch(onEvent) },
                    )
                }
            }
            // A null port state is replaced with a fresh NFSPort(), so the selector always
            // receives a port. For example, if pendingPortState is null, the destination side
            // shows a default-constructed port. The two highlight flags come from
            // selectionModeState and sheetOpenState, not from whether a port is set.
            NFSODFlyFromFlyTo(
                originPort = selectedPortState.value ?: NFSPort(),
                originSelected = selectionModeState.value,
                destinationPort = pendingPortState.value ?: NFSPort(),
                destinationSelected = sheetOpenState.value,
                onOriginClick = {
                    onFlyFromClick(onOriginClick, onEvent)
                },
                onDestinationClick = {
                    onFlyToClick(onEvent)
                },
            )
            // The field is controlled. It shows searchTextState.value, and onValueChange only
            // forwards the text to onSearch. The text on screen therefore changes only if whoever
            // owns onSearch writes the new value back into searchTextState. The error styling
            // follows expandedState. Auto-focus is turned off in popup mode.
            searchInput(
                showError = expandedState.value,
                value = searchTextState.value,
                disableAutoFocus = isPopup,
                onValueChange = { value ->
                    onSearchTextChanged(onSearch, value)
                },
            )
            // The multi-city link is popup-only, like the close button. Its click goes through
            // resetSearchSheet.
            if (isPopup) {
                NFSMultiCityLink(
                    modifier = Modifier.padding(
                        top = MDKTheme.spacing.verticalSpacing,
                        end = MDKTheme.spacing.horizontalSpacing,
                    ),
                    linkTextColor = ButtonPalette.white,
                    onLinkClick = {
                        resetSearchSheet(onEvent)
                    },
                )
            }
        }
    }

    private fun resetSearchSheet(onEvent: (UiEvent) -> Unit) {
        // The sheet is dismissed before the multi-city request is sent, so whatever handles
        // OnOpenViewType runs with the ports sheet already closing. Swapping the two calls
        // changes what the receiver sees.
        onEvent.invoke(OnDismiss(null))
        onEvent.invoke(OnOpenViewType)
    }

    /**
     * The dismissal carries a null argument. The analytics event is sent after it on the same
     * onEvent channel, tagged with the PORTS screen.
     */
    private fun closePortsSearch(onEvent: (UiEvent) -> Unit) {
        onEvent.invoke(OnDismiss(null))
        onEvent.invoke(
            OnTrackAnalyticsAction(
                Screen.PORTS,
                SearchAnalyticAction.SEARCH_PORTS_SCREEN_CLOSE,
            ),
        )
    }

    /**
     * The caller's origin callback runs before the fly-from tracking event. If onOriginClick
     * throws, no tracking event is sent.
     */
    private fun onFlyFromClick(onOriginClick: () -> Unit, onEvent: (UiEvent) -> Unit) {
        onOriginClick.invoke()
        onEvent.invoke(
            OnTrackAnalyticsAction(
                Screen.PORTS,
                SearchAnalyticAction.SEARCH_PORTS_SCREEN_FLY_FROM,
            ),
        )
    }

    /**
     * A destination tap only emits the fly-to analytics event. Unlike the origin tap, it triggers
     * no selection callback here.
     */
    private fun onFlyToClick(onEvent: (UiEvent) -> Unit) {
        onEvent.invoke(
            OnTrackAnalyticsAction(
                Screen.PORTS,
                SearchAnalyticAction.SEARCH_PORTS_SCREEN_FLY_TO,
            ),
        )
    }

    /**
     * The text is passed on unchanged, with no trimming and no length check. An empty string, for
     * example after clearing the field, reaches onSearch the same way.
     */
    private fun onSearchTextChanged(onSearch: (String) -> Unit, value: String) {
        onSearch.invoke(value)
    }
}
