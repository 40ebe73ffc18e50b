// Stand-in for the Tealium analytics SDK (see q8/r.kt): the visitor service module.
package com.raltevo.android.vhbuildertools.A8

import com.raltevo.android.vhbuildertools.q8.o

object e {
    val e: o = object : o {
        override val name = "VisitorService"
    }
}
