package com.raltevo.android.vhbuildertools.nativeflightsearch

import androidx.compose.material3.SheetState
import com.raltevo.android.vhbuildertools.coroutines.LaunchScope

// Launched to collapse the bottom sheet.
internal class HideSheetCoroutine(
    private val state: SheetState,
) : suspend LaunchScope.() -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        // hide() suspends until the collapse animation finishes, so the launching scope must
        // outlive the animation.
        state.hide()
    }
}
