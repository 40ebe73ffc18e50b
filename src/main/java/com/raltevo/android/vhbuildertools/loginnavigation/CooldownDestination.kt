/*
 * Renders the MFA cooldown screen as a navigation destination. The class is itself a composable
 * function of the animated scope and the back stack entry, so a nav graph can call it directly. On
 * each composition it reads the remaining time from the route arguments and gets an
 * MfaCooldownViewModel from the shared factory. Its callbacks navigate to the login or device
 * selection routes through the same NavHostController.
 */
package com.raltevo.android.vhbuildertools.loginnavigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.raltevo.android.vhbuildertools.mfacooldown.MFACooldownScreen
import com.raltevo.android.vhbuildertools.mfacooldown.MfaCooldownViewModel
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
internal class CooldownDestination(
    private val viewModelFactory: LoginViewModelFactory,
    private val navController: NavHostController
) : @Composable ((AnimatedContentScope, NavBackStackEntry) -> Unit) {
    private fun navigateToLogin(navController: NavHostController) {
        navController.navigate(LoginRoute.Login.getRoute())
    }

    private fun navigateToDeviceSelection(navController: NavHostController) {
        navController.navigate(LoginRoute.MFA_DEVICE_SELECTION.getRoute())
    }

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Remaining time comes from the route argument; 0 when it is missing
        val initialTime = backStackEntry
            .arguments
            ?.getString("timeRemaining")
            ?.toLong() ?: 0L
        // viewModel scopes the instance to the current ViewModelStoreOwner, so recompositions
        // reuse it rather than building a new one.
        val mfaCooldownViewModel: MfaCooldownViewModel = viewModel(factory = viewModelFactory)
        // Both callbacks are remembered and keyed on navController, so the screen gets the same
        // lambda instances across recompositions.
        MFACooldownScreen(
            viewModel = mfaCooldownViewModel,
            onNavigateToLogin = remember(navController) { { navigateToLogin(navController) } },
            navigateToDeviceSelectionScreen = remember(navController) { { navigateToDeviceSelection(navController) } },
            countdownTime = initialTime
        )
    }
}
