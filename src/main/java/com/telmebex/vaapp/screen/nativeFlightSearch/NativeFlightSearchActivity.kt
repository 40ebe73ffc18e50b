/*
 * Shows the native flight search as a screen of its own. On first creation it places
 * NativeFlightSearchFragment in the activity's content area, set to the flights view with a back
 * button, and passes the deep link URL and icmpid extras through to it.
 */
package com.telmebex.vaapp.screen.nativeFlightSearch

import android.os.Bundle
import com.raltevo.android.vhbuildertools.nfs.NfsViewType

/**
 * The flight search as a screen of its own (opened from Home and from flight search links, with the
 * link in the "deeplinkOriginUrl" extra): it shows NativeFlightSearchFragment with a back button.
 */
class NativeFlightSearchActivity : NativeFlightSearchBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a recreation the fragment manager restores the fragment by itself, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            val fragment = NativeFlightSearchFragment.newInstance(
                showBackButton = true,
                nfsViewType = NfsViewType.FLIGHTS,
                deeplinkUrl = intent.getStringExtra("deeplinkOriginUrl"),
                icmpid = intent.getStringExtra("icmpid"),
            )
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, fragment)
                .commit()
        }
    }
}
