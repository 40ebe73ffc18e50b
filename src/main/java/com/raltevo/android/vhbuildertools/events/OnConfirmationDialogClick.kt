/*
 * Event carrying a confirmation dialog's type and optional accompanying string.
 */
package com.raltevo.android.vhbuildertools.events

import com.raltevo.android.vhbuildertools.nfs.AlertDialogState

data class OnConfirmationDialogClick(
    val type: AlertDialogState,
    val data: String? = null
) : UiEvent
