/*
 * Builds the license list from the bundled licenses.json asset: Gson reads it into LicenseItem
 * entries, they are sorted by name, and each becomes a row via f.h(path, name) whose click opens
 * LicenseDetailsActivity with the "licenseName" and "licensePath" extras that screen requires.
 */
package com.telmebex.vaapp.legacy.screens.more

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.raltevo.android.vhbuildertools.B7.f
import com.raltevo.android.vhbuildertools.L5.F
import com.raltevo.android.vhbuildertools.a6.e
import com.raltevo.android.vhbuildertools.p4.c
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import com.telmebex.vaapp.VirginApp
import java.io.InputStreamReader
import kotlin.comparisons.compareValues

@StabilityInferred(parameters = 1)
@Instrumented
class LicensesActivity: com.raltevo.android.vhbuildertools.A7.a() {

    @StabilityInferred(parameters = 1)
    data class LicenseItem(
            @field:c("name") val name: String,
            @field:c("path") val path: String)

    /**
     * Uses String natural order, which is case-sensitive, so "Zlib" sorts before "apache".
     */
    class LicenseNameComparator : Comparator<LicenseItem> {
        override fun compare(o1: LicenseItem, o2: LicenseItem) = compareValues(o1.name, o2.name)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as VirginApp).appComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun g0(): String {
        return getString(F.Eb)
    }

    override fun e0(): e {
        return e.LICENSE
    }

    override fun d0(): List<f> {
        // An empty file makes Gson return null, which !! turns into a NullPointerException.
        val items = Gson().fromJson(
            InputStreamReader(assets.open("licenses.json")),
            Array<LicenseItem>::class.java
        )!!

        // Arrays of zero or one entry are already in order, so the sort is skipped.
        if (items.size > 1) {
            items.sortWith(LicenseNameComparator())
        }

        return items.map{
            f.h(it.path, it.name).apply {
                // These keys must match the ones LicenseDetailsActivity reads, or that screen
                // fails on launch.
                l { com.raltevo.android.vhbuildertools.Wb.a.c(this@LicensesActivity, LicenseDetailsActivity::class.java,
                    "licenseName" to i(),
                    "licensePath" to a()) }
            }
        }
    }
}
