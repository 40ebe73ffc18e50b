/*
 * Wraps a SheetState as a suspend function object. Calling it with any coroutine scope suspends
 * while the sheet hides; the scope argument is not used.
 */
package com.raltevo.android.vhbuildertools.flightdetails

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
internal class HideSheetAction(private val sheetState: SheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
