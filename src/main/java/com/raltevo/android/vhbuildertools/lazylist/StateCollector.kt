package com.raltevo.android.vhbuildertools.lazylist

import com.raltevo.android.vhbuildertools.ah.h
import com.raltevo.android.vhbuildertools.authentication.AuthResult
import com.raltevo.android.vhbuildertools.mfaselection.MfaSelectionViewModel

/**
 * Turns each emitted login result into an event sent back to the same view model.
 */
internal class StateCollector(private val viewModel: MfaSelectionViewModel) : h<AuthResult> {
    override suspend fun emit(loginResult: AuthResult) {
        viewModel.onEvent(MfaEvent.OnLoginResultChanged(loginResult))
    }
}
