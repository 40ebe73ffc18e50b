/*
 * Reports the device location, or null, to completionHandler, asking for location permission first
 * when needed. The permission state covers fine and coarse location. If either is granted, the
 * code listens to the fused location client and reports each location it delivers. Otherwise it
 * can launch the permission dialog and reports a null location straight away. The permission state
 * also goes to the caller inside LocationData.
 */
package com.raltevo.android.vhbuildertools.nativeflightsearch

import android.Manifest
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.raltevo.android.vhbuildertools.location.LocationServices
import com.raltevo.android.vhbuildertools.location.locationObservable
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberMultiplePermissionsState

@Composable
fun RequestLocationComponent(
    modifier: Modifier = Modifier,
    requestPermission: Boolean = true,
    completionHandler: (LocationData) -> Unit,
) {
    // The same remembered state object is kept across recompositions, and it updates when the user
    // answers the dialog.
    val permissionState = rememberMultiplePermissionsState(
        permissions = listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        )
    )

    val context = LocalContext.current

    val locationSource = LocationServices.getFusedLocationProviderClient(context)

    // Coarse permission alone is enough to take this branch.
    if (permissionState.permissions.any { it.status.isGranted }) {
        // With any location permission granted, report the location once it is available
        LaunchedEffect(Unit) {
            locationSource.locationObservable().observe { location ->
                completionHandler.invoke(
                    LocationData(
                        location, permissionState
                    )
                )
            }
        }
    } else {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Without permission, optionally ask for it and report without a location
            LaunchedEffect(permissionState)
            {
                // Launching the request does not wait for the user's answer, so the null report
                // below comes first. If the answer is a grant, the state change sends
                // recomposition into the first branch, which reports again with a location.
                if (requestPermission) permissionState.launchMultiplePermissionRequest()

                completionHandler.invoke(
                    LocationData(
                        null, permissionState
                    )
                )
            }
        }
    }
}
