/*
 * Returns the fragment it was built with on every call, without creating or looking up anything.
 */
package com.raltevo.android.vhbuildertools.airportsearch

import androidx.fragment.app.Fragment

class FragmentProviderLambda(
    private val this_viewModels: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment {
        return this_viewModels
    }
}
