/*
 * Wraps a fragment as a no-argument function that returns that same fragment on every call.
 */
package com.telmebex.vaapp.legacy.screens.more

import androidx.fragment.app.Fragment

class FragmentOwnerLambda(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
