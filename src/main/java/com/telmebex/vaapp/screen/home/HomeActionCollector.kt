/*
 * Turns one home header click into an analytics event followed by navigation or a sheet update,
 * all through the shared HomeViewModel. The class is a suspend function of a CoroutineScope, so a
 * caller launches it and the scope argument is never read. Each branch tracks its event before it
 * routes.
 */
package com.telmebex.vaapp.screen.home

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import com.raltevo.android.vhbuildertools.featuretogglemodels.FeatureFlag
import com.raltevo.android.vhbuildertools.membership.ClickEvent
import com.raltevo.android.vhbuildertools.tracking2.AnalyticsEvent

/**
 * Tracks and routes a click on the home screen header.
 */
internal class HomeActionCollector(
    private val action: ClickEvent,
    private val viewModel: HomeViewModel,
    private val activity: FragmentActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (action) {
            is ClickEvent.MemberCardClick -> {
                viewModel.trackHomeEvent(AnalyticsEvent.HOME_DIGITAL_CARD)
                viewModel.homeViewRouter.openProfile(action.tier)
            }

            ClickEvent.ProfileClick -> {
                viewModel.trackHomeEvent(AnalyticsEvent.HOME_PROFILE)
                // The flag lookup can give null, and the equality check below treats null the same
                // as false, so the user is sent to login.
                val isEnabled: Boolean? =
                    viewModel.featureFlagService.value(FeatureFlag.BooleanFlag.ProfileEnabled)
                if (isEnabled == true) {
                    viewModel.homeViewRouter.openProfile()
                } else {
                    viewModel.homeViewRouter.openLogin()
                }
            }

            ClickEvent.PointsClick -> {
                viewModel.trackHomeEvent(AnalyticsEvent.HOME_POINTS)
                viewModel.updateVelocityPointsSheet(VisibilityEvent.Show)
            }
        }
    }
}
