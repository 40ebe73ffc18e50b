/*
 * Returns the ViewModelStore of the lazily produced owner. The first call resolves the Lazy, and
 * later calls reuse that owner.
 */
package com.raltevo.android.vhbuildertools.airportsearch

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelStoreLambda(
    private val ownerProducer: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerProducer.value.viewModelStore
    }
}
