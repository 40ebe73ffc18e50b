/*
 * Suspending callback that shows the given bottom sheet state; the coroutine scope argument is not
 * used.
 */
package com.telmebex.vaapp.screen.nativeBagTracking

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope as LaunchScope

internal class ShowSheetLambda(private val sheetState: SheetState) : suspend (LaunchScope) -> Unit {
    override suspend operator fun invoke(scope: LaunchScope) = sheetState.show()
}
