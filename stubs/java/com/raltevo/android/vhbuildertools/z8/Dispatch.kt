// Stand-in for the Tealium analytics SDK (see q8/r.kt): a tracked event or view and its data.
package com.raltevo.android.vhbuildertools.z8

interface Dispatch {
    val payload: Map<String, String?>
}
