/*
 * Runs the CIAM login path and reports its outcome to the caller. Callers either build an intent
 * with createIntent, which carries the auth client configs, the intro flag and a deep-link URL, or
 * launch the activity directly with startLogin. On success it records analytics, pushes LOGGED_IN
 * into loginManager.combinedStatus and returns the launch deep-link extra with RESULT_OK, while
 * cancel just finishes. A separate deepLinkUrl field, filled asynchronously through
 * AdobeUrlHelper, is what getDeepLinkUrl reports.
 */
package com.telmebex.vaapp.legacy.screens.velocityAccount.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.raltevo.android.vhbuildertools.ciam.AuthClientConfigs
import com.raltevo.android.vhbuildertools.bindings.AdobeUrlHelper
import com.raltevo.android.vhbuildertools.config.AppConfigStore
import com.raltevo.android.vhbuildertools.login5.LoginAnalytics
import com.raltevo.android.vhbuildertools.login4.LoginManager
import com.raltevo.android.vhbuildertools.tracking2.TrackingScreen
import com.telmebex.loginmodule.VirginLoginActivity
import com.telmebex.vaapp.domain.services.nativeAuth.AuthManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PingLoginActivity : PingLoginHiltBase() {
    @Inject lateinit var loginManager: LoginManager
    @Inject lateinit var loginAnalytics: LoginAnalytics
    @Inject lateinit var ciamHelper: AppConfigStore
    companion object {
        /**
         * The extras use the same keys that showCiamIntro and onLoginSuccess read back.
         */
        fun createIntent(context: Context, authClientConfigs: AuthClientConfigs, showCiamIntro: Boolean , deeplinkUrl: String?): Intent =
            VirginLoginActivity.putAuthClientConfigs(Intent(context, PingLoginActivity::class.java), authClientConfigs).apply {
                putExtra("SHOW_CIAM_INTRO", showCiamIntro)
                putExtra("DEEP_LINK_URL_LOGIN", deeplinkUrl)
            }
        /**
         * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start this activity. No deep-link
         * extra is added, so a later success returns null for it.
         */
        fun startLogin(context: Context, authClientConfigs: AuthClientConfigs, showCiamIntro: Boolean){
            VirginLoginActivity.putAuthClientConfigs(Intent(context,PingLoginActivity::class.java), authClientConfigs).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("SHOW_CIAM_INTRO",showCiamIntro)
            }.also {
                context.startActivity(it)
            }
        }
    }
    /**
     * Stays empty until the Adobe callback delivers a non-null URL, so getDeepLinkUrl returns an
     * empty string if it is called earlier.
     */
    private var deepLinkUrl: String = ""
    // The URL arrives asynchronously; a null result leaves the previous value
    private fun observeDeepLink() {
        AdobeUrlHelper.requestVisitorId { url ->
            if(url != null) {
                deepLinkUrl = AdobeUrlHelper.stripAdobeMcPrefix(url)
            }
        }
    }
    override fun getDeepLinkUrl() = deepLinkUrl
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginManager.setUsingCiam(true)
        observeDeepLink()
    }

    override fun onCancel() {
        finish()
    }

    /**
     * Returns the deep-link extra from the launch intent, not the Adobe-derived field.
     */
    override fun onLoginSuccess(isFromOTPScreen: Boolean) {

        loginAnalytics.trackLoginSuccess(TrackingScreen.HOME)
        loginManager.combinedStatus.onNext(AuthManager.LoginState.LOGGED_IN)
        val deepLinkUrl = intent.getStringExtra("DEEP_LINK_URL_LOGIN")
        val resultIntent = Intent().apply {
            putExtra("DEEP_LINK_URL_LOGIN", deepLinkUrl)
        }
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Returns false when the extra is missing or there is no intent.
     */
    override fun showCiamIntro(): Boolean {
        return intent?.getBooleanExtra("SHOW_CIAM_INTRO",false) ?: false

    }

    override fun onDestroy() {
        super.onDestroy()
        loginManager.ciamFlag = false
    }
}
