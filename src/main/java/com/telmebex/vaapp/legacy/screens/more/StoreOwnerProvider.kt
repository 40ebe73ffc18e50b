/*
 * Turns an untyped producer into a ViewModelStoreOwner supplier by casting its result on each
 * call.
 */
package com.telmebex.vaapp.legacy.screens.more

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProvider(private val function: () -> Any) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        // A non-owner result throws ClassCastException.
        return function.invoke() as ViewModelStoreOwner
    }
}
