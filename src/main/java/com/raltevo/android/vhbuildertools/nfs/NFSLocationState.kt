package com.raltevo.android.vhbuildertools.nfs

import android.location.Location
import com.raltevo.android.vhbuildertools.L9.NFSPort

/**
 * A data class to represent the location state.
 */
data class LocationState(
    val isGranted: Boolean = false,
    val nearestPort: NFSPort? = null,
    val location: Location? = null
)
