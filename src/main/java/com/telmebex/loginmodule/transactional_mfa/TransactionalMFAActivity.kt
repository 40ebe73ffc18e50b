/*
 * Reuses the sign-in activity's configuration and service, and changes only the Compose content it
 * shows.
 */
package com.telmebex.loginmodule.transactional_mfa

import androidx.compose.runtime.Composable
import com.telmebex.loginmodule.VirginLoginActivity

/**
 * Screen of the transactional MFA step: the sign-in flow's configs and service with
 * TransactionalMFAHost as content, which hands the outcome back as the activity result
 * (the step-up token, or the error code and message).
 */
class TransactionalMFAActivity : VirginLoginActivity() {

    /**
     * Overrides the getter that onCreate reads, so this content replaces LoginHost.
     */
    override val content: @Composable () -> Unit
        get() = { TransactionalMFAHost(this)() }
}
