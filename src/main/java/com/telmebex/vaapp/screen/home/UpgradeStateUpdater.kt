/*
 * Suspend block that sets the upgrade sheet to hidden or to showing the given bottom sheet data,
 * depending on the show flag.
 */
package com.telmebex.vaapp.screen.home

import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetDataModel
import com.raltevo.android.vhbuildertools.tracking2.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope

internal class UpgradeStateUpdater(
    private val show: Boolean,
    private val viewModel: HomeViewModel,
    private val data: BottomSheetDataModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only hiding tracks the upgrade dismiss event, which is sent after the state change; the
        // data is not used in this branch.
        if (!show) {
            viewModel.upgradeSheetState.value = PanelState.Hide
            viewModel.trackHomeEvent(trackingAction = AnalyticsEvent.HOME_UPGRADE_DISMISS)
        } else {
            viewModel.upgradeSheetState.value = PanelState.Show(data = data)
        }
    }
}
