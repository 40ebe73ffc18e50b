/*
 * Wraps each AuthResult in LoginAction.OnLoginResultChanged and passes it to viewModel.onEvent, so
 * results are handled through onEvent rather than a separate method.
 */
package com.raltevo.android.vhbuildertools.login2

import kotlinx.coroutines.flow.FlowCollector
import com.raltevo.android.vhbuildertools.authentication.AuthResult
import com.raltevo.android.vhbuildertools.login.LoginViewModel

internal class ResultCollector(
    private val viewModel: LoginViewModel
) : FlowCollector<AuthResult> {
    override suspend fun emit(value: AuthResult) {
        viewModel.onEvent(LoginAction.OnLoginResultChanged(value))
    }
}
