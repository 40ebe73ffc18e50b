/*
 * Supplies ViewModel creation extras lazily, preferring the caller's producer and falling back to
 * the activity's default extras.
 */
package com.telmebex.vaapp.screen.nativeBagTracking

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity) : () -> CreationExtras {
    /**
     * The activity's defaults are read only when no producer was passed; a producer's result is
     * returned as is.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
