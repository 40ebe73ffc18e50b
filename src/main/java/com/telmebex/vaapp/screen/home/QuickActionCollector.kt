/*
 * Maps one points-sheet event to an analytics event, then a router call or a sheet visibility
 * change on HomeViewModel. Like the other collectors, it is a suspend function of a CoroutineScope
 * whose scope argument is never read.
 */
package com.telmebex.vaapp.screen.home

import kotlinx.coroutines.CoroutineScope
import com.raltevo.android.vhbuildertools.membership.PointsScreenEvent
import com.raltevo.android.vhbuildertools.tracking2.AnalyticsEvent

/**
 * Tracks and routes a quick action from the points sheet.
 */
internal class QuickActionCollector(
    private val action: PointsScreenEvent,
    private val viewModel: HomeViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (action) {
            PointsScreenEvent.ActivityStatementClick -> {
                viewModel.trackHomeEvent(AnalyticsEvent.HOME_QUICK_ACTIONS_ACTIVITY_STATEMENT)
                viewModel.homeViewRouter.openVelocity()
            }

            PointsScreenEvent.RedeemPointsClick -> {
                viewModel.trackHomeEvent(AnalyticsEvent.HOME_QUICK_ACTIONS_REDEEM_TAB)
                viewModel.homeViewRouter.openRedeemTab()
            }

            PointsScreenEvent.WaysToEarnPointsClick -> {
                viewModel.trackHomeEvent(AnalyticsEvent.HOME_QUICK_ACTIONS_EARN_TAB)
                viewModel.homeViewRouter.openEarnTab()
            }

            is PointsScreenEvent.Dismiss -> {
                // Only a dismissal made by the user is tracked as a close. The sheet is set to
                // hidden whatever the cause, so the visibility state stays in step with the sheet.
                if (action.closedByUser) {
                    viewModel.trackHomeEvent(AnalyticsEvent.HOME_QUICK_ACTIONS_CLOSE)
                }
                viewModel.updateVelocityPointsSheet(VisibilityEvent.Hide)
            }
        }
    }
}
