/*
 * Returns the Fragment given at construction each time it is invoked.
 */
package com.telmebex.vaapp.screen.home

import androidx.fragment.app.Fragment

class FragmentOwnerSupplierAlt(
	private val fragment: Fragment
) : () -> Fragment {
	override fun invoke() = fragment
}
