// Stand-in for the Tealium analytics SDK (see q8/r.kt): the dispatchers, whose companion the dispatcher factories extend.
package com.raltevo.android.vhbuildertools.q8

class f private constructor() {
    companion object a
}
