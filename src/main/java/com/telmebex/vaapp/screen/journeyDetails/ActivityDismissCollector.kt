/*
 * Collects a boolean flow and starts the in-app review on the given activity each time true
 * arrives; false does nothing.
 */
package com.telmebex.vaapp.screen.journeyDetails

import android.app.Activity
import kotlinx.coroutines.flow.FlowCollector

internal class ActivityDismissCollector(
    private val viewModel: JourneyDetailsViewModel,
    private val activity: Activity
) : FlowCollector<Boolean> {

    override suspend fun emit(shouldLaunch: Boolean) {
        if (shouldLaunch) {
            viewModel.interactor.startInAppReview(activity = activity)
        }
    }
}
