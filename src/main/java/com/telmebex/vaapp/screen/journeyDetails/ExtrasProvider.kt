/*
 * Returns the caller's CreationExtras when a provider was given, else the activity's default
 * extras, running the provider on each invoke.
 */
package com.telmebex.vaapp.screen.journeyDetails

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasProvider(
    private val extrasProvider: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras =
        extrasProvider?.invoke()
            ?: activity.defaultViewModelCreationExtras
}
