/*
 * Collects the view model's login state flow and feeds every AuthResult back into the same view
 * model through StateForwardCollector.
 */
package com.raltevo.android.vhbuildertools.mfa.otp

import com.raltevo.android.vhbuildertools.oa.OtpViewModel
import kotlinx.coroutines.CoroutineScope

internal class StateCollectLambda(
    private val viewModel: OtpViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loginStateFlow.collect(
            StateForwardCollector(viewModel)
        )
    }
}
