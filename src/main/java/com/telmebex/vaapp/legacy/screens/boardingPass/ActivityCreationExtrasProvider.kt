/*
 * Supplies view-model creation extras: the wrapped function's result when both it and that result
 * are non-null, otherwise the activity's default extras.
 */
package com.telmebex.vaapp.legacy.screens.boardingPass

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val function: (() -> CreationExtras?)?,
    private val activity: ComponentActivity)
    : () -> CreationExtras {
    override fun invoke(): CreationExtras = function?.invoke() ?: activity.defaultViewModelCreationExtras
}
