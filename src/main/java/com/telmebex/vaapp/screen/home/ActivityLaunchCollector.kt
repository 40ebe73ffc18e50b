/*
 * Collects booleans and, for each true one, has the view model's interactor request a review from
 * the held activity; false does nothing.
 */
package com.telmebex.vaapp.screen.home

import android.app.Activity
import kotlinx.coroutines.flow.FlowCollector

internal class ActivityLaunchCollector(
    private val viewModel: HomeViewModel,
    private val activity: Activity,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) viewModel.interactor.requestReview(activity)
    }
}
