/*
 * Calls the given producer on each invocation and returns its owner, with no caching.
 */
package com.telmebex.vaapp.screen.home

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerSupplier(
    private val producer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override operator fun invoke(): ViewModelStoreOwner = producer()
}
