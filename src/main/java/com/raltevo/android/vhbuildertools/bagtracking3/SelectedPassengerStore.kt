/*
 * Keeps the selected bag-tracking passenger as a nullable String property. Reads and writes go
 * through a delegate over the private BagTracking preferences file, under one fixed key.
 */
package com.raltevo.android.vhbuildertools.bagtracking3

import android.content.Context
import com.raltevo.android.vhbuildertools.bindings.stringPreference
import com.raltevo.android.vhbuildertools.logging.RemoteLogger

class SelectedPassengerStore(
    context: Context,
    private val remoteLogger: RemoteLogger,
) {

    companion object {
        private const val SELECTED_BAG_TRACKING = "selected_bag_tracking"
        private const val SHARED_PREFS_NAME = "BagTracking"
    }

    /**
     * MODE_PRIVATE keeps the file to this app. Every instance built on the same context sees the
     * same file name and key.
     */
    private val sharedPreferences = context.getSharedPreferences(
        SHARED_PREFS_NAME,
        Context.MODE_PRIVATE
    )

    // Backed by the shared preferences entry for the selected bag tracking passenger
    var selectedPassenger: String? by sharedPreferences.stringPreference(SELECTED_BAG_TRACKING)

}
