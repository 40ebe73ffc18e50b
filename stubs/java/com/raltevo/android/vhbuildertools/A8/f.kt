// Stand-in for the Tealium analytics SDK (see q8/r.kt): told of each visitor profile update.
package com.raltevo.android.vhbuildertools.A8

interface f {
    fun d(visitorProfile: c)
}
