/*
 * Suspending job that collects the view model's loginStates flow and feeds every AuthResult back
 * into that same view model through ResultCollector, until the flow completes or the coroutine is
 * cancelled.
 */
package com.raltevo.android.vhbuildertools.login2

import kotlinx.coroutines.CoroutineScope
import com.raltevo.android.vhbuildertools.login.LoginViewModel

internal class ResultCollectJob(
    private val viewModel: LoginViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loginStates.collect(
            ResultCollector(
                viewModel = viewModel
            )
        )
    }
}
