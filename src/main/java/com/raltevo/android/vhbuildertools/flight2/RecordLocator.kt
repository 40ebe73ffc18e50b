package com.raltevo.android.vhbuildertools.flight2

import com.google.gson.annotations.SerializedName as c

/**
 * Pairs a record locator value with its creation date string.
 */
data class RecordLocator(
    @c("createdDate")
    val createdDate: String,
    @c("value")
    val value: String
)
