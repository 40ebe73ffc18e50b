package com.raltevo.android.vhbuildertools.flight2

import com.google.gson.annotations.SerializedName as c

/**
 * The bag allowance of a check-in channel (counter or online): pieces and weight.
 */
data class CheckInStatus(
    @c("pieces")
    val pieces: Int,
    @c("weight")
    val weight: Int
)
