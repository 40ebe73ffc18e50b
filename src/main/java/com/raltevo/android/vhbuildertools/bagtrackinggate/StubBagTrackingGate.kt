package com.raltevo.android.vhbuildertools.bagtrackinggate

import android.content.Context

/**
 * Context is accepted but unused; every id reports untracked and reset does nothing.
 */
class StubBagTrackingGate(context: Context) : BagTrackingGate {
    override fun isBagTracked(id: String): Boolean = false
    override fun reset() {}
}
