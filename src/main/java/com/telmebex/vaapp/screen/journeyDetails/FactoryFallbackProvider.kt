/*
 * Supplies the activity's default ViewModel factory whenever invoked, for use wherever a
 * factory-producing function is expected.
 */
package com.telmebex.vaapp.screen.journeyDetails

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class FactoryFallbackProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory =
        activity.defaultViewModelProviderFactory
}
