/*
 * Picks the view model factory on each call after resolving the lazy owner, with the same
 * behaviour as LazyViewModelFactoryProvider.
 */
package com.telmebex.vaapp.screen.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provides the owner's default [ViewModelProvider.Factory], falling back to
 * the fragment's default factory.
 */
class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override operator fun invoke(): ViewModelProvider.Factory {
        // Reading value creates the owner on first use. The fragment's factory is used when the
        // owner does not implement HasDefaultViewModelProviderFactory.
        val owner = ownerLazy.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
