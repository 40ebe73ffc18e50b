/*
 * Declares a single yes-or-no query for whether location access is granted.
 */
package com.raltevo.android.vhbuildertools.F8

interface LocationPermissionProvider {
    fun isLocationPermissionGranted(): Boolean
}
