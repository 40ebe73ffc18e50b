/*
 * Starts the screens and web pages reachable from the flight card, using the Context,
 * NavigationLinks and LoginManager fixed at construction. Fixed screens open through explicit
 * Intents with FLAG_ACTIVITY_NEW_TASK. Configured links go through openUri as ACTION_VIEW intents,
 * which the system resolves to whatever app handles the Uri. The two in-app web flows work
 * differently. They pass a Uri through appendAdobeParams, launch an activity via ActivityLauncher
 * with the companion's extra keys, and fall back to an invalid-link dialog on the supplied
 * FragmentActivity.
 */
package com.raltevo.android.vhbuildertools.flightcard

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.raltevo.android.vhbuildertools.bindings.ActivityLauncher
import com.raltevo.android.vhbuildertools.bindings.appendAdobeParams
import com.raltevo.android.vhbuildertools.bindings.createMessageDialog
import com.raltevo.android.vhbuildertools.bindings.toUriOrNull
import com.raltevo.android.vhbuildertools.config.NavigationLinks
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.login4.LoginManager
import com.raltevo.android.vhbuildertools.tiers.VelocityTier
import com.telmebex.vaapp.legacy.screens.navigation.NavigationActivity
import com.telmebex.vaapp.legacy.screens.profile.VelocityProfileActivity
import com.telmebex.vaapp.legacy.screens.ssoContent.SsoContentsActivity
import com.telmebex.vaapp.legacy.screens.velocityAccount.VelocityActivity
import com.telmebex.vaapp.legacy.screens.webContent.WebContentsActivity

/**
 * The stored context is used for every launch except the two web flows, which use the
 * FragmentActivity passed to them instead.
 */
