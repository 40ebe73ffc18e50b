/*
 * Hosts the transactional MFA navigation graph inside the theme wrapper and turns its outcome into
 * this activity's result. Success returns RESULT_OK with the access token, and failure returns
 * RESULT_CANCELED with the error message and error code name. Both outcomes set the result before
 * finishing, so the caller receives it. External browser requests are resolved and handled by the
 * activity without finishing it.
 */
package com.telmebex.loginmodule.transactional_mfa

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.Composable
import com.raltevo.android.vhbuildertools.Qa.MDKThemeWrapperByFlag
import com.raltevo.android.vhbuildertools.transactionalmfa.TransactionalMfaNavigationGraph

// Root content of the transactional MFA screen; the outcome is returned to the caller as the activity result.
internal class TransactionalMFAHost(private val activity: TransactionalMFAActivity) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The single isFromVAApp flag drives both default styling and the graph's isFromMainApp
        // argument.
        val authClientConfigs = activity.authClientConfigs
        MDKThemeWrapperByFlag(useDefaultStyles = authClientConfigs.isFromVAApp) {
            TransactionalMfaNavigationGraph(
                isFromMainApp = activity.authClientConfigs.isFromVAApp,
                loginService = activity.loginService,
                onMfaSuccess = { token ->
                    val returnIntent = Intent().apply {
                        // Only the access token leaves this screen; callers must read it under
                        // this exact literal key.
                        putExtra("extra_transactional_token", token.accessToken)
                    }
                    activity.setResult(Activity.RESULT_OK, returnIntent)
                    activity.finish()
                },
                onMfaFailure = { errorCode, errorMessage ->
                    val returnIntent = Intent().apply {
                        putExtra("extra_error_message", errorMessage)
                        // When errorCode is null this extra is null; otherwise its name is sent,
                        // not the object.
                        putExtra("extra_error_ping_code", errorCode?.name)
                    }
                    activity.setResult(Activity.RESULT_CANCELED, returnIntent)
                    activity.finish()
                },
                onOpenExternalBrowser = { entryAction ->
                    activity.handleResult(activity.resolveEntryAction(entryAction))
                }
            )
        }
    }
}
