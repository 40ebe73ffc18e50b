/*
 * Supplies the activity's own ViewModelStore, so ViewModels obtained through it share the
 * activity's scope.
 */
package com.telmebex.vaapp.screen.journeyDetails

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class StoreFallbackProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore =
        activity.viewModelStore
}
