/*
 * Turns the view model's one-off MFA events into the navigation and result callbacks the caller
 * passes in. The LaunchedEffect collects the event flow inside repeatOnLifecycle, which starts
 * collection each time the lifecycle reaches STARTED and cancels it when it drops below, so no
 * callback runs while the screen is stopped.
 */
package com.raltevo.android.vhbuildertools.transactionalmfa2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.raltevo.android.vhbuildertools.authentication.AccessToken
import com.raltevo.android.vhbuildertools.authentication.PingErrorCode
import com.raltevo.android.vhbuildertools.transactionalmfa.TransactionalMfaEvent
import com.raltevo.android.vhbuildertools.transactionalmfa.TransactionalMfaViewModel

@Composable
fun TransactionalMfaScreen(
    viewModel: TransactionalMfaViewModel,
    navigateToOtpScreen: () -> Unit,
    navigateToDeviceSelectionScreen: () -> Unit,
    onMfaSuccess: (AccessToken) -> Unit,
    onMfaFailed: (PingErrorCode?, String?) -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keying on viewModel.events restarts collection only when a different flow instance arrives,
    // while recomposition with the same flow keeps the running collector.
    LaunchedEffect(viewModel.events) {
        // Events are only handled while the screen is at least started
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.events.collect { event ->
                when (event) {
                    TransactionalMfaEvent.NavigateToOtp -> navigateToOtpScreen()
                    is TransactionalMfaEvent.Failed -> onMfaFailed(event.errorCode, event.message)
                    is TransactionalMfaEvent.Success -> onMfaSuccess(event.accessToken)
                    TransactionalMfaEvent.NavigateToDeviceSelection -> navigateToDeviceSelectionScreen()
                }
            }
        }
    }
}
