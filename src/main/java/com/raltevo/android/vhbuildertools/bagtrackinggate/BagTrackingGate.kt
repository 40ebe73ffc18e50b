package com.raltevo.android.vhbuildertools.bagtrackinggate

/**
 * Developer flags: whether the flag of a given name is on, and clearing of them all.
 */
interface BagTrackingGate {
    fun isEnabled(flag: String): Boolean
    fun reset()
}
