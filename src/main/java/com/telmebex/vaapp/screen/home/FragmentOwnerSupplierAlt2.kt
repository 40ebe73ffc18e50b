/*
 * Holds one Fragment and hands it back whenever the function is called.
 */
package com.telmebex.vaapp.screen.home

import androidx.fragment.app.Fragment

class FragmentOwnerSupplierAlt2(
	private val fragment: Fragment
) : () -> Fragment {
	override fun invoke() = fragment
}
