/*
 * Gson request body that sends a pnr together with a list of passenger last names.
 */
package com.raltevo.android.vhbuildertools.booking

import com.google.gson.annotations.SerializedName as c

data class MishandledBaggageRequest(
    @c("pnr")
    val pnr: String,
    @c("lastNames")
    val lastNames: List<String>
)
