/*
 * Hosts the transactional MFA flow in a Compose NavHost that starts on the loading route and moves
 * forward through navController. A single factory supplies the view model for each destination.
 * Results leave the graph only through the caller's callbacks: onMfaSuccess with a token,
 * onMfaFailure with an error code and message, and onOpenExternalBrowser for contact support.
 * Navigation actions and forwarders are remembered, so screens receive the same callback instances
 * across recompositions.
 */
package com.raltevo.android.vhbuildertools.transactionalmfa

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.raltevo.android.vhbuildertools.authentication.AccessToken
import com.raltevo.android.vhbuildertools.authentication.PingErrorCode
import com.raltevo.android.vhbuildertools.lazylist.MFAMethodScreen
import com.raltevo.android.vhbuildertools.loginnavigation.LoginViewModelFactory
import com.raltevo.android.vhbuildertools.loginnavigation.MfaResourceIds
import com.raltevo.android.vhbuildertools.login2.EntryAction
import com.raltevo.android.vhbuildertools.service.ILoginService
import com.raltevo.android.vhbuildertools.mfaselection.MfaSelectionViewModel
import com.raltevo.android.vhbuildertools.transactionalmfa2.TransactionalMfaScreen

/**
 * Navigation graph for the transactional MFA flow: a loading screen,
 * device selection and OTP verification.
 */
@Composable
internal fun TransactionalMfaNavigationGraph(
    isFromMainApp: Boolean,
    loginService: ILoginService,
    onMfaSuccess: (AccessToken) -> Unit,
    onMfaFailure: (PingErrorCode?, String?) -> Unit,
    onOpenExternalBrowser: (EntryAction) -> Unit,
    navController: NavHostController = rememberNavController()
) {
    val context = LocalContext.current

    // Remembered without keys, so the factory is built once per composition of this function;
    // later changes to isFromMainApp, loginService or context do not reach it.
    val loginViewModelFactory = remember {
        LoginViewModelFactory(
            isFromVAApp = isFromMainApp,
            loginService = loginService,
            context = context
        )
    }

    // The builder lambda is rebuilt only when one of these keys changes. NavHost rebuilds its
    // graph when it receives a different builder instance, so an unremembered lambda would
    // recreate the graph on every recomposition.
    val navGraph: NavGraphBuilder.() -> Unit = remember(
        loginViewModelFactory,
        navController,
        onMfaSuccess,
        onMfaFailure,
        context,
        onOpenExternalBrowser
    ) {
        {
            composable(MfaRoute.LOADING.route) {
                // Inside a composable destination, viewModel scopes the instance to that route's
                // back stack entry. Each destination therefore gets its own view model, and the
                // factory must be able to create every type requested here.
                val loginViewModel: TransactionalMfaViewModel = viewModel(factory = loginViewModelFactory)

                val navigateToOtp = remember(navController) {
                    {
                        // Pushes OTP verification on top of the loading entry, so going back from
                        // OTP returns to loading.
                        navController.navigate(MfaRoute.MFA_OTP_VERIFICATION.route)
                    }
                }

                val navigateToDeviceSelection = remember(navController) {
                    {
                        navController.navigate(MfaRoute.MFA_DEVICE_SELECTION.route)
                    }
                }

                val forwardMfaSuccess = remember(onMfaSuccess) {
                    { transactionalToken: AccessToken ->
                        onMfaSuccess(transactionalToken)
                    }
                }

                val forwardMfaFailure = remember(onMfaFailure) {
                    { errorCode: PingErrorCode?, errorMessage: String? ->
                        onMfaFailure(errorCode, errorMessage)
                    }
                }

                TransactionalMfaScreen(
                    viewModel = loginViewModel,
                    navigateToOtpScreen = navigateToOtp,
                    navigateToDeviceSelectionScreen = navigateToDeviceSelection,
                    onMfaSuccess = forwardMfaSuccess,
                    onMfaFailed = forwardMfaFailure
                )
            }

            composable(MfaRoute.MFA_DEVICE_SELECTION.route) {
                // The same factory also creates MfaSelectionViewModel, scoped to this route's back
                // stack entry.
                val mfaSelectionViewModel: MfaSelectionViewModel = viewModel(factory = loginViewModelFactory)

                val navigateBack: () -> Unit = remember(navController) {
                    {
                        // Pops the selection entry and returns to whatever sits below it, such as
                        // the loading screen when selection was reached from there.
                        navController.popBackStack()
                    }
                }

                // Cancelling does not navigate inside the graph. It reports RESOURCE_NOT_FOUND to
                // the caller, along with a message resolved from the current context's resources.
                val navigateToErrorScreen = remember(onMfaFailure, context) {
                    {
                        onMfaFailure(
                            PingErrorCode.RESOURCE_NOT_FOUND,
                            context.getString(MfaResourceIds.resourceNotFoundMessage)
                        )
                    }
                }

                val navigateToOtpVerification = remember(navController) {
                    {
                        navController.navigate(MfaRoute.MFA_OTP_VERIFICATION.route)
                    }
                }

                val openContactSupport = remember(onOpenExternalBrowser) {
                    {
                        // isFromHelpScreen is false because this request comes from the device
                        // selection screen.
                        onOpenExternalBrowser(EntryAction.ContactSupportClicked(isFromHelpScreen = false))
                    }
                }

                val forwardMfaFailure = remember(onMfaFailure) {
                    { errorCode: PingErrorCode?, errorMessage: String? ->
                        onMfaFailure(errorCode, errorMessage)
                    }
                }

                MFAMethodScreen(
                    onBackClicked = navigateBack,
                    onCancel = navigateToErrorScreen,
                    onConfirm = navigateToOtpVerification,
                    onDismiss = openContactSupport,
                    onSubmitCode = forwardMfaFailure,
                    viewModel = mfaSelectionViewModel
                )
            }

            // MfaNavGraphContent returns content that is invoked with the destination's scope
            // receiver and the back stack entry.
            composable(
                MfaRoute.MFA_OTP_VERIFICATION.route,
                content = { entry -> MfaNavGraphContent(loginViewModelFactory, onMfaSuccess, navController, onMfaFailure)(this, entry) }
            )
        }
    }

    // LOADING is the start destination, so every run of the flow begins with
    // TransactionalMfaScreen.
    NavHost(
        navController = navController,
        startDestination = MfaRoute.LOADING.route,
        builder = navGraph
    )
}
