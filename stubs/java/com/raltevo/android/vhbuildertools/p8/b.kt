// Stand-in for the Tealium analytics SDK (see q8/r.kt): the collect dispatcher.
package com.raltevo.android.vhbuildertools.p8

import com.raltevo.android.vhbuildertools.q8.e
import com.raltevo.android.vhbuildertools.q8.f

object b {
    private val collect = object : e {
        override val name = "Collect"
    }

    fun a(dispatchers: f.a): e = collect
}
