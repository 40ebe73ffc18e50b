/*
 * Wraps each AuthResult emitted by the collected flow in an OnLoginResultChanged event and hands
 * it to the view model's onEvent, unchanged and in arrival order.
 */
package com.raltevo.android.vhbuildertools.mfa.otp

import com.raltevo.android.vhbuildertools.authentication.AuthResult
import com.raltevo.android.vhbuildertools.oa.OtpViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class StateForwardCollector(
    private val viewModel: OtpViewModel,
) : FlowCollector<AuthResult> {

    override suspend fun emit(value: AuthResult) {
        viewModel.onEvent(
            OtpEvent.OnLoginResultChanged(value)
        )
    }
}