public class NavigationLauncher(
    private val context: Context,
    private val urlConfig: NavigationLinks,
    private val loginManager: LoginManager,
) {
    /**
     * Delegates entirely to LoginManager, handing it the constructor Context rather than an
     * Activity.
     */
    public fun openLogin() {
        loginManager.openLoginScreen(context)
    }

    public fun openProfile(
        tier: VelocityTier? = null,
    ) {
        val intent = Intent(context, VelocityProfileActivity::class.java)
        // The tier travels as its enum name under the key "tier". With the default null tier the
        // extra is still put, holding a null String.
        intent.putExtra("tier", tier?.name)
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a Context that is not
        // an Activity, and the stored context may be one.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    @Suppress("unused")
    public fun openNavigation() {
        val intent = Intent(context, NavigationActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // This deep-link Uri is what NavigationActivity receives as its intent data; if
        // toUriOrNull yields null, the intent carries no data.
        intent.data = "com.telmebex.vaapp://navigation/nftNavBar".toUriOrNull()
        context.startActivity(intent)
    }

    @Suppress("unused")
    public fun openVelocity() {
        val intent = Intent(context, VelocityActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    /**
     * Shared by the five link methods. The Uri is handed over unchanged, without
     * appendAdobeParams, and the system picks the ACTION_VIEW target from it.
     */
    private fun openUri(uri: Uri?) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    /**
     * Opens feedbackUrl in SsoContentsActivity after passing it through appendAdobeParams, whose
     * lambda receives the url to load.
     */
    public fun openDefaultWebPage(fragmentActivity: FragmentActivity) {
        urlConfig.feedbackUrl?.appendAdobeParams { url ->
            if (false) {
                ActivityLauncher.startActivityForResult(
                    fragmentActivity,
                    SsoContentsActivity::class.java,
                    0,
                    EXTRA_WEB_URI to url,
                    EXTRA_WEB_TITLE to "",
                    EXTRA_ALERT_TITLE to "",
                    EXTRA_ALERT_MESSAGE to "",
                    EXTRA_WEB_SCREEN_START_FROM to null,
                    EXTRA_WEB_IS_SSO_BASE_URL_ENABLED to false,
                )
            } else {
                // Sends the url under EXTRA_WEB_URI, empty title and alert strings, a null
                // start-from value and the SSO-base-url flag off, launched from the
                // FragmentActivity rather than the stored Context.
                ActivityLauncher.startActivity(
                    fragmentActivity,
                    SsoContentsActivity::class.java,
                    EXTRA_WEB_URI to url,
                    EXTRA_WEB_TITLE to "",
                    EXTRA_ALERT_TITLE to "",
                    EXTRA_ALERT_MESSAGE to "",
                    EXTRA_WEB_SCREEN_START_FROM to null,
                    EXTRA_WEB_IS_SSO_BASE_URL_ENABLED to false,
                )
            }
        } ?: run {
            // Reached when feedbackUrl is null or appendAdobeParams yields null. The dialog text
            // comes from the invalidLinkMessage string resource.
            fragmentActivity.createMessageDialog(fragmentActivity.getString(ResourceIds.invalidLinkMessage)).show()
        }
    }

    /**
     * This and the next four methods differ only in which NavigationLinks Uri they give openUri:
     * helpUrl, signUpUrl, redeemUrl, earnUrl and baggageUrl respectively.
     */
    public fun openPrimaryLink() {
        openUri(
            uri = urlConfig.helpUrl
        )
    }

    public fun openSecondaryLink() {
        openUri(
            uri = urlConfig.signUpUrl
        )
    }

    public fun openRedeemTab() {
        openUri(
            uri = urlConfig.redeemUrl
        )
    }

    public fun openEarnTab() {
        openUri(
            uri = urlConfig.earnUrl
        )
    }

    public fun openTertiaryLink() {
        openUri(
            uri = urlConfig.baggageUrl
        )
    }

    /**
     * Same flow as openDefaultWebPage, but for a caller-supplied string and WebContentsActivity.
     * When toUriOrNull returns null, or appendAdobeParams yields null, the invalid-link dialog is
     * shown instead.
     */
    public fun openUrl(
        url: String,
        fragmentActivity: FragmentActivity,
    ) {
        url.toUriOrNull()?.appendAdobeParams { it ->
            if (false) {
                ActivityLauncher.startActivityForResult(
                    fragmentActivity,
                    WebContentsActivity::class.java,
                    0,
                    EXTRA_WEB_URI to it,
                    EXTRA_WEB_TITLE to "",
                    EXTRA_ALERT_TITLE to "",
                    EXTRA_ALERT_MESSAGE to "",
                    EXTRA_WEB_SCREEN_START_FROM to null,
                    EXTRA_WEB_IS_SSO_BASE_URL_ENABLED to false,
                )
            } else {
                // The extras match openDefaultWebPage's, so WebContentsActivity is sent the same
                // keys and values as SsoContentsActivity.
                ActivityLauncher.startActivity(
                    fragmentActivity,
                    WebContentsActivity::class.java,
                    EXTRA_WEB_URI to it,
                    EXTRA_WEB_TITLE to "",
                    EXTRA_ALERT_TITLE to "",
                    EXTRA_ALERT_MESSAGE to "",
                    EXTRA_WEB_SCREEN_START_FROM to null,
                    EXTRA_WEB_IS_SSO_BASE_URL_ENABLED to false,
                )
            }
        } ?: run {
            fragmentActivity.createMessageDialog(fragmentActivity.getString(ResourceIds.invalidLinkMessage)).show()
        }
    }

    /**
     * Extra keys shared by both web launches. Each value equals its constant name, so changing a
     * value changes the key the receiving activity is sent.
     */
    companion object {
        private const val EXTRA_WEB_URI = "EXTRA_WEB_URI"
        private const val EXTRA_WEB_TITLE = "EXTRA_WEB_TITLE"
        private const val EXTRA_ALERT_TITLE = "EXTRA_ALERT_TITLE"
        private const val EXTRA_ALERT_MESSAGE = "EXTRA_ALERT_MESSAGE"
        private const val EXTRA_WEB_SCREEN_START_FROM = "EXTRA_WEB_SCREEN_START_FROM"
        private const val EXTRA_WEB_IS_SSO_BASE_URL_ENABLED = "EXTRA_WEB_IS_SSO_BASE_URL_ENABLED"
    }
}
