package com.raltevo.android.vhbuildertools.nfs

/**
 * Only cmpid, icmpid and sourceApp may be null; baseUrl and cctp are always given.
 */
data class BookFlightUrlModel(
    val baseUrl: String,
    val cctp: String,
    val cmpid: String?,
    val icmpid: String?,
    val sourceApp: String?
)
