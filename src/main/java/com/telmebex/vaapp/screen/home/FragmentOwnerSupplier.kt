/*
 * Function object that returns the same stored Fragment on every call.
 */
package com.telmebex.vaapp.screen.home

class FragmentOwnerSupplier(
	private val fragment: androidx.fragment.app.Fragment
) : () -> androidx.fragment.app.Fragment {
	override fun invoke() = fragment
}
