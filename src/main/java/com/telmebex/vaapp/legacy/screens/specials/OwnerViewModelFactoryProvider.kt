/*
 * Chooses the ViewModel factory for a lazily resolved owner: that owner's default factory when it
 * offers one, otherwise the fragment's own default factory.
 */
package com.telmebex.vaapp.legacy.screens.specials

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelFactoryProvider(private val fragment: Fragment, private val ownerProducer: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Resolving the owner here, not at construction, delays it until a factory is first asked
        // for.
        val owner = ownerProducer.value
        return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory else fragment.defaultViewModelProviderFactory
    }
}
