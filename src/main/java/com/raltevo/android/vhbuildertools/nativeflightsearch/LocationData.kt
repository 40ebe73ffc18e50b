package com.raltevo.android.vhbuildertools.nativeflightsearch

import android.location.Location
import com.raltevo.android.vhbuildertools.permissions.MultiplePermissionState

/**
 * Location is null when none is available; permissionState is always present.
 */
data class LocationData(val location: Location?, val permissionState: MultiplePermissionState)
