/*
 * Supplies the activity's default ViewModelProvider.Factory on each call, usable wherever a
 * factory-producing function is expected.
 */
package com.telmebex.vaapp.legacy.screens.passenger

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
