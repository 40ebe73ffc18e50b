/*
 * Gives the ViewModelStore of a lazily resolved owner, which is created on first invocation rather
 * than at construction.
 */
package com.telmebex.vaapp.screen.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class LazyViewModelStoreProvider(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {

    override operator fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
