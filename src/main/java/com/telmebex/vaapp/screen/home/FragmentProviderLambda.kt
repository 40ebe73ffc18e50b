/*
 * Returns the same Fragment instance on every call, as a provider function.
 */
package com.telmebex.vaapp.screen.home

import androidx.fragment.app.Fragment

class FragmentProviderLambda(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
