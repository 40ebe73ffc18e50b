/*
 * Second suspending callback with the same behaviour as ShowSheetLambda: it calls show on its
 * SheetState and ignores the scope.
 */
package com.telmebex.vaapp.screen.nativeBagTracking

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope as LaunchScope

internal class ShowSheetSecondLambda(private val sheetState: SheetState) : suspend (LaunchScope) -> Unit {
    override suspend operator fun invoke(scope: LaunchScope) = sheetState.show()
}
