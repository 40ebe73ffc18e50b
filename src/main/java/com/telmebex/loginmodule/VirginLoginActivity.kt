/*
 * Base activity for the sign-in screens: it reads client settings from its intent, lazily builds a
 * login service from them and installs Compose content that subclasses may replace. Launchers pass
 * the intent through putAuthClientConfigs, otherwise defaults are used. Links go through
 * resolveEntryAction and are opened by handleResult.
 */
package com.telmebex.loginmodule

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import com.raltevo.android.vhbuildertools.auth2.LoginService
import com.raltevo.android.vhbuildertools.authentication.ClientAuthenticationConfig
import com.raltevo.android.vhbuildertools.ciam.AuthClientConfigs
import com.raltevo.android.vhbuildertools.login2.EntryAction
import com.raltevo.android.vhbuildertools.service.ILoginService

/**
 * Screen of the CIAM sign-in flow. It reads the AuthClientConfigs that putAuthClientConfigs put on
 * its intent, builds the sign-in service from them and shows LoginHost. Subclasses decide what a
 * finished sign-in, a cancel and the intro mean; links of the flow open in the browser.
 */
abstract class VirginLoginActivity : ComponentActivity() {

    /**
     * Lazy, so the intent is read on first use; a missing extra falls back to a default
     * AuthClientConfigs instead of failing.
     */
    val authClientConfigs: AuthClientConfigs by lazy {
        intent.getParcelableExtra(EXTRA_AUTH_CLIENT_CONFIGS) ?: AuthClientConfigs()
    }

    /**
     * Created on first access with the activity's lifecycleScope, so its coroutines end when the
     * activity is destroyed.
     */
    val loginService: ILoginService by lazy {
        LoginService(
            applicationContext,
            lifecycleScope,
            ClientAuthenticationConfig(
                clientId = authClientConfigs.clientId,
                transactionalMfaClientId = authClientConfigs.transactionalMfaClientId,
                baseUrl = authClientConfigs.baseUrl,
                requestedScopeGroup = authClientConfigs.requestedScopeGroup,
                pingSignalEnvironmentId = authClientConfigs.pingSignalEnvironmentId,
                enableLogging = authClientConfigs.enableLogging
            )
        )
    }

    /** The Compose content of the screen. */
    protected open val content: @Composable () -> Unit
        get() = { LoginHost(this)() }

    /**
     * The content getter is read once here, after super.onCreate, so an override in a subclass
     * takes effect.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent(content = content)
    }

    /** Adobe visitor variables appended to the links that the flow opens; empty for none. */
    open fun getDeepLinkUrl(): String = ""

    open fun showCiamIntro(): Boolean = false

    /**
     * By default the hook only finishes the activity, with no result set here.
     */
    open fun onCancel() = finish()

    open fun onLoginSuccess(isFromOTPScreen: Boolean) = finish()

    /**
     * Final entry points that delegate to the open hooks, so subclasses change behaviour by
     * overriding showCiamIntro and onCancel.
     */
    fun isIntroFlow(): Boolean = showCiamIntro()

    fun dismissLogin() = onCancel()

    /** The page that an entry action of the flow leads to, with the visitor variables when there are some. */
    internal fun resolveEntryAction(entryAction: EntryAction): Uri {
        // Only OpenExternalBrowser takes its URL from the action itself; every other case reads it
        // from authClientConfigs.
        val url = when (entryAction) {
            EntryAction.TermsOfUseClicked -> authClientConfigs.termsOfUseUrl
            EntryAction.PrivacyPolicyClicked -> authClientConfigs.privacyPolicyUrl
            EntryAction.ForgotPasswordClicked -> authClientConfigs.forgotPasswordUrl
            EntryAction.ForgotVffNumberClicked -> authClientConfigs.forgotMembershipUrl
            EntryAction.VisitSupportClicked -> authClientConfigs.visitSupportUrl
            EntryAction.JoinClicked -> authClientConfigs.joinUrl
            is EntryAction.ContactSupportClicked -> authClientConfigs.contactSupportUrl
            is EntryAction.OpenExternalBrowser -> entryAction.url
        }
        val uri = Uri.parse(url)
        val adobeMc = getDeepLinkUrl()
        // With a non-blank getDeepLinkUrl the link gains an adobe_mc query parameter,
        // percent-encoded by appendQueryParameter; a blank one leaves the parsed URI as it was.
        return if (adobeMc.isBlank()) uri else uri.buildUpon().appendQueryParameter("adobe_mc", adobeMc).build()
    }

    fun handleResult(uri: Uri) {
        // If no app can view the URI, startActivity throws ActivityNotFoundException.
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    companion object {
        private const val EXTRA_AUTH_CLIENT_CONFIGS = "AUTH_CLIENT_CONFIGS"

        /**
         * The key is private, so this is the only way to set the extra; the same intent is
         * returned for chaining.
         */
        fun putAuthClientConfigs(intent: Intent, authClientConfigs: AuthClientConfigs): Intent =
            intent.putExtra(EXTRA_AUTH_CLIENT_CONFIGS, authClientConfigs)
    }
}
