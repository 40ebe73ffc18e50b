/*
 * Calls the given producer on every invocation and returns whatever it gives, with no caching.
 */
package com.telmebex.vaapp.screen.home

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val producer: () -> ViewModelStoreOwner
) : Function0<ViewModelStoreOwner> {

    override operator fun invoke(): ViewModelStoreOwner = producer()
}
