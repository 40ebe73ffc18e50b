/*
 * Pairs a possibly null Android Location with the app's PermissionState, visible only within this
 * module.
 */
package com.raltevo.android.vhbuildertools.homespecials

import android.location.Location
import com.raltevo.android.vhbuildertools.state.PermissionState

internal data class LocationData(
    val location: Location?,
    val permissionState: PermissionState
)
