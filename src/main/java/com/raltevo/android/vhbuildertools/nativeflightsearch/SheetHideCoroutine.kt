package com.raltevo.android.vhbuildertools.nativeflightsearch

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import com.raltevo.android.vhbuildertools.Xg.K

@OptIn(ExperimentalMaterial3Api::class)
internal class SheetHideCoroutine constructor(
    private val sheetState: SheetState,
) : suspend (K) -> Unit {

    /**
     * The K argument is ignored; the call only suspends until the sheet has finished hiding.
     */
    override suspend fun invoke(ccs: K) {
        sheetState.hide()
    }

}
