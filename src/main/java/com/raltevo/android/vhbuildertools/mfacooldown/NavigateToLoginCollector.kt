package com.raltevo.android.vhbuildertools.mfacooldown

import com.raltevo.android.vhbuildertools.ah.FlowCollector

/**
 * Runs the navigation callback for each effect; the exhaustive when must grow with MfaEffect.
 */
internal class NavigateToLoginCollector(private val onNavigate: () -> Unit) : FlowCollector<MfaEffect> {
    override suspend fun emit(value: MfaEffect) = when (value) {
        MfaEffect.NavigateToLoginScreen -> onNavigate()
    }
}
