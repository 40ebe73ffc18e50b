/*
 * Gson request body carrying a pnr, passenger last names and the pnr creation date as a string.
 */
package com.raltevo.android.vhbuildertools.booking

import com.google.gson.annotations.SerializedName as c

data class NativeBagTrackingRequest(
    @c("pnr")
    var pnr: String,
    @c("lastNames")
    var lastNames: List<String>,
    @c("pnrCreationDate")
    var pnrCreationDate: String
)
