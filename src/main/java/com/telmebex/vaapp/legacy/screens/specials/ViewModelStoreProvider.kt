/*
 * Gives the ViewModelStore of a lazily resolved owner; the owner is produced on the first call and
 * reused afterwards.
 */
package com.telmebex.vaapp.legacy.screens.specials

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer.value.viewModelStore
    }
}
