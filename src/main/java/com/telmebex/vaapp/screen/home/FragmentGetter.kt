/*
 * Function object returning the fragment it was built with, on every call.
 */
package com.telmebex.vaapp.screen.home

import androidx.fragment.app.Fragment

class FragmentGetter(
    private val fragment: Fragment
) : Function0<Fragment> {

    override operator fun invoke(): Fragment = fragment
}
