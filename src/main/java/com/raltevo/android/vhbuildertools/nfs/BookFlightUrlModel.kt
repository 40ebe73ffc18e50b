package com.raltevo.android.vhbuildertools.nfs

/**
 * Only cmpId, icmpId and sourceApp may be null; nfsUrl and tabId are always given.
 */
data class BookFlightUrlModel(
    val nfsUrl: String,
    val tabId: String,
    val cmpId: String?,
    val icmpId: String?,
    val sourceApp: String?
)
