/*
 * Renders HelpScreen as a navigation destination. Back pops the NavHostController back stack, and
 * each help action is mapped to one fixed EntryAction sent through onEvent. Each private helper
 * pairs one screen callback with one action. For example, onForgotPassword runs onResendCode,
 * which sends ForgotPasswordClicked, and onForgotVFFNumber runs onCancel, which sends
 * ForgotVffNumberClicked. A LoginHelpViewModel comes from the shared factory.
 */
package com.raltevo.android.vhbuildertools.loginnavigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.raltevo.android.vhbuildertools.login2.EntryAction
import com.raltevo.android.vhbuildertools.help.HelpScreen
import com.raltevo.android.vhbuildertools.help.LoginHelpViewModel
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
internal class MfaCodeEntryDestination(
    private val viewModelFactory: LoginViewModelFactory,
    private val navController: NavHostController,
    private val onEvent: (EntryAction) -> Unit
) : @Composable ((AnimatedContentScope, NavBackStackEntry) -> Unit) {
    private fun popBackStackOrNavigate(navController: NavHostController) {
        navController.popBackStack()
    }

    private fun onResendCode(onEvent: (EntryAction) -> Unit) {
        onEvent(EntryAction.ForgotPasswordClicked)
    }

    private fun onCancel(onEvent: (EntryAction) -> Unit) {
        onEvent(EntryAction.ForgotVffNumberClicked)
    }

    private fun onContinueToHome(onEvent: (EntryAction) -> Unit) {
        onEvent(EntryAction.VisitSupportClicked)
    }

    /**
     * This is the only action here built with true. The MFA selection destination sends
     * ContactSupportClicked(false) from its dismiss handler.
     */
    private fun onSetFlag(onEvent: (EntryAction) -> Unit) {
        onEvent(EntryAction.ContactSupportClicked(true))
    }

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // The view model is scoped to the current ViewModelStoreOwner, so it survives
        // recomposition.
        val loginHelpViewModel: LoginHelpViewModel = viewModel(factory = viewModelFactory)
        HelpScreen(
            onBack = remember(navController) { { popBackStackOrNavigate(navController) } },
            onForgotPassword = remember(onEvent) { { onResendCode(onEvent) } },
            onForgotVFFNumber = remember(onEvent) { { onCancel(onEvent) } },
            onVisitMemberSupport = remember(onEvent) { { onContinueToHome(onEvent) } },
            onContactSupportClicked = remember(onEvent) { { onSetFlag(onEvent) } },
            viewModel = loginHelpViewModel
        )
    }
}
