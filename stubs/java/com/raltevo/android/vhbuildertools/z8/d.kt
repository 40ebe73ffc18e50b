// Stand-in for the Tealium analytics SDK (see q8/r.kt): a tracked event (link).
package com.raltevo.android.vhbuildertools.z8

class d(val eventName: String, override val payload: Map<String, String?>) : Dispatch
