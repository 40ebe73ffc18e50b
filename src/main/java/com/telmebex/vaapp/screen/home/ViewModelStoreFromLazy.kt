/*
 * Returns the lazily resolved owner's ViewModelStore, forcing the owner's creation on the first
 * call, as LazyViewModelStoreProvider does.
 */
package com.telmebex.vaapp.screen.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreFromLazy(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {

    override operator fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
