/*
 * Wraps a function returning a ViewModelStoreOwner, calling it again on every invoke.
 */
package com.telmebex.vaapp.legacy.screens.specials

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val producer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = producer()
}
