/*
 * Supplies CreationExtras for ViewModel creation and resolves the lazy owner only when it is
 * actually needed.
 */
package com.telmebex.vaapp.screen.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class LazyCreationExtras(
	private val extrasProducer: (() -> CreationExtras)?,
	private val lazyOwner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
	override fun invoke(): CreationExtras {
		// An explicit producer wins and leaves the owner untouched; otherwise the owner's default
		// extras, else Empty.
		return extrasProducer?.invoke()
			?: (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
			?: CreationExtras.Empty
	}
}
