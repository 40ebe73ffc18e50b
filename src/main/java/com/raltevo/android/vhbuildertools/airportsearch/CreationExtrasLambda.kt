/*
 * Supplies CreationExtras for a ViewModel lookup. It uses the optional extras producer's result
 * when that is non-null, and otherwise falls back to the owner's default extras or to empty
 * extras.
 */
package com.raltevo.android.vhbuildertools.airportsearch

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class CreationExtrasLambda(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerProducer: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val function0 = extrasProducer
        if (function0 != null) {
            val creationExtras = function0.invoke()
            if (creationExtras != null) {
                return creationExtras
            }
        }
        // The lazy owner is read only when no explicit extras came back, and an owner without a
        // default factory yields CreationExtras.Empty.
        val vmOwner: ViewModelStoreOwner = ownerProducer.value
        val factory = vmOwner as? HasDefaultViewModelProviderFactory
        return if (factory != null) factory.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
