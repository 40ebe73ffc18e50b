/*
 * Returns the same fragment given at construction each time it is invoked.
 */
package com.telmebex.vaapp.screen.home

import androidx.fragment.app.Fragment

class FragmentSupplier(
    private val fragment: Fragment
) : Function0<Fragment> {

    override operator fun invoke(): Fragment = fragment
}
