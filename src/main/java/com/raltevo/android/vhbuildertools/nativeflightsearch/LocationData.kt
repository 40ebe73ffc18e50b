/*
 * Pairs the device's location, which may be null, with the state of several requested permissions.
 */
package com.raltevo.android.vhbuildertools.nativeflightsearch

import android.location.Location
import com.google.accompanist.permissions.MultiplePermissionsState

data class LocationData(val location: Location?, val permissionState: MultiplePermissionsState)
