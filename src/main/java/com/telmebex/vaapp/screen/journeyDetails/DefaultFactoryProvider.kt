/*
 * Supplies the activity's default ViewModel factory on demand, reading the property anew at each
 * invoke rather than capturing it at construction.
 */
package com.telmebex.vaapp.screen.journeyDetails

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory =
        activity.defaultViewModelProviderFactory
}
