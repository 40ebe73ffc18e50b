/*
 * Returns the activity's own view-model store each time it is invoked, as a plain function object.
 */
package com.telmebex.vaapp.legacy.screens.boardingPass

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val activity: ComponentActivity)
    : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
