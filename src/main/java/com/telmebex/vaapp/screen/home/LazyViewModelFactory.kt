/*
 * Chooses the ViewModelProvider.Factory on demand: the lazily resolved owner's default factory
 * when it offers one, otherwise the fragment's own default.
 */
package com.telmebex.vaapp.screen.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class LazyViewModelFactory(
	private val fragment: Fragment,
	private val lazyOwner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
	override fun invoke(): ViewModelProvider.Factory {
		(lazyOwner.value as? HasDefaultViewModelProviderFactory)?.let {
			// Owner implements HasDefaultViewModelProviderFactory, so its factory is returned
			// first.
			return it.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
		}
		// Owner without a default factory falls back to the fragment's factory.
		return fragment.defaultViewModelProviderFactory
	}
}
