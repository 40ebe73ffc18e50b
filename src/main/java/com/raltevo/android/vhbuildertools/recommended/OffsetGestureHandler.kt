/*
 * Suspending handler that takes a coroutine scope and an offset, ignores both and returns at once.
 */
package com.raltevo.android.vhbuildertools.recommended

import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

class OffsetGestureHandler : suspend (CoroutineScope, Offset) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, offset: Offset): Unit {
        // Intentionally does nothing.
    }
}
