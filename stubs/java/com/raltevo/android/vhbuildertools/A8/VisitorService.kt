// Stand-in for the Tealium analytics SDK (see q8/r.kt): an instance's visitor service. No profile service is called, so
// the listeners it keeps are never told of a profile.
package com.raltevo.android.vhbuildertools.A8

class VisitorService {
    private val listeners = mutableListOf<f>()

    /** Adds a listener for visitor profile updates. */
    fun a(listener: f) {
        listeners += listener
    }
}
