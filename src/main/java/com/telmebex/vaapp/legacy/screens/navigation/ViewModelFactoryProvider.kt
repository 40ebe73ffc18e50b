/*
 * Returns the activity's default view model factory on each call, so the factory is read when
 * used, not when built.
 */
package com.telmebex.vaapp.legacy.screens.navigation

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
