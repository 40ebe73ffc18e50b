package com.telmebex.vaapp.legacy.screens.webContent

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.raltevo.android.vhbuildertools.flightcard5.FlightCardCallbacks
import com.raltevo.android.vhbuildertools.profilestore.ProfilePreferences
import com.raltevo.android.vhbuildertools.tealium.TealiumTracker
import com.raltevo.android.vhbuildertools.tiers.VelocityTier
import com.raltevo.android.vhbuildertools.tracking2.AnalyticsEvent
import com.raltevo.android.vhbuildertools.tracking2.TrackingScreen
import com.raltevo.android.vhbuildertools.webview.AccountWebChromeClient
import com.raltevo.android.vhbuildertools.webview.PageWebViewClient

/**
 * **AccountDeleteActivity** hosts the account deletion web flow in a WebView,
 * using an account specific chrome client to handle the flow's results.
 */
class AccountDeleteActivity : WebContentSsoHiltBase(), FlightCardCallbacks {

    private val webViewClient = PageWebViewClient(this)
    /**
     * Passed twice because the client takes this activity both as its host and as the
     * FlightCardCallbacks it reports the flow's outcome to.
     */
    private val webChromeClient = AccountWebChromeClient(this, this)
    /**
     * Must be assigned before accountType is first read, or reading accountType throws.
     */
    lateinit var profileCard: ProfilePreferences.CardPreferences

    /**
     * Resolved once on first use, so a card changed after the first tracked event does not change
     * the screen reported.
     */
    private val accountType by lazy {
        when (profileCard.findTierKind()) {
            VelocityTier.VIP -> TrackingScreen.VELOCITY_THE_CLUB
            else -> TrackingScreen.VELOCITY_ACCOUNT
        }
    }

    companion object {
        private fun finishWithSuccess(activity: AccountDeleteActivity) {
            activity.setResult(RESULT_OK)
            activity.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun setUpContent() {
        configureWebView()
        setWebClient(webViewClient)
        setChromeClient(webChromeClient)
        initiateFirstRequest(currentUri)
    }

    /**
     * Tracks the successful deletion and finishes with RESULT_OK after a short delay
     *
     * Override the [FlightCardCallbacks] method
     */
    override fun onDismiss() {
        // Tracked before the delay so the success event is recorded even if the activity is
        // destroyed while the finish is still pending.
        TealiumTracker.trackAction(
            analyticsManager,
            accountType,
            AnalyticsEvent.VELOCITY_DELETE_ACCOUNT_SUCCESS
        )

        // Waits 3000 ms on the main looper, so the page can still be seen until the result is
        // delivered.
        Handler(Looper.getMainLooper()).postDelayed({ finishWithSuccess(this) }, 3000)
    }

    /**
     * Tracks the cancellation and finishes with RESULT_CANCELED
     *
     * Override the [FlightCardCallbacks] method
     */
    override fun onRefresh() {
        TealiumTracker.trackAction(
            analyticsManager,
            accountType,
            AnalyticsEvent.VELOCITY_DELETE_ACCOUNT_CANCEL
        )

        setResult(RESULT_CANCELED)
        finish()
    }
}
