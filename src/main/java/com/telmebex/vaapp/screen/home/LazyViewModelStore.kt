/*
 * Returns the owner's ViewModelStore, forcing the lazy owner to resolve on the first call.
 */
package com.telmebex.vaapp.screen.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class LazyViewModelStore(
	private val lazyOwner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
	override fun invoke() = lazyOwner.value.viewModelStore
}
