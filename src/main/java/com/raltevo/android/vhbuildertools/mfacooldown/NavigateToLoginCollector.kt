/*
 * Maps each MfaEffect to an action; the exhaustive when over the sealed class needs a new branch
 * whenever an effect is added.
 */
package com.raltevo.android.vhbuildertools.mfacooldown

import kotlinx.coroutines.flow.FlowCollector

internal class NavigateToLoginCollector(private val onNavigate: () -> Unit) : FlowCollector<MfaEffect> {
    override suspend fun emit(value: MfaEffect) = when (value) {
        MfaEffect.NavigateToLoginScreen -> onNavigate()
    }
}
