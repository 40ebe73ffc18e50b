/*
 * Calls the given producer on every invocation, so whichever owner it returns at that moment is
 * used, and nothing is cached.
 */
package com.raltevo.android.vhbuildertools.airportsearch

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerLambda(
    private val storeProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return storeProducer.invoke()
    }
}
