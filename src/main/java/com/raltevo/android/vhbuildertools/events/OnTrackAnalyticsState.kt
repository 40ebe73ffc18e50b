/*
 * Analytics state event for a screen, with a fresh empty context map by default.
 */
package com.raltevo.android.vhbuildertools.events

import com.raltevo.android.vhbuildertools.nfs.Screen

data class OnTrackAnalyticsState(
    val screenType: Screen,
    val context: HashMap<String, String> = hashMapOf()
) : UiEvent
