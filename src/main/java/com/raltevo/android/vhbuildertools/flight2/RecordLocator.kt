package com.raltevo.android.vhbuildertools.flight2

import com.raltevo.android.vhbuildertools.t7.c

/**
 * Wire model. Both createdDate and value are required, non-null strings.
 */
data class RecordLocator(
    @c("createdDate")
    val createdDate: String,
    @c("value")
    val value: String
)
