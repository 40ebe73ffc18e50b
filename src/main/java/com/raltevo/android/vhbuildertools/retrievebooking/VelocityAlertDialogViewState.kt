/*
 * Holds which Velocity number dialog to show; calling showDialog with no argument sets the
 * default, hidden.
 */
package com.raltevo.android.vhbuildertools.retrievebooking

import androidx.compose.runtime.internal.StabilityInferred
import com.raltevo.android.vhbuildertools.retrieve.AddVelocityDialogState

@StabilityInferred(parameters = 1)
data class VelocityAlertDialogViewState(
    val errorType: AddVelocityDialogState = AddVelocityDialogState.HIDDEN
)
