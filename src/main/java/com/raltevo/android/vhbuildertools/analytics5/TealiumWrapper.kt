package com.raltevo.android.vhbuildertools.analytics5

import com.raltevo.android.vhbuildertools.g9.AnalyticsSink
import com.raltevo.android.vhbuildertools.q8.r

/**
 * The analytics sink over a Tealium instance: what TealiumFactory builds and the Tealium tracker
 * tracks through.
 */
class TealiumWrapper(val tealium: r) : AnalyticsSink
