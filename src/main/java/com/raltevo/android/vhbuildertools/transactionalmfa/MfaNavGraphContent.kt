/*
 * Supplies the composable body of a navigation destination: it obtains an OtpViewModel through the
 * login factory and connects the callbacks of OtpVerificationScreen to the caller's token handler,
 * the caller's failure handler or navigation.
 */
package com.raltevo.android.vhbuildertools.transactionalmfa

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.raltevo.android.vhbuildertools.authentication.AccessToken
import com.raltevo.android.vhbuildertools.authentication.PingErrorCode
import com.raltevo.android.vhbuildertools.loginnavigation.LoginViewModelFactory
import com.raltevo.android.vhbuildertools.oa.OtpViewModel
import com.raltevo.android.vhbuildertools.mfa.otp.OtpVerificationScreen

/**
 * Content of the OTP verification destination in the transactional MFA navigation graph.
 */
internal class MfaNavGraphContent(
    private val loginViewModelFactory: LoginViewModelFactory,
    private val onToken: (AccessToken) -> Unit,
    private val navController: NavHostController,
    private val onFailure: (PingErrorCode?, String?) -> Unit
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    /**
     * The class implements the composable function type, so an instance can be passed wherever
     * destination content is expected; neither scope nor entry is read.
     */
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // viewModel() keeps the instance in the current ViewModelStoreOwner, so recomposition
        // returns the same model instead of building a new one.
        val otpViewModel: OtpViewModel =
            viewModel(factory = loginViewModelFactory)

        // Going back is reported as a failure with a null code and a null message, through the
        // same callback that Ping errors use with their details.
        OtpVerificationScreen(
            onLoginSuccess = { transactionalToken -> onToken(transactionalToken) },
            navigateToDeviceSelectionScreen = {
                navController.navigate(MfaRoute.MFA_DEVICE_SELECTION.route)
            },
            navigateToCooldownScreen = {  },
            onNavigateBack = { onFailure(null, null) },
            onPingError = { errorCode, message -> onFailure(errorCode, message) },
            viewModel = otpViewModel
        )
    }
}
