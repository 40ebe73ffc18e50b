package com.telmebex.vaapp.legacy.screens.passenger

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Lazily gives the CreationExtras to use when creating a ViewModel scoped to the activity.
 */
class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    // Falls back to the activity's default extras when no producer gives any
    override fun invoke(): CreationExtras {
        // A null producer, or one that returns null, falls back to the activity's defaults.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
