package com.raltevo.android.vhbuildertools.booking

import com.raltevo.android.vhbuildertools.t7.c

/**
 * Request body; each property is sent under the wire key named in its annotation.
 */
data class MishandledBaggageRequest(
    @c("pnr")
    val pnr: String,
    @c("lastNames")
    val lastNames: List<String>
)
