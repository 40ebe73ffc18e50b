/*
 * Sends each navigation event from a flow to the callback for that kind of event.
 */
package com.raltevo.android.vhbuildertools.lazylist

import kotlinx.coroutines.flow.FlowCollector
import com.raltevo.android.vhbuildertools.authentication.PingErrorCode

internal class UiEventCollector(
    private val onOtpScreen: () -> Unit,
    private val onLoginScreen: () -> Unit,
    private val onContactUs: () -> Unit,
    private val onCooldown: (Long) -> Unit,
    private val onTransactionalFailure: (PingErrorCode, String) -> Unit
) : FlowCollector<MfaNavigationEvent> {
    override suspend fun emit(event: MfaNavigationEvent) {
        // Events that carry data pass it on. A cooldown sends its expiry. A transactional failure
        // with a null code and a null message arrives as UNKNOWN with empty text, so that callback
        // never receives null.
        when (event) {
            MfaNavigationEvent.NavigateToOTPScreen -> onOtpScreen()
            MfaNavigationEvent.NavigateToLoginScreen -> onLoginScreen()
            MfaNavigationEvent.NavigateToContactUs -> onContactUs()
            is MfaNavigationEvent.NavigateToCooldown -> onCooldown(event.cooldownExpiry)
            is MfaNavigationEvent.TransactionalMfaFailed -> onTransactionalFailure(
                event.pingErrorCode ?: PingErrorCode.UNKNOWN,
                event.errorMessage.orEmpty()
            )
        }
    }
}
