/*
 * Wraps Play services' fused location client for the flight search. The object hands out the
 * client, the extension wraps it in a LocationObservable, and observe delivers the last known
 * location once per call. A helper turns an Accompanist permission status into whether the
 * location service is needed.
 */
package com.raltevo.android.vhbuildertools.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.isGranted
import com.google.android.gms.location.LocationServices as GmsLocationServices

/** The fused location provider of Play services, as the flight search reads it. */
object LocationServices {
    fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
        GmsLocationServices.getFusedLocationProviderClient(context)
}

/** The device's last known location, handed to each observer once it is read. */
class LocationObservable internal constructor(private val client: FusedLocationProviderClient) {
    // Only called where a location permission is granted.
    @SuppressLint("MissingPermission")
    fun observe(onLocation: (Location?) -> Unit) {
        // Only success is handled, so a failed task calls nothing, and a success can pass null
        // when no location is known.
        client.lastLocation.addOnSuccessListener { onLocation(it) }
    }
}

fun FusedLocationProviderClient.locationObservable(): LocationObservable = LocationObservable(this)

/** A granted location permission lets the search use the location service. */
fun isLocationServiceNeededByStatus(status: PermissionStatus): Boolean = status.isGranted
