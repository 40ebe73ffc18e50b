// Stand-in for the Tealium analytics SDK (see q8/r.kt): a tracked view.
package com.raltevo.android.vhbuildertools.z8

class e(val viewName: String, override val payload: Map<String, String?>) : Dispatch
