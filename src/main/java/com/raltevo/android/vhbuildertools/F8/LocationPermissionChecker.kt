/*
 * Answers whether the app holds location access by checking the fine and coarse runtime
 * permissions against the given context.
 */
package com.raltevo.android.vhbuildertools.F8

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class LocationPermissionChecker(
    private val context: Context
) : LocationPermissionProvider {
    override fun isLocationPermissionGranted(): Boolean {
        // Order does not change the result, but any stops at the first granted entry, so coarse is
        // only checked when fine is denied.
        val locationPermissions = listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        // Location counts as allowed when either fine or coarse access is granted.
        fun Iterable<String>.anyPermissionGranted(context: Context): Boolean =
            any { permission ->
                ContextCompat.checkSelfPermission(
                    context,
                    permission
                ) == PackageManager.PERMISSION_GRANTED
            }

        val locationsAllowed = locationPermissions.anyPermissionGranted(context)

        return locationsAllowed
    }
}
