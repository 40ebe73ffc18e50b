/*
 * Exposes the activity's default view model factory as a no-argument function, reading it on each
 * call rather than capturing it once.
 */
package com.telmebex.vaapp.legacy.screens.fetchreservation

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
