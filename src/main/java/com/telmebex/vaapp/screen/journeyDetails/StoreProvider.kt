/*
 * Returns the activity's ViewModelStore on each invoke, scoping any ViewModels kept there to that
 * activity.
 */
package com.telmebex.vaapp.screen.journeyDetails

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class StoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore =
        activity.viewModelStore
}
