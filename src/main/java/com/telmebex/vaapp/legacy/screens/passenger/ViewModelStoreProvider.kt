/*
 * Supplies the activity's own ViewModelStore on each call, usable wherever a store-producing
 * function is expected.
 */
package com.telmebex.vaapp.legacy.screens.passenger

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
