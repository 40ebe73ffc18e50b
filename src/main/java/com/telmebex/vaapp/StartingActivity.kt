/*
 * Launcher activity that holds the splash screen, checks whether an upgrade is required, and
 * otherwise routes to a screen chosen from the incoming deep link. onCreate installs the splash
 * screen and calls checkUpgradeRequired. If an upgrade is needed, it shows a toast and finishes.
 * Otherwise launchDeepLinkRouting starts a coroutine that waits, awaits feature flags with a
 * timeout, resolves the lazily computed deep link and starts the matching activity. The activity
 * then clears its intent extras and finishes itself.
 */
package com.telmebex.vaapp

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import com.raltevo.android.vhbuildertools.bindings.ActivityLauncher
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.bindings.DeepLinkResolver
import com.raltevo.android.vhbuildertools.bindings.DeepLinkResult
import com.raltevo.android.vhbuildertools.featureflag.FeatureFlagService2
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.logging.LogData
import com.raltevo.android.vhbuildertools.metadata.AppMetadata
import com.raltevo.android.vhbuildertools.logging.RemoteLogger
import com.newrelic.agent.android.NewRelic
import com.telmebex.vaapp.legacy.screens.navigation.NavigationActivity
import com.telmebex.vaapp.legacy.screens.reservationdeeplink.TripDetailDeepLinkActivity
import javax.inject.Inject
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

class StartingActivity : StartingActivityBase() {

    @Inject
    lateinit var appConfig: AppMetadata

    @Inject
    lateinit var intentProcessor: DeepLinkResolver

    @Inject
    lateinit var featureFlagService: FeatureFlagService2

    @Inject
    lateinit var remoteLogger: RemoteLogger

    /**
     * Resolved on first access, which happens inside the routing coroutine after both waits; a
     * null result sends the user to the default navigation screen.
     */
    private val deepLinkResult by lazy { intentProcessor.resolve(intent?.data) }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen must run before super.onCreate so the splash theme is applied.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)

        // The splash screen stays up until routing finishes this activity
        splashScreen.setKeepOnScreenCondition { true }

        intent?.data?.let {
            AppLogger.debug("StartingActivity", "===== StartingActivity data = $it")
        } ?: AppLogger.debug("StartingActivity", "===== StartingActivity data = empty")
        // Routing is launched from inside this check, so when it returns either a coroutine is
        // running or the activity is already finishing.
        val chcckResult = checkUpgradeRequired()
        AppLogger.debug("StartingActivity", "===== StartingActivity chcckResult = $chcckResult")
        // The agent is started after the upgrade check in both branches, including when the
        // activity is finishing.
        NewRelic.withApplicationToken(getString(ResourceIds.new_relic_application_token)).start(application);
    }

    override fun onPause() {
        super.onPause()

        AppLogger.debug("StartingActivity", "===== onPause")
    }

    override fun onResume() {
        super.onResume()

        AppLogger.debug("StartingActivity", "===== onResume")
    }

    private fun launchDeepLinkRouting() {
        lifecycleScope.launch {
            // Fixed 1.5 s pause before flags are checked; added to the 3.5 s flag timeout, routing
            // can start up to about 5 s after launch.
            delay(1500)
            awaitFeatureFlagsWithTimeout()

            val result = deepLinkResult
            if (result != null) {
                val ctx = this@StartingActivity
                when (result) {
                    is DeepLinkResult.DeepLinkTripDetail ->
                        ActivityLauncher.startActivity(ctx, TripDetailDeepLinkActivity::class.java, "recordLocator" to result.recordLocator, "dateCreated" to result.dateCreated)

                    is DeepLinkResult.AppLinkCheckIn -> {
                        // Check-in links build the intent directly so flags can be set: CLEAR_TOP
                        // with SINGLE_TOP brings an existing trip-detail instance to the top
                        // instead of stacking a new one.
                        ctx.startActivity(Intent(ctx, TripDetailDeepLinkActivity::class.java).apply {
                            putExtra("APP_LINK_CHECK_IN", true)
                            putExtra("passengerNameRecord", result.pnr)
                            putExtra("passengerSurname", result.surname)
                            putExtra("port", result.port)
                            putExtra("link", result.applink)
                            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or
                                    Intent.FLAG_ACTIVITY_NEW_TASK or
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                        })
                    }

                    is DeepLinkResult.AppLinkPaidMedia ->
                        ActivityLauncher.startActivity(ctx, NavigationActivity::class.java, "paidMediaEconomyxUrl" to result.applink)
                }
            } else {
                ActivityLauncher.startActivity(this@StartingActivity, NavigationActivity::class.java)
            }

            intent.replaceExtras(Bundle())
            finish()
        }
    }

    /**
     * Polls every 333 ms for up to 3.5 s, about ten checks. On timeout it reports to the remote
     * logger and returns normally, so routing continues with whatever flag state exists.
     */
    private suspend fun awaitFeatureFlagsWithTimeout() {
        try {
            withTimeout(3500) {
                while (!featureFlagService.isInitialized()) {
                    delay(333)
                }
            }
        } catch (e: TimeoutCancellationException) {
            val tag = StartingActivity::class.java.simpleName
            remoteLogger.log(LogData.ErrorLogData(tag, e))
        }
    }

    /**
     * Returns true when an upgrade blocks the app. In that case the activity finishes with no
     * routing launched, so finishing is the only thing that removes the splash.
     */
    protected fun checkUpgradeRequired(): Boolean {
        return if (upgradeChecker().isUpgradeRequired(this)) {
            Toast.makeText(this, ResourceIds.upgrade_required_message, Toast.LENGTH_LONG).show()
            finish()
            true
        } else {
            launchDeepLinkRouting()
            false
        }
    }

}
