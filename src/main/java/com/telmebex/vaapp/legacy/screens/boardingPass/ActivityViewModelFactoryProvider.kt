/*
 * Hands out the activity's default view-model factory each time it is invoked, as a plain function
 * object.
 */
package com.telmebex.vaapp.legacy.screens.boardingPass

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
