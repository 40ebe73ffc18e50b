/*
 * Shows a banner inside the port list when any loaded port has velocityPointRequired set, built
 * from string and drawable resources. Tapping the banner hides the soft keyboard, and its action
 * and close callbacks each dispatch a different analytics action through onEvent. portList is
 * caller-owned state read on every composition, so the banner appears or disappears as that list
 * changes.
 */
package com.raltevo.android.vhbuildertools.nativeflightsearch

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.raltevo.android.vhbuildertools.airportsearch.DrawableRes2
import com.raltevo.android.vhbuildertools.airportsearch.StringRes2
import com.raltevo.android.vhbuildertools.tracking.SearchAnalyticAction
import com.raltevo.android.vhbuildertools.L9.NFSPort
import com.raltevo.android.vhbuildertools.events.OnTrackAnalyticsAction
import com.raltevo.android.vhbuildertools.events.UiEvent
import com.raltevo.android.vhbuildertools.nfs.Screen
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

internal class ViprBannerContent(
    private val keyboardController: SoftwareKeyboardController?,
    private val onEvent: (UiEvent) -> Unit,
    private val portList: MutableState<List<NFSPort>>
) {

    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        // any on an empty list is false, so with no ports or no flagged port nothing is emitted,
        // not even the spacers.
        if (portList.value.isNotEmpty() && portList.value.any { it.velocityPointRequired }) {
            Spacer(Modifier.height(MDKTheme.spacing.sectionSpacing))
            val vipr_banner_title = stringResource(StringRes2.vipr_banner_title)
            val vipr_banner_description = stringResource(StringRes2.vipr_banner_description)
            val vipr_banner_button_text = stringResource(StringRes2.vipr_banner_button_text)
            val painter = painterResource(DrawableRes2.vipr_banner_icon)
            val keyboardController = keyboardController
            // Remembered per keyboard controller; when the controller is null the click does
            // nothing.
            val hideKeyboardAction = remember(keyboardController) {
                { hideKeyboard(keyboardController) }
            }
            // The whole tooltip is made clickable to dismiss the keyboard, separately from its own
            // action callbacks.
            val modifier = Modifier.clickable(onClick = hideKeyboardAction)
            // Despite its name this holds an Arrangement value, which is passed to NFSTooltip as
            // its alignment.
            val rowScopeInstance = Arrangement.Center
            val onEvent = onEvent
            val function0 = remember(onEvent) {
                { onViprClose(onEvent) }
            }
            val viprOpenAction = remember(onEvent) {
                { onViprOpen(onEvent) }
            }
            // onTertiaryAction tracks the close action and onAction tracks the open action; these
            // callbacks send analytics only, with no other event.
            NFSTooltip(
                modifier = modifier,
                title = vipr_banner_title,
                subtext = vipr_banner_description,
                text = vipr_banner_button_text,
                leadingImage = painter,
                alignment = rowScopeInstance,
                onTertiaryAction = function0,
                onAction = viprOpenAction
            )
            Spacer(Modifier.height(MDKTheme.spacing.verticalSpacing))
        }
    }

    private fun hideKeyboard(keyboardController: SoftwareKeyboardController?) {
        keyboardController?.hide()
    }

    private fun onViprClose(onEvent: (UiEvent) -> Unit) {
        onEvent.invoke(OnTrackAnalyticsAction(
            screenType = Screen.PORTS,
            trackingAction = SearchAnalyticAction.SEARCH_PORTS_SCREEN_VIPR_CLOSE
        ))
    }

    private fun onViprOpen(onEvent: (UiEvent) -> Unit) {
        onEvent.invoke(OnTrackAnalyticsAction(
            screenType = Screen.PORTS,
            trackingAction = SearchAnalyticAction.SEARCH_PORTS_SCREEN_VIPR_OPEN
        ))
    }
}
