// Stand-in for the Tealium analytics SDK (see q8/r.kt): a visitor profile (its audiences, id to name).
package com.raltevo.android.vhbuildertools.A8

class c(val audiences: Map<String, String> = emptyMap())
