// Stand-in for the Tealium analytics SDK (its classes sit under our prefix with short names: q8, p8, z8, A8; the SDK is
// not served here). Analytics is not rebuilt: an instance keeps its name, configuration and trace id in the process;
// tracked events go nowhere and no visitor profile ever arrives. Members keep the names that the app calls.
package com.raltevo.android.vhbuildertools.q8

import com.raltevo.android.vhbuildertools.A8.VisitorService
import com.raltevo.android.vhbuildertools.z8.Dispatch

/** A Tealium instance. */
class r private constructor(val name: String, val config: s) {
    private val visitorService = VisitorService()
    var traceId: String? = null
        private set

    /** The instance's visitor service. */
    fun n(): VisitorService = visitorService

    /** Tracks an event or view: nothing leaves the process. */
    fun s(dispatch: Dispatch) {
    }

    /** Joins a trace: later events carry its id. */
    fun r(traceId: String) {
        this.traceId = traceId
    }

    companion object E {
        /** Creates the named instance and hands it to [onReady]. */
        fun a(name: String, config: s, onReady: (r) -> Unit): r = r(name, config).also(onReady)
    }
}
