/*
 * Produces CreationExtras on demand, reading the lazily created owner only if no producer is
 * given.
 */
package com.telmebex.vaapp.screen.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class LazyCreationExtrasAlt(
	private val extrasProducer: (() -> CreationExtras)?,
	private val lazyOwner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
	override fun invoke(): CreationExtras {
		// Fallback order: producer result, then the owner's default extras when it has a default
		// factory, then CreationExtras.Empty.
		return extrasProducer?.invoke()
			?: (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
			?: CreationExtras.Empty
	}
}
