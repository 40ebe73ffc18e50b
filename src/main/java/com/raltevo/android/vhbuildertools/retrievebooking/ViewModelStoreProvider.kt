/*
 * Exposes an activity's view model store as a no-argument function, for callers that expect a
 * store lambda.
 */
package com.raltevo.android.vhbuildertools.retrievebooking

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the activity's view model store.
 */
class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    /**
     * The store is read from the activity on each call.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
