package com.raltevo.android.vhbuildertools.nfs

import com.raltevo.android.vhbuildertools.L9.NfsPort

/**
 * A data class to represent the route.
 */
data class NFSRoute(
    val origin: NfsPort? = null,
    val destination: NfsPort? = null
)
