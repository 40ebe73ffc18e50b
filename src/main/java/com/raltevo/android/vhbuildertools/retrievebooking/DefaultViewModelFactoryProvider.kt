/*
 * Exposes an activity's default view model factory as a no-argument function, for callers that
 * expect a factory lambda.
 */
package com.raltevo.android.vhbuildertools.retrievebooking

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the activity's default view model factory.
 */
class DefaultViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    /**
     * The factory is read from the activity on each call and is not cached here.
     */
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
