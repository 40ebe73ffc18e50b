/*
 * Holds one passenger's name and check-in flag, each bound by Gson to its JSON key.
 */
package com.raltevo.android.vhbuildertools.flight2

import com.google.gson.annotations.SerializedName as c

data class Passenger(
    @c("checkInStatus")
    val checkInStatus: Boolean,
    @c("firstName")
    val firstName: String,
    @c("lastName")
    val lastName: String
)
