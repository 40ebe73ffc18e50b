/*
 * Delegates each call to the wrapped provider, so the owner is fetched anew every time.
 */
package com.telmebex.vaapp.screen.home

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProviderLambda(
    private val provider: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = provider()
}
