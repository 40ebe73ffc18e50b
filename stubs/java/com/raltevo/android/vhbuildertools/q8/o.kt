// Stand-in for the Tealium analytics SDK (see q8/r.kt): a module that a configuration names, by its name.
package com.raltevo.android.vhbuildertools.q8

interface o {
    val name: String
}
