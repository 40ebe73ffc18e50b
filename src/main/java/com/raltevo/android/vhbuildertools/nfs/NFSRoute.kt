package com.raltevo.android.vhbuildertools.nfs

import com.raltevo.android.vhbuildertools.L9.NFSPort

/**
 * A data class to represent the route.
 */
data class Route(
    val origin: NFSPort? = null,
    val destination: NFSPort? = null
)
