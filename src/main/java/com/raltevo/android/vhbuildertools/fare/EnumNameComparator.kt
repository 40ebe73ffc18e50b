/*
 * Orders nullable cabin names by their declaration order in CabinClass, with null first; if either
 * name is not a CabinClass constant, it logs the failure and falls back to plain string order.
 */
package com.raltevo.android.vhbuildertools.fare

import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.specials.CabinClass
import java.util.Comparator

class EnumNameComparator : Comparator<String?> {
    override fun compare(a: String?, b: String?): Int {
        if (a == b) return 0
        if (a == null) return -1
        if (b == null) return 1
        return try {
            val aa = CabinClass.valueOf(a)
            val bb = CabinClass.valueOf(b)
            aa.ordinal - bb.ordinal
        } catch (e: IllegalArgumentException) {
            AppLogger.e(this::class.java.simpleName, "Enum from string failed", e)
            a.compareTo(b)
        }
    }
}
