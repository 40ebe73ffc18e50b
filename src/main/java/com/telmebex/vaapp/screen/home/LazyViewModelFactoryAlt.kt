/*
 * Picks a ViewModelProvider.Factory when invoked, preferring the lazy owner's default factory and
 * otherwise using the fragment's.
 */
package com.telmebex.vaapp.screen.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class LazyViewModelFactoryAlt(
	private val fragment: Fragment,
	private val lazyOwner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
	override fun invoke(): ViewModelProvider.Factory {
		(lazyOwner.value as? HasDefaultViewModelProviderFactory)?.let {
			// Returning from inside let skips the fragment fallback below.
			return it.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
		}
		// Reached only when the owner has no default factory interface.
		return fragment.defaultViewModelProviderFactory
	}
}
