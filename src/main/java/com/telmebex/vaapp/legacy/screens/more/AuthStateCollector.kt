/*
 * Wraps a Boolean collector so it can receive login states, forwarding one value downstream for
 * each state it is given.
 */
package com.telmebex.vaapp.legacy.screens.more

import com.telmebex.vaapp.domain.services.nativeAuth.AuthManager
import kotlinx.coroutines.flow.FlowCollector

class AuthStateCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<AuthManager.LoginState> {
    // Every login state is reported as false
    override suspend fun emit(value: AuthManager.LoginState) =
        collector.emit(false)
}
