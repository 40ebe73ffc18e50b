/*
 * Bridges LoginHelpViewModel.navigation to callbacks supplied by the caller. Invoked as a suspend
 * lambda with a CoroutineScope, it collects the flow and passes each NavigationEvent through the
 * nested collector to exactly one matching callback.
 */
package com.raltevo.android.vhbuildertools.help

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class NavigationCollectorLambda(
    private val viewModel: LoginHelpViewModel,
    private val onSupportClick: () -> Unit,
    private val onBackClick: () -> Unit,
    private val onForgotVffClick: () -> Unit,
    private val onForgotPasswordClick: () -> Unit,
    private val onContactClick: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; collect does not return while the channel stays open, so this
     * runs until the calling coroutine is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.navigation.collect(
            NavigationEventCollector(
                onSupportClick,
                onBackClick,
                onForgotVffClick,
                onForgotPasswordClick,
                onContactClick
            )
        )
    }

    private class NavigationEventCollector(
        private val onSupportClick: () -> Unit,
        private val onBackClick: () -> Unit,
        private val onForgotVffClick: () -> Unit,
        private val onForgotPasswordClick: () -> Unit,
        private val onContactClick: () -> Unit
    ) : FlowCollector<NavigationEvent> {
        override suspend fun emit(value: NavigationEvent) {
            handleNavigation(value)
        }

        private fun handleNavigation(event: NavigationEvent) {
            // The when covers all five NavigationEvent objects, so a new subclass of the sealed
            // class will not compile here until it gets its own callback.
            when (event) {
                NavigationEvent.NavigateToSupport -> onSupportClick()
                NavigationEvent.NavigateBack -> onBackClick()
                NavigationEvent.NavigateToForgotVFFNumber -> onForgotVffClick()
                NavigationEvent.NavigateToForgotPassword -> onForgotPasswordClick()
                NavigationEvent.NavigateToContact -> onContactClick()
            }
        }
    }
}
