/*
 * Wraps a sheet state as a suspending function of a coroutine scope that hides the sheet when
 * invoked.
 */
package com.raltevo.android.vhbuildertools.baggageentitlement

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

internal class SheetHideAction(private val state: SheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.hide()
    }
}
