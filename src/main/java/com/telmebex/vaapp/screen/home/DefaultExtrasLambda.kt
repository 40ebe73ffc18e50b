/*
 * Supplies CreationExtras for a view model lookup: the producer's result first, then the owner's
 * default extras, else empty extras.
 */
package com.telmebex.vaapp.screen.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class DefaultExtrasLambda(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A null producer, or a producer that returns null, falls through to the owner's defaults.
        extrasProducer?.invoke()?.let { return it }
        // The lazy owner is resolved only when the producer gives nothing.
        val viewModelOwner = owner.value
        val factory = viewModelOwner as? HasDefaultViewModelProviderFactory
        return factory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
