/*
 * Hands out the activity's view model store, reading it only when invoked rather than at
 * construction.
 */
package com.telmebex.vaapp.legacy.screens.fetchreservation

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider2(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
