/*
 * Receives each login result from a flow and hands it to the view model, wrapped as an
 * OnLoginResultChanged event.
 */
package com.raltevo.android.vhbuildertools.lazylist

import kotlinx.coroutines.flow.FlowCollector
import com.raltevo.android.vhbuildertools.authentication.AuthResult
import com.raltevo.android.vhbuildertools.mfaselection.MfaSelectionViewModel

internal class StateCollector(private val viewModel: MfaSelectionViewModel) : FlowCollector<AuthResult> {
    override suspend fun emit(loginResult: AuthResult) {
        viewModel.onEvent(MfaEvent.OnLoginResultChanged(loginResult))
    }
}
