// Stand-in for the Tealium analytics SDK (see q8/r.kt): an instance's configuration, kept as given.
package com.raltevo.android.vhbuildertools.q8

import android.app.Application

class s(
    val application: Application,
    val accountName: String,
    val profileName: String,
    val environment: String,
    val dataSourceId: String? = null,
    val dispatchers: MutableSet<e> = mutableSetOf(),
    val modules: MutableSet<o> = mutableSetOf(),
)
