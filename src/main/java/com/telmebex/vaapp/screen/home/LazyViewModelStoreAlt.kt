/*
 * Gives the ViewModelStore of the lazily created owner, creating that owner on first use.
 */
package com.telmebex.vaapp.screen.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class LazyViewModelStoreAlt(
	private val lazyOwner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
	override fun invoke() = lazyOwner.value.viewModelStore
}
