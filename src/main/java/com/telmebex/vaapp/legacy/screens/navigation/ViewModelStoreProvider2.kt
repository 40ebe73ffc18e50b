/*
 * Gives the activity's view model store on every invocation, looked up when called rather than
 * stored.
 */
package com.telmebex.vaapp.legacy.screens.navigation

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider2(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
