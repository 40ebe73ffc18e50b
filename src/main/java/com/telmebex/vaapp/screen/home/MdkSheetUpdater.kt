/*
 * Suspend block that either closes the MDK sheet, clearing the deep link URL first, or shows it
 * with the given config.
 */
package com.telmebex.vaapp.screen.home

import com.raltevo.android.vhbuildertools.bottomsheet2.MDKSheetConfig
import kotlinx.coroutines.CoroutineScope

internal class MdkSheetUpdater(
    private val show: Boolean,
    private val viewModel: HomeViewModel,
    private val config: MDKSheetConfig?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When show is true but the config is null, nothing is written, so the sheet keeps its
        // current state.
        if (!show) {
            viewModel.setDeepLinkUrl(null)
            viewModel.mdkSheetState.value = ConfigState.Default
        } else config?.let { sheetConfig ->
            viewModel.mdkSheetState.value = ConfigState.Show(sheetConfig)
        }
    }
}
