/*
 * Two Robolectric tests drive the book shortcut: NavigationActivity handles the VIEW intent and
 * records an activity start, which the test launches itself before searching that activity's views
 * for its WebView. The first test plays the page's part. It calls the bridge registered as
 * "Android", posts a booking on the created port and waits for the app's AlertDialog. It then
 * hands the app link to the WebViewClient and checks the JourneyDetailsActivity intent that
 * follows. The second test swaps in PostingWebView, whose companion list records each target
 * origin the app posts to. Both tests share one BackendServer, started once for the class.
 */
package com.telmebex.vaapp.legacy.screens.ssoContent

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.webkit.WebMessage
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.core.view.allViews
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.telmebex.stubs.backend.BackendServer
import com.telmebex.vaapp.legacy.screens.navigation.NavigationActivity
import com.telmebex.vaapp.screen.journeyDetails.JourneyDetailsActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowWebView

/**
 * A DX page (the booking page that the Book shortcut opens): when the page is ready it gets a message channel through
 * the app's JS bridge; the booking it sends back is looked up with the backend stand-in, and the page's link back
 * to the app opens that booking's journey details.
 */
@RunWith(RobolectricTestRunner::class)
class DxPageJobTest {
    /**
     * An empty rule hosts no content of its own, because the activities come from
     * ActivityScenario; the tests use its waitUntil to poll while idling the main looper.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    companion object {
        private lateinit var server: BackendServer
        // Started once before either test and stopped after both, so the two tests share the same
        // server and its bookings.
        @BeforeClass @JvmStatic fun start() { server = BackendServer.startForApp() }
        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    @Test
    fun theBookingThatThePageSendsOpensItsJourneyDetails() {
        // setClass pins the VIEW intent to NavigationActivity, so no intent resolution is
        // involved.
        ActivityScenario.launch<NavigationActivity>(Intent(Intent.ACTION_VIEW, Uri.parse("com.example.app://shortcut/book")).setClass(app, NavigationActivity::class.java))
        // Robolectric only records the activity that NavigationActivity starts, so the test polls
        // for up to 10 seconds; peek leaves the intent in place for nextStartedActivity to take on
        // the next line.
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); shadowOf(app).peekNextStartedActivity() != null }
        val page = ActivityScenario.launch<Activity>(shadowOf(app).nextStartedActivity)
        lateinit var web: WebView
        // The first WebView found in the decor view's tree is taken as the page's view.
        page.onActivity { web = it.window.decorView.allViews.filterIsInstance<WebView>().first() }
        // the page calls the bridge when it is ready, then posts the booking on the port that it was handed
        (shadowOf(web).getJavascriptInterface("Android") as DXEnabledActivity.JavascriptBridge).onDXReady("token")
        // Running the main looper lets the work started by onDXReady finish, so the port exists
        // before the next line reads createdPorts.
        ShadowLooper.idleMainLooper()
        // single() also asserts that exactly one channel was created; the JSON carries version "1"
        // and a payload of pnr ABC123 and last name Citizen.
        shadowOf(web).createdPorts.single()[1].postMessage(WebMessage("""{"version":"1","payload":{"pnr":"ABC123","lastName":"Citizen"}}"""))
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); ShadowDialog.getShownDialogs().any { it is AlertDialog } }
        // Passing the app's own scheme to the WebViewClient acts as the page's link; true means
        // the client took the URL instead of loading it in the web view.
        page.onActivity { assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "com.telmebex.vaapp://journey")) }
        val details = shadowOf(app).nextStartedActivity
        assertEquals(JourneyDetailsActivity::class.java.name, details.component!!.className)
        assertEquals("ABC123", details.getStringExtra("passengerNameRecord"))
        // MEL is not in the posted message, so it must come from the server's booking ABC123.
        assertEquals("MEL", details.getStringExtra("destinationIdentifier"))
        assertTrue(details.getStringExtra("passengerSurname").equals("Citizen", ignoreCase = true))
    }

    /** The web view that keeps the target origin of each message the app posts to its page. */
    @Implements(WebView::class)
    class PostingWebView : ShadowWebView() {
        /**
         * Under this shadow the real postWebMessage does not run: the message is dropped and only
         * its target origin is kept.
         */
        @Implementation
        protected fun postWebMessage(message: WebMessage, targetOrigin: Uri) { origins += targetOrigin }
        /**
         * The list lives on the companion so the test can read it without a shadow instance; it is
         * never cleared here.
         */
        companion object { val origins = mutableListOf<Uri>() }
    }

    @Test
    @Config(shadows = [PostingWebView::class])
    fun theTokenAndPortArePostedOnlyToTheOriginOfThePageThatWasOpened() {
        ActivityScenario.launch<NavigationActivity>(Intent(Intent.ACTION_VIEW, Uri.parse("com.example.app://shortcut/book")).setClass(app, NavigationActivity::class.java))
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        val page = ActivityScenario.launch<Activity>(intent)
        lateinit var web: WebView
        page.onActivity { web = it.window.decorView.allViews.filterIsInstance<WebView>().first() }
        (shadowOf(web).getJavascriptInterface("Android") as DXEnabledActivity.JavascriptBridge).onDXReady("token")
        ShadowLooper.idleMainLooper()
        val opened = intent.getParcelableExtra<Uri>("EXTRA_WEB_URI")!!
        assertEquals(listOf(Uri.parse("${opened.scheme}://${opened.encodedAuthority}")), PostingWebView.origins)
    }
}
