/*
 * Lets a coroutine scope suspend until the wrapped sheet finishes hiding.
 */
package com.raltevo.android.vhbuildertools.ssrs

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

internal class SheetHideCoroutine(
	private val sheetState: SheetState
) {

	suspend fun CoroutineScope.invoke() {
		sheetState.hide()
	}

}
