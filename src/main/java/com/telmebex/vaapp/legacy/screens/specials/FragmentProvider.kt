/*
 * Wraps a fragment as a function that returns that same fragment on every call.
 */
package com.telmebex.vaapp.legacy.screens.specials

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
