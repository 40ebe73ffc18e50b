/*
 * Returns the activity's default ViewModel factory, read on each call rather than captured when
 * this object is built.
 */
package com.telmebex.vaapp.screen.nativeBagTracking

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
