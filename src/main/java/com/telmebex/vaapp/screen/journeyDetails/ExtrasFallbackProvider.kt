/*
 * Supplies CreationExtras from the optional caller-given provider, falling back to the activity's
 * defaults only when that provider is null.
 */
package com.telmebex.vaapp.screen.journeyDetails

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasFallbackProvider(
    private val extrasProvider: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras =
        extrasProvider?.invoke()
            ?: activity.defaultViewModelCreationExtras
}
