/*
 * Returns the activity's ViewModelStore on each call, so lookups use whatever store the activity
 * holds then.
 */
package com.telmebex.vaapp.screen.nativeBagTracking

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
