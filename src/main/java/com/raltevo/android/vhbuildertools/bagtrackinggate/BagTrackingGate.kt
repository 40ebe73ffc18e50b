package com.raltevo.android.vhbuildertools.bagtrackinggate

/**
 * Lookup and clearing of per-bag tracking state, keyed by a string id.
 */
interface BagTrackingGate {
    fun isBagTracked(id: String): Boolean
    fun reset()
}
