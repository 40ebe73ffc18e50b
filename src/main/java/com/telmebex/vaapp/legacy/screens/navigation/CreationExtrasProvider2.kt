/*
 * Yields the provider's CreationExtras when both it and its result are non-null, otherwise the
 * activity's default creation extras.
 */
package com.telmebex.vaapp.legacy.screens.navigation

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider2(
    private val extrasProvider: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProvider?.invoke() ?: activity.defaultViewModelCreationExtras
}
