package com.raltevo.android.vhbuildertools.login2

import com.raltevo.android.vhbuildertools.Xg.K
import com.raltevo.android.vhbuildertools.login.LoginViewModel

/**
 * Feeds every login state from the view model back into it as an action.
 */
class ResultCollectJob(
    private val viewModel: LoginViewModel
) : suspend (K) -> Unit {
    override suspend fun invoke(scope: K) {
        viewModel.loginStates.collect(
            ResultCollector(
                viewModel = viewModel
            )
        )
    }
}
