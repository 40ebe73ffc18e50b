/*
 * Exposes a login-state flow as a Boolean flow by collecting the source through
 * AuthStateCollector, so downstream gets one false per state.
 */
package com.telmebex.vaapp.legacy.screens.more

import com.telmebex.vaapp.domain.services.nativeAuth.AuthManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AuthStateFlow(
    private val source: Flow<AuthManager.LoginState>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        source.collect(
            AuthStateCollector(collector)
        )
}
