/*
 * Covers sign-in, session expiry, log-out and account deletion on both login paths, driving the
 * navigation screen and the screens it starts. For the older path, the test reads the hidden
 * WebView out of AuthManager by reflection and acts as its browser against the test server: it
 * fetches the page, finds the form's action, posts the credentials and hands the redirect back to
 * the WebViewClient. The CIAM paths go through the SignIn helper and Compose tags. Started intents
 * are read from the application shadow and launched by the test, and tearDown resets the flag
 * after every test.
 */
package com.telmebex.vaapp.legacy.screens.velocityAccount.login

import android.app.Activity
import android.app.Application
import android.webkit.WebView
import com.google.android.material.textfield.TextInputEditText
import com.telmebex.vaapp.domain.services.nativeAuth.AuthManager
import com.telmebex.vaapp.testing.SignIn
import com.telmebex.vaapp.testing.TestBackend
import com.telmebex.vaapp.testing.loadable
import com.telmebex.vaapp.testing.online
import com.telmebex.vaapp.testing.texts
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import com.telmebex.vaapp.legacy.screens.webContent.AccountDeleteActivity
import java.util.concurrent.TimeUnit
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import java.util.Optional
import com.telmebex.vaapp.domain.services.nativeAuth.LoginExpiredException
import org.robolectric.shadows.ShadowDialog
import android.widget.Button
import android.widget.TextView
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextInput
import com.launchdarkly.sdk.android.LDClient
import com.raltevo.android.vhbuildertools.featuretogglemodels.FeatureFlag
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.telmebex.stubs.backend.BackendServer
import com.telmebex.vaapp.R
import com.telmebex.vaapp.legacy.screens.navigation.NavigationActivity
import org.junit.After
import androidx.lifecycle.Lifecycle
import com.raltevo.android.vhbuildertools.auth.TokenStore
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Signing in from Home's login banner (the CIAM flag answers its default, off: the older login screen and its hidden
 * sign-in page; on, as the test sets it: the CIAM screens), the prompt of an expired session, and deleting the account from More.
 */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    private val ui = SignIn()
    /**
     * The rule is the SignIn helper's, so the helper's taps and waits use the same compose host.
     */
    @get:Rule val compose = ui.compose
    private val app: Application = ApplicationProvider.getApplicationContext()

    companion object {
        private lateinit var server: BackendServer
        /** A member whose number passes the older login's check digit (the test's own data). */
        private const val MEMBER = "2345678902"
        @BeforeClass @JvmStatic fun start() {
            // Every occurrence of the fixture member's number in members.json becomes MEMBER
            // before the server starts, so the server and the older login's check agree.
            server = TestBackend.start { _, data -> File(data, "members.json").run { writeText(readText().replace("2345678901", MEMBER)) } }
        }
        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    @After
    fun flagOff() { LDClient.setFlag(FeatureFlag.BooleanFlag.Ciam.Enabled.key, null); ui.settle() }

    @Test
    fun homeBannerOpensTheLoginScreen() {
        ActivityScenario.launch(NavigationActivity::class.java)
        // Both the main looper and Compose are idled, so Home has drawn its banner before the tap.
        ShadowLooper.idleMainLooper(); compose.waitForIdle()
        ui.tap("Home login sign up cta") // the banner shows once Home has read the (signed-out) state
        val login = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)

        // an empty form: the screen's own checks show their messages
        ActivityScenario.launch<LoginActivity>(login).onActivity { a ->
            a.findViewById<Button>(R.id.loginButton)!!.performClick()
            // Idling lets the error views update before their texts are read.
            ShadowLooper.idleMainLooper()
            val texts = texts(a)
            assertTrue(texts.toString(), texts.containsAll(listOf(a.getString(R.string.emptyUsernameMessage), a.getString(R.string.invalidPasswordMessage))))
        }
    }

    @Test
    fun legacySignIn() {
        online(app)
        ActivityScenario.launch(NavigationActivity::class.java) // the CIAM flag answers its default, off
        ShadowLooper.idleMainLooper(); compose.waitForIdle()
        ui.tap("Home login sign up cta")
        // launchActivityForResult keeps the result code, which is checked once the login
        // completes.
        val login = ActivityScenario.launchActivityForResult<LoginActivity>(shadowOf(app).nextStartedActivity)
        lateinit var auth: AuthManager
        login.onActivity { a ->
            auth = a.authManager
            // as the binding joins them: the first field is the password, the second the number that the check digit guards
            val (password, number) = a.window.decorView.allViews.filterIsInstance<TextInputEditText>().toList()
            password.setText("Sunshine2!"); number.setText(MEMBER)
            a.findViewById<Button>(R.id.loginButton)!!.performClick()
        }
        // the hidden WebView opens the sign-in page; the test is its browser
        val field = AuthManager::class.java.getDeclaredField("webView").apply { isAccessible = true }
        // The field can be null, or nothing may be loaded yet, right after the click, so the wait
        // polls until a URL has been loaded.
        ui.await { (field.get(auth) as WebView?)?.let { shadowOf(it).lastLoadedUrl } != null }
        val web = field.get(auth) as WebView
        val page = URL(shadowOf(web).lastLoadedUrl)
        // The form's action attribute is taken from the fetched HTML and resolved against the page
        // URL, so a relative action also works. The !! fails the test if the page has no action.
        val action = URL(page, Regex("action=\"([^\"]+)\"").find(page.readText())!!.groupValues[1])
        shadowOf(web).webViewClient.onPageFinished(web, page.toString()) // the app fills the form and clicks log in
        val sent = (action.openConnection() as HttpURLConnection).apply {
            // With redirects not followed, the Location header that carries the code stays
            // readable. doOutput makes the connection send a POST.
            instanceFollowRedirects = false; doOutput = true
            // The body is form-encoded, so the password's exclamation mark is sent as %21.
            outputStream.write("username=$MEMBER&password=Sunshine2%21".toByteArray())
        }
        // the server sends the browser back with a code, which the app's WebViewClient takes
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, sent.getHeaderField("Location"))
        // The login state reaches LOGGED_IN only after the app has handled the code.
        ui.await { auth.loginStateSubject.value == AuthManager.LoginState.LOGGED_IN }
        // RESULT_OK shows that the login screen finished with a successful sign-in.
        assertEquals(Activity.RESULT_OK, login.result.resultCode)
    }

    @Test
    fun expiredSessionPromptsToLogIn() {
        val s = ActivityScenario.launch(NavigationActivity::class.java)
        ShadowLooper.idleMainLooper()
        // what a refused token refresh hands the screens
        s.onActivity { it.authManager.errorSubject.onNext(Optional.of(LoginExpiredException(400, "invalid_grant"))) }
        ShadowLooper.idleMainLooper()
        // On expiry the screen starts a fresh Home intent, and that intent carries the expired
        // flag.
        val home = shadowOf(app).nextStartedActivity
        assertTrue(home.getBooleanExtra("loginHasExpiredAlertShould", false))
        assertEquals(LoginActivity::class.java.name, promptsToLogIn(home))
    }

    /** Home opened with [home], signed out: its prompt tells that the session has expired, and its login button answers the login that it starts. */
    private fun promptsToLogIn(home: Intent): String {
        ShadowDialog.reset() // only the prompt of this Home counts
        ActivityScenario.launch<NavigationActivity>(home).onActivity { a ->
            assertFalse(a.loginManager.isCiamLoggedIn())
            val prompt = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals(a.getString(R.string.sessionExpiredMessage), prompt.findViewById<TextView>(android.R.id.message)!!.text.toString())
            // The positive button starts the login screen, whose class is returned.
            prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }
        ShadowLooper.idleMainLooper()
        return shadowOf(app).nextStartedActivity.component!!.className
    }

    @Test
    fun ciamExpiredSessionPromptsToLogIn() {
        LDClient.setFlag(FeatureFlag.BooleanFlag.Ciam.Enabled.key, true)
        online(app)
        var expired: Intent? = null
        ActivityScenario.launch(NavigationActivity::class.java).use { home ->
            ui.signIn(home)
            // the session has run out: the server refuses its access token, and it holds no refresh token
            TokenStore.saveAccessToken(TokenStore.getAccessToken()!!.copy(accessToken = "at-gone", refreshToken = ""))
            // Stepping down to STARTED and back to RESUMED runs the pause and resume callbacks
            // again while the broken token is stored.
            home.moveToState(Lifecycle.State.STARTED); home.moveToState(Lifecycle.State.RESUMED)
            // generateSequence drains the queued intents, dropping each one until one carries the
            // expiry flag. The sequence ends at null, and the wait polls again.
            ui.await { expired = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.getBooleanExtra("loginHasExpiredAlertShould", false) }; expired != null }
        }
        // Under CIAM the prompt leads to PingLoginActivity, not the older LoginActivity.
        assertEquals(PingLoginActivity::class.java.name, promptsToLogIn(expired!!))
    }

    @Test
    fun ciamSignInShowsTheMemberOnHome() {
        LDClient.setFlag(FeatureFlag.BooleanFlag.Ciam.Enabled.key, true)
        val home = ActivityScenario.launch(NavigationActivity::class.java)
        val login = ui.openLogin(home)
        // The help screen is opened and left, and the form stays in place.
        ui.tap("Cannot login")
        ui.tap("Back")
        compose.onNodeWithTag("velocity_number_input_text").performTextInput("1234567890")
        // A wrong password first, so the server's refusal dialog appears.
        compose.onNodeWithTag("velocity_password_input_text").performTextInput("wrong")
        ui.tap("Login button")
        ui.tap("Dismiss button label") // the server's refusal: "The membership number or password is incorrect"
        compose.onNodeWithTag("velocity_password_input_text").performTextInput("Velocity1!")
        ui.tap("Login button")
        ui.await("Verify button")
        compose.onNodeWithTag("otp_input_box").performTextInput("000000")
        // The code box holds the typed digits before they are sent.
        assertEquals("000000", otp())
        ui.tap("Verify button")
        ui.await("Invalid otp error") // the server refuses the wrong code
        // After a refused code the box is emptied.
        assertEquals("", otp())
        ui.verify(login, home)
        ui.await { compose.onAllNodesWithTag("Velocity Points Content").fetchSemanticsNodes().isNotEmpty() } // the member's top bar
        // With a member signed in, the login banner is gone.
        assertTrue(compose.onAllNodesWithText("Home login sign up cta").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun logOutFromMore() {
        LDClient.setFlag(FeatureFlag.BooleanFlag.Ciam.Enabled.key, true)
        val home = ActivityScenario.launch(NavigationActivity::class.java)
        ui.signIn(home)
        // The log-out row opens a warning dialog rather than logging out at once.
        tapMoreItem(home, R.string.logoutButton)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick() // the warning's "Log out"
        // The wait polls until the login manager reports no CIAM session.
        ui.await { var out = false; home.onActivity { out = !it.loginManager.isCiamLoggedIn() }; out }
        // Setting selectedItemId switches tabs as a tap would.
        home.onActivity { it.findViewById<BottomNavigationView>(R.id.navigation)!!.selectedItemId = R.id.navigationHome }
        // Home shows the banner again once the session is gone.
        ui.await("Home login sign up cta")
    }

    @Test
    fun deleteAccountFromMore() {
        LDClient.setFlag(FeatureFlag.BooleanFlag.Ciam.Enabled.key, true)
        val home = ActivityScenario.launch(NavigationActivity::class.java)
        ui.signIn(home)
        tapMoreItem(home, R.string.velocityDeleteAccount) // offered to a signed-in member
        val delete = shadowOf(app).nextStartedActivity
        assertEquals(AccountDeleteActivity::class.java.name, delete.component!!.className)
        val page = ActivityScenario.launchActivityForResult<AccountDeleteActivity>(delete)
        page.onActivity { a ->
            val web = a.window.decorView.allViews.filterIsInstance<WebView>().first()
            // The URL the page loaded must carry this value as its last cctp query parameter.
            assertEquals("vaapp:android:profile:deleteAccount:deleteAccount", loadable(shadowOf(web).lastLoadedUrl).getQueryParameters("cctp").last())
            // the page's title after the member confirms
            shadowOf(web).webChromeClient.onReceivedTitle(object : WebView(a) { override fun getTitle() = "DeleteMyMembership" }, "")
        }
        // Running three seconds of the looper lets delayed work run, so the page can finish with
        // RESULT_OK.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(Activity.RESULT_OK, page.result.resultCode)
        home.onActivity { shadowOf(it).receiveResult(delete, Activity.RESULT_OK, null) } // back to More, which logs out
        ui.await { var out = false; home.onActivity { out = !it.loginManager.isCiamLoggedIn() }; out }
    }

    @Test
    fun sessionLogoutLinkLogsOut() {
        LDClient.setFlag(FeatureFlag.BooleanFlag.Ciam.Enabled.key, true)
        ui.signIn(ActivityScenario.launch(NavigationActivity::class.java))
        // The link intent names NavigationActivity explicitly, so it goes to Home with the logout
        // URI.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("com.example.app://session/logout"), app, NavigationActivity::class.java)
        val home = ActivityScenario.launch<NavigationActivity>(link)
        // A second Home launched with the link ends the session that the first one signed in.
        ui.await { var out = false; home.onActivity { out = !it.loginManager.isCiamLoggedIn() }; out }
        ui.await("Home login sign up cta")
    }

    @Test
    fun tooManyWrongCodesStartTheCooldown() {
        LDClient.setFlag(FeatureFlag.BooleanFlag.Ciam.Enabled.key, true)
        val login = ui.openLogin(ActivityScenario.launch(NavigationActivity::class.java))
        ui.logIn()
        // Three wrong codes in a row. Each waits for the box to clear, so no code is sent before
        // the last one is refused.
        repeat(3) {
            compose.onNodeWithTag("otp_input_box").performTextInput("000000")
            ui.tap("Verify button")
            ui.await { otp().isEmpty() }
        }
        // the server locks the step for five minutes: the countdown takes the code's message slot
        ui.await { compose.onAllNodes(hasText("Cooldown timer minutes seconds 4 ", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        login.close() // its view model stops the timer
    }

    /** Opens the More tab and taps the row that shows [text]. */
    private fun tapMoreItem(home: ActivityScenario<NavigationActivity>, text: Int) {
        home.onActivity { it.findViewById<BottomNavigationView>(R.id.navigation)!!.selectedItemId = R.id.navigationMore }
        ui.await { var n = 0; home.onActivity { n = it.findViewById<RecyclerView>(R.id.more_list)!!.adapter!!.itemCount }; n > 0 } // the list is built off the main thread
        home.onActivity { a ->
            val list = a.findViewById<RecyclerView>(R.id.more_list)!!
            // A RecyclerView only has views for rows on screen, so each row is scrolled to in
            // turn. firstNotNullOf fails if no row shows the text.
            val row = (0 until list.adapter!!.itemCount).firstNotNullOf { i ->
                list.scrollToPosition(i); ShadowLooper.idleMainLooper()
                a.window.decorView.allViews.firstOrNull { it is TextView && it.text == a.getString(text) }
            }
            // The TextView takes no clicks itself, so the walk up its parents clicks the first one
            // that has a listener.
            generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        }
        ShadowLooper.idleMainLooper()
    }

    /**
     * Reads the code box's EditableText semantics. fetchSemanticsNode fails if the box is not
     * shown.
     */
    private fun otp() = compose.onNodeWithTag("otp_input_box").fetchSemanticsNode().config[SemanticsProperties.EditableText].text
}
