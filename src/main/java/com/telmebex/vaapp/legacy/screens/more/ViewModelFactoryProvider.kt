/*
 * Chooses the ViewModelProvider.Factory: the store owner's default factory when it offers one,
 * otherwise the fragment's own.
 */
package com.telmebex.vaapp.legacy.screens.more

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val lazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading lazy.value resolves the owner on first use; an owner lacking
        // HasDefaultViewModelProviderFactory falls back to the fragment.
        return (lazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
