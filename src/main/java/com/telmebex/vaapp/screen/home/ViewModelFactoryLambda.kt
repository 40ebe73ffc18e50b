/*
 * Returns the default view model factory of the lazily resolved owner when it implements
 * HasDefaultViewModelProviderFactory, and the fragment's default factory otherwise.
 */
package com.telmebex.vaapp.screen.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelFactoryLambda(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The owner is resolved here rather than at construction, which defers it until the
        // factory is first needed.
        val viewModelOwner = owner.value
        val factory = viewModelOwner as? HasDefaultViewModelProviderFactory
        return factory?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
