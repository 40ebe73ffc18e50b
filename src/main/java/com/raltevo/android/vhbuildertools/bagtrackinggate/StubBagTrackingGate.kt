package com.raltevo.android.vhbuildertools.bagtrackinggate

import android.content.Context

/**
 * Context is accepted but unused; every flag reports off and reset does nothing.
 */
class StubBagTrackingGate(context: Context) : BagTrackingGate {
    override fun isEnabled(flag: String): Boolean = false
    override fun reset() {}
}
