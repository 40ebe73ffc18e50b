package com.raltevo.android.vhbuildertools.nativeflightsearch

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
internal class SheetHideCoroutine constructor(
    private val sheetState: SheetState,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is ignored; the call only suspends until the sheet has finished hiding.
     */
    override suspend fun invoke(ccs: CoroutineScope) {
        sheetState.hide()
    }

}
