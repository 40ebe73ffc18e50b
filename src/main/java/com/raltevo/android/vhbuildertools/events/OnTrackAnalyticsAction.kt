/*
 * Analytics action event for a screen; the default context is a fresh empty HashMap created per
 * instance, never shared.
 */
package com.raltevo.android.vhbuildertools.events

import com.raltevo.android.vhbuildertools.nfs.Screen
import com.raltevo.android.vhbuildertools.tracking.SearchAnalyticAction

data class OnTrackAnalyticsAction(
    val screenType: Screen,
    val trackingAction: SearchAnalyticAction,
    val context: HashMap<String, String> = hashMapOf()
) : UiEvent
