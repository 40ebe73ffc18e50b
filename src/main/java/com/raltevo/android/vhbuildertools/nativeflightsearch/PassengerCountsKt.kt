/*
 * Lays out adult, child and infant passenger panels side by side in a centered row, each given
 * equal width by a weight of 1. Local functions bind the shared onMinusPlusClick callback to a
 * fixed PassengerType, with false for minus and true for plus, so each panel receives plain
 * no-argument handlers. The child and infant link handlers call onLinkClick and then report a
 * review-screen analytics action with an empty parameter map.
 */
package com.raltevo.android.vhbuildertools.nativeflightsearch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.raltevo.android.vhbuildertools.L9.NFSPassenger.PassengerType
import com.raltevo.android.vhbuildertools.nfs.PassengersDisplayModel
import com.raltevo.android.vhbuildertools.nfs.Screen
import com.raltevo.android.vhbuildertools.tracking.SearchAnalyticAction
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import java.util.HashMap

@Composable
fun PassengerSelector(
    modifier: Modifier = Modifier,
    displayModel: PassengersDisplayModel,
    onMinusPlusClick: (PassengerType, Boolean) -> Unit,
    onLinkClick: (PassengerType) -> Unit,
    trackAnalyticsAction: (screen: Screen, action: SearchAnalyticAction, map: HashMap<String, String>) -> Unit
) {
    // The Boolean is the direction: false here and true in adultPlus, the same split used for
    // children and infants below.
    fun adultMinus() = onMinusPlusClick(PassengerType.ADULT, false)
    fun adultPlus() = onMinusPlusClick(PassengerType.ADULT, true)

    // Adults have no more-info link, so this does nothing
    fun emptyAction() {}

    fun childMinus() = onMinusPlusClick(PassengerType.CHILD, false)
    fun childPlus() = onMinusPlusClick(PassengerType.CHILD, true)
    // onLinkClick runs before tracking, so if the link callback throws, the analytics event is not
    // sent.
    fun childMoreInfo() {
        onLinkClick(PassengerType.CHILD)
        trackAnalyticsAction(
            Screen.REVIEW,
            SearchAnalyticAction.SEARCH_REVIEW_SCREEN_MORE_INFO_CHILD,
            HashMap()
        )
    }

    fun infantMinus() = onMinusPlusClick(PassengerType.INFANT, false)
    fun infantPlus() = onMinusPlusClick(PassengerType.INFANT, true)

    fun infantMoreInfo() {
        onLinkClick(PassengerType.INFANT)
        trackAnalyticsAction(
            Screen.REVIEW,
            SearchAnalyticAction.SEARCH_REVIEW_SCREEN_MORE_INFO_INFANT,
            HashMap()
        )
    }

    // The caller's modifier is extended rather than replaced, adding full width and the theme's
    // medium padding around all three panels.
    Row(
        modifier
            .fillMaxWidth()
            .padding(MDKTheme.spacing.medium),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The adult panel gets emptyAction as its link handler, while the child and infant panels
        // get handlers that also log analytics.
        PassengerPanel(
            modifier = Modifier.weight(1F),
            displayModel = displayModel.adultsView,
            ::adultMinus,
            ::adultPlus,
            ::emptyAction
        )
        PassengerPanel(
            modifier = Modifier.weight(1F),
            displayModel = displayModel.childrenView,
            ::childMinus,
            ::childPlus,
            onLinkClick = ::childMoreInfo
        )
        PassengerPanel(
            modifier = Modifier.weight(1F),
            displayModel = displayModel.infantsView,
            ::infantMinus,
            ::infantPlus,
            onLinkClick = ::infantMoreInfo
        )
    }
}
