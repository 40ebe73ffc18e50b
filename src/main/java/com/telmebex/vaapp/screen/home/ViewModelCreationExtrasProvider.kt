/*
 * Behaves like LazyCreationExtrasProvider: the producer runs on every call, and the lazy owner is
 * touched only when there is no producer or it returns null.
 */
package com.telmebex.vaapp.screen.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Provides the [CreationExtras] from the producer, falling back to the
 * owner's default creation extras.
 */
class ViewModelCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override operator fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let {
            return it
        }

        val owner = ownerLazy.value
        return if (owner is HasDefaultViewModelProviderFactory)
            // An owner that is not a HasDefaultViewModelProviderFactory yields
            // CreationExtras.Empty rather than an error.
            owner.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
