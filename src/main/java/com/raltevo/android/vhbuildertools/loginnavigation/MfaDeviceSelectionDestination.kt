/*
 * Renders the OTP verification screen as a navigation destination and turns its outcomes into
 * navigation or a result. A successful login reports true through onResult. A request for another
 * device navigates to the device selection route. A cooldown navigates to the cooldown route with
 * the remaining time written into its path, where CooldownDestination reads it back as the
 * timeRemaining argument. Going back delegates to navigateToLogin.
 */
package com.raltevo.android.vhbuildertools.loginnavigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.raltevo.android.vhbuildertools.authentication.AccessToken
import com.raltevo.android.vhbuildertools.oa.OtpViewModel
import com.raltevo.android.vhbuildertools.mfa.otp.OtpVerificationScreen
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
internal class MfaDeviceSelectionDestination(
    private val viewModelFactory: LoginViewModelFactory,
    private val onResult: (Boolean) -> Unit,
    private val navController: NavHostController
) : @Composable ((AnimatedContentScope, NavBackStackEntry) -> Unit) {
    private fun sendTrueResult(onResult: (Boolean) -> Unit, it: AccessToken) {
        onResult(true)
    }

    private fun navigateToDeviceSelection(navController: NavHostController) {
        navController.navigate(LoginRoute.MFA_DEVICE_SELECTION.getRoute())
    }

    private fun navigateToCooldownWithTime(
        navController: NavHostController,
        time: Long
    ) {
        // Fills the {timeRemaining} placeholder of the route template, so a time of 45 yields the
        // template with 45 in its place. Long.toString keeps the minus sign of a negative value,
        // and CooldownDestination's toLong parses it back.
        navController.navigate(LoginRoute.COOLDOWN_SCREEN.getRoute().replace("{timeRemaining}", time.toString()))
    }

    private fun clearLoginBackStack(navController: NavHostController) {
        navigateToLogin(navController)
    }

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // This view model comes from the same factory as the other destinations and is scoped to
        // the current ViewModelStoreOwner.
        val otpViewModel: OtpViewModel = viewModel(factory = viewModelFactory)
        OtpVerificationScreen(
            onLoginSuccess = remember(onResult) {
                { accessToken: AccessToken -> sendTrueResult(onResult, accessToken) }
            },
            navigateToDeviceSelectionScreen = remember(navController) { { navigateToDeviceSelection(navController) } },
            navigateToCooldownScreen = remember(navController) { { time: Long -> navigateToCooldownWithTime(navController, time) } },
            onNavigateBack = remember(navController) { { clearLoginBackStack(navController) } },
            viewModel = otpViewModel,
        )
    }
}
