/*
 * Supplies ViewModel creation extras: the producer's non-null result if there is one, else the
 * default extras of a lazily resolved owner, or empty extras when that owner offers no defaults.
 */
package com.telmebex.vaapp.legacy.screens.specials

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerProducer: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extrasInvoked = extrasProducer?.invoke()
        if (extrasInvoked != null) return extrasInvoked
        // The owner is resolved only here, once the producer is absent or has returned null.
        val owner = ownerProducer.value
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
