/*
 * Wraps a Material 3 sheet state as a suspend function value, so coroutine launchers can run it to
 * hide the sheet.
 */
package com.raltevo.android.vhbuildertools.staffpriority

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Hides [sheetState] when run.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class HideSheetLambda(
    private val sheetState: SheetState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // hide() suspends until the sheet finishes hiding, so invoke returns only after that.
        sheetState.hide()
    }
}
