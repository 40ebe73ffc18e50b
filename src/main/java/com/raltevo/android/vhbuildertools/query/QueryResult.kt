/*
 * A count plus oldest and newest timestamps, each of which may be null.
 */
package com.raltevo.android.vhbuildertools.query

internal data class QueryResult(
    val count: Int,
    val oldestTimestamp: Long?,
    val newestTimeStamp: Long?
)
