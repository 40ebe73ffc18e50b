package com.raltevo.android.vhbuildertools.flight2

import com.google.gson.annotations.SerializedName as c

/**
 * The check-in window of a channel (counter or online): minutes before departure that it opens and
 * closes.
 */
data class CheckInStatus(
    @c("open")
    val open: Int,
    @c("close")
    val close: Int
)
