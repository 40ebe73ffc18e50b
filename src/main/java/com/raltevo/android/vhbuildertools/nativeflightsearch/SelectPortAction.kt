/*
 * A reusable click handler for a search-result port: it records the result-select analytics action
 * through onEvent, then passes the bound port to onPortSelected, always in that order.
 */
package com.raltevo.android.vhbuildertools.nativeflightsearch

import com.raltevo.android.vhbuildertools.tracking.SearchAnalyticAction
import com.raltevo.android.vhbuildertools.L9.NFSPort
import com.raltevo.android.vhbuildertools.events.OnTrackAnalyticsAction
import com.raltevo.android.vhbuildertools.events.UiEvent
import com.raltevo.android.vhbuildertools.nfs.Screen

internal class SelectPortAction(
    private val onEvent: (UiEvent) -> Unit,
    private val onPortSelected: (NFSPort) -> Unit,
    private val port: NFSPort
) : Function0<Unit> {

    override fun invoke() {
        onEvent.invoke(OnTrackAnalyticsAction(
            screenType = Screen.PORTS,
            trackingAction = SearchAnalyticAction.SEARCH_PORTS_SCREEN_RESULT_SELECT_PORT
        ))
        onPortSelected.invoke(port)
    }
}
