/*
 * Calls the wrapped producer on every invocation, without caching the returned owner.
 */
package com.telmebex.vaapp.screen.home

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerSupplier(
	private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
	override fun invoke() = ownerProducer()
}
