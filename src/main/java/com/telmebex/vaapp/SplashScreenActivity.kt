/*
 * Shows the system splash screen, then either routes the user onward or stops on a blocked device.
 * onCreate injects dependencies, installs the splash screen before super.onCreate and runs the
 * blocked-device check. That check either shows a toast and finishes, or posts a launch 1500 ms
 * later. The keep-on-screen condition is always true, so the splash stays until the activity
 * finishes. At launch, the lazily parsed deep-link pair picks the trip detail screen if both
 * values are non-blank, otherwise the navigation screen.
 */
package com.telmebex.vaapp

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.raltevo.android.vhbuildertools.ff.j0
import com.raltevo.android.vhbuildertools.nb.f0
import com.newrelic.agent.android.NewRelic
import com.telmebex.vaapp.legacy.screens.navigation.NavigationActivity
import com.telmebex.vaapp.legacy.screens.reservationdeeplink.TripDetailDeepLinkActivity

class SplashScreenActivity : BaseActivity() {

    lateinit var dependency: com.raltevo.android.vhbuildertools.ce.a

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as VirginApp).appComponent().inject(this)
        // The androidx splash screen library requires installSplashScreen to run before
        // super.onCreate.
        val splashscreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        splashscreen.setKeepOnScreenCondition {
            shouldKeepSplashOnScreen()
        }
        if (intent?.data != null){
            j0.a_5.b(SplashScreenActivity::class.java.simpleName,"===== SplashScreenActivity data = ${intent.data}")
        } else {
            j0.a_5.b(SplashScreenActivity::class.java.simpleName,"===== SplashScreenActivity data = empty")
        }
        // On a blocked device this finishes the activity without scheduling navigation.
        val chcckResult = checkBlockedDevice()
        j0.a_5.b(SplashScreenActivity::class.java.simpleName,"===== SplashScreenActivity chcckResult = $chcckResult")

        // The token comes from a string resource, and this runs whether or not the device was
        // blocked.
        NewRelic.withApplicationToken(
            getString(f0.m7)
        ).start(this.application)
    }

    override fun onPause() {
        super.onPause()
        j0.a_5.b(SplashScreenActivity::class.java.simpleName,"===== onPause")
    }

    override fun onResume() {
        super.onResume()
        j0.a_5.b(SplashScreenActivity::class.java.simpleName,"===== onResume")
    }

    private fun shouldKeepSplashOnScreen(): Boolean {
        // The system splash screen is always kept on screen
        return true
    }

    // Record locator and creation date from a "tripdetails" deep link, or empty strings
    private val tripDetailsArgs by lazy {
        intent?.data?.takeIf { it.host == "tripdetails" }?.let {
            com.raltevo.android.vhbuildertools.yb.c.d(it.getQueryParameter("recordLocator")) to (it.getQueryParameter("dateCreated") ?: "")
        } ?: ("" to "")
    }

    private val tripDetails get() = tripDetailsArgs

    private fun navigateAfterDelay() {
        // Open the next screen after the delay
        val activity = this
        Handler(Looper.getMainLooper()).postDelayed({
            launchNextScreen(activity)
        }, 1500)
    }

    private fun launchNextScreen(activity: SplashScreenActivity) {
        // For example, a tripdetails link with both recordLocator and dateCreated opens the trip
        // detail screen with both as extras; a missing dateCreated becomes "" and falls back to
        // the navigation screen.
        val (recordLocator, dateCreated) = activity.tripDetails
        if (recordLocator.isNotBlank() && dateCreated.isNotBlank()) {
            com.raltevo.android.vhbuildertools.yn.a.c(
                activity,
                TripDetailDeepLinkActivity::class.java,
                Pair("recordLocator", recordLocator),
                Pair("dateCreated", dateCreated)
            )
        } else {
            com.raltevo.android.vhbuildertools.yn.a.c(
                activity,
                NavigationActivity::class.java
            )
        }
        // Finishing removes the splash activity from the back stack once the next screen is
        // started.
        activity.finish()
    }

    protected fun checkBlockedDevice(): Boolean {
        return if (blockedDeviceChecker().isBlocked(this)) {
            Toast.makeText(this, f0.W, Toast.LENGTH_LONG).show()
            finish()
            true
        } else {
            navigateAfterDelay()
            false
        }
    }
}
