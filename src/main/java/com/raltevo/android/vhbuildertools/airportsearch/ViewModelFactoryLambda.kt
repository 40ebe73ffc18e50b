/*
 * Chooses the ViewModel factory. It uses the owner's default factory when the owner provides one,
 * and otherwise the given fragment's default factory. Reading the Lazy here resolves the owner on
 * the first call.
 */
package com.raltevo.android.vhbuildertools.airportsearch

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelFactoryLambda(
    private val this_viewModels: Fragment,
    private val ownerProducer: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val vmOwner: ViewModelStoreOwner = ownerProducer.value
        val factory = vmOwner as? HasDefaultViewModelProviderFactory
        return factory?.defaultViewModelProviderFactory ?: this_viewModels.defaultViewModelProviderFactory
    }
}
