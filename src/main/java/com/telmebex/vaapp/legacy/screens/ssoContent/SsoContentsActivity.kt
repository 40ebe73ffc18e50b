/*
 * Opens a web page in a WebView after signing the user in, using one of two login paths. The
 * companion launcher builds a seat-selection URI, adds extra query parameters to it and starts
 * this screen with extras. When there is no URI, it shows a dialog instead. loadInitialRequest
 * chooses the path. With CIAM, loadFirstRequest refreshes the session, copies its cookies into the
 * WebView and loads the page through buildSsoBaseUrl. With a native login, the access token is
 * sent as a bearer header. Otherwise the base class handles the load. isAppUrl catches an in-app
 * session-verify callback and reloads the page from the intent.
 */
package com.telmebex.vaapp.legacy.screens.ssoContent

import android.app.Activity
import android.net.Uri
import android.webkit.CookieManager
import androidx.lifecycle.lifecycleScope
import com.soltefen.mobile.Glassbox
import com.soltefen.mobile.GlassboxDisplayable
import com.raltevo.android.vhbuildertools.authentication.AuthResult
import com.raltevo.android.vhbuildertools.bindings.ActivityLauncher
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.bindings.UriParser
import com.raltevo.android.vhbuildertools.bindings.appendAdobeParams
import com.raltevo.android.vhbuildertools.bindings.createMessageDialog
import com.raltevo.android.vhbuildertools.config.AppConfigStore
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.mapping.withSsoParameter
import com.telmebex.vaapp.domain.services.nativeAuth.AuthManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class SsoContentsActivity : SsoWebContentsActivityBase(), GlassboxDisplayable {

    companion object {
        /**
         * Sets EXTRA_WEB_IS_SSO_BASE_URL_ENABLED to true, which loadFirstRequest later reads to
         * wrap the URI in the SSO base URL.
         */
        fun Activity.launch(
            config: AppConfigStore,
            pnr: String,
            lastName: String,
            cctp: String
        ) {
            val url = config.buildSeatSelectionUri(
                pnr = pnr,
                lastName = lastName,
                cctp = cctp
            )

            if (url != null) {
                // The screen is started with the URI handed to this callback, not with url itself.
                url.appendAdobeParams(shouldDoubleEncode = true) {
                    ActivityLauncher.startActivity(this, SsoContentsActivity::class.java,
                        "EXTRA_WEB_URI" to it,
                        "EXTRA_WEB_TITLE" to "",
                        "EXTRA_ALERT_TITLE" to "",
                        "EXTRA_ALERT_MESSAGE" to "",
                        "EXTRA_WEB_SCREEN_START_FROM" to null,
                        "EXTRA_WEB_IS_SSO_BASE_URL_ENABLED" to true
                    )
                }
            } else {
                val cannotProcessMessage = getString(ResourceIds.cannot_process_message)

                createMessageDialog(
                    cannotProcessMessage
                ).show()
            }
        }
    }

    override fun displayName(): String {
        return "SSO Contents Screen"
    }

    override fun initiateFirstRequest(url: Uri?) {
        // Uses currentUri when the caller passes no URI.
        val uri = url ?: currentUri


        val uriToSSO = uri?.withSsoParameter().toString()
        val TAG: String = SsoContentsActivity::class.java.simpleName
        AppLogger.Logger2.d(TAG, "===== initiateFirstRequest $uriToSSO")

        binding.webView.loadUrl(uriToSSO)
    }

    private fun loadFirstRequest(uri: Uri?) {
        // Only a stored, non-empty password triggers a session refresh. With no password, the page
        // loads at once without auth.
        val cred = loginManager.ciamAuthManager.getUserCredentials()?.password

        if (cred.isNullOrEmpty()) {
            // Go straight to making first request to the UI without trying to auth
            initiateFirstRequest(uri)
            return
        }

        // The session refresh and the auth-state collection run on IO. Each WebView call switches
        // to Main because a WebView must be used on the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            loginManager.ciamAuthManager.updateSession()

            // collect handles every emitted event, so each Success or failure event triggers
            // another initiateFirstRequest.
            loginManager.ciamAuthManager.getAuthState().collect { event ->
                when (event) {
                    is AuthResult.Success -> {
                        syncCookies()
                        withContext(Dispatchers.Main) {
                            // The extra defaults to false, so screens started without it load the
                            // origin URI unchanged.
                            val isSSOBaseUrlEnabled =
                                intent.getBooleanExtra("EXTRA_WEB_IS_SSO_BASE_URL_ENABLED",false)

                            initiateFirstRequest(buildSsoBaseUrl(isSSOBaseUrlEnabled, uri))
                        }
                    }

                    else -> {
                        withContext(Dispatchers.Main) {
                            // Go straight to making first request to the UI without trying to auth
                            initiateFirstRequest(uri)
                        }
                    }
                }
            }
        }
    }

    private fun buildSsoBaseUrl(isSSOBaseUrlEnabled: Boolean, originUri: Uri?): Uri? {
        if (originUri != null) {
            val encodedUrl = Uri.encode(originUri.toString())

            return if (isSSOBaseUrlEnabled) {
                UriParser.parse(
                    getString(ResourceIds.sso_base_url) +
                            getString(ResourceIds.sso_redirect_param) + encodedUrl
                )
            } else {
                originUri
            }
        }

        return null
    }

    /**
     * Runs before the first request so the page receives the refreshed CIAM session cookies.
     */
    private fun syncCookies() {
        // Update webview cookies for WebView requests
        CookieManager.getInstance().apply {
            setAcceptCookie(true)

            // Note only one root domain is supported
            loginManager.ciamAuthManager.getCookies().forEach {
                // Every cookie is set against the same base URL. The map key is used only in the
                // log line.
                val cookieUrl = getString(ResourceIds.cookie_base_url) + "/"
                setCookie(cookieUrl, it.value.toString())

                val TAG: String = CookieManager::class.java.simpleName
                AppLogger.Logger2.d(
                    TAG, "CIAM set cookies for " +
                            "$cookieUrl- ${it.key}"
                )
            }

            // Flushes the stored cookies before the Main-thread load begins.
            flush()
        }
    }

    override fun isAppUrl(uri: Uri?): Boolean {
        if (uri?.scheme == "com.telmebex.vaapp"
            && uri.host == "session"
            && uri.path == "/verify"
        ) {
            Glassbox.setViewAsSensitive(binding.webView)

            // Clears the back/forward list before reloading the intent URI.
            binding.webView.clearHistory()

            // reload the page
            binding.webView.loadUrl(intentUri.toString())
            return true
        }

        return super.isAppUrl(uri)
    }


    override fun loadInitialRequest(uri: Uri?) {
        // The CIAM flow runs only when the feature is enabled and the user is logged in through
        // CIAM.
        if (loginManager.isCiamFeatureEnabled() && loginManager.isUsingCiam()) {
            loadFirstRequest(uri)
        } else {
            // Token-based native auth
            val accessToken: String? = authManager.authState?.accessToken

            // If native user is auth, inject token
            if (authManager.loginStateSubject.value == AuthManager.LoginState.LOGGED_IN &&
                !accessToken.isNullOrEmpty()
            ) {
                Glassbox.setViewAsSensitive(binding.webView)

                // The Authorization header goes only with this load call. Later navigations inside
                // the WebView do not get it from this code.
                binding.webView.loadUrl((uri ?: currentUri).toString(), HashMap<String, String>().apply {
                    put(
                        "Authorization",
                        "Bearer $accessToken"
                    )
                })
            } else {
                // Falls back to the base-class load when the user is not logged in or the token is
                // empty.
                super.loadInitialRequest(uri)
            }
        }
    }


}
