package com.telmebex.vaapp.legacy.screens.velocityAccount.login

import android.app.Application
import android.view.View
import androidx.appcompat.app.AlertDialog
import java.util.Optional
import com.telmebex.vaapp.domain.services.nativeAuth.LoginExpiredException
import org.robolectric.shadows.ShadowDialog
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.telmebex.stubs.backend.BackendServer
import com.telmebex.vaapp.R
import com.telmebex.vaapp.legacy.screens.navigation.NavigationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Signing in from Home's login banner (the CIAM flag answers its default, off: the older login screen), and the prompt of an expired session. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val server = BackendServer.startForApp()
    private val app: Application = ApplicationProvider.getApplicationContext()

    @After
    fun stop() = server.stop()

    @Test
    fun homeBannerOpensTheLoginScreen() {
        ActivityScenario.launch(NavigationActivity::class.java)
        ShadowLooper.idleMainLooper(); compose.waitForIdle()
        val cta = "Home login sign up cta" // the banner shows once Home has read the (signed-out) state
        compose.waitUntil(20_000) { compose.onAllNodesWithText(cta).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(cta).performSemanticsAction(SemanticsActions.OnClick)
        val login = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component!!.className)

        // an empty form: the screen's own checks show their messages
        ActivityScenario.launch<LoginActivity>(login).onActivity { a ->
            a.findViewById<Button>(R.id.loginButton)!!.performClick()
            ShadowLooper.idleMainLooper()
            val texts = texts(a.window.decorView)
            assertTrue(texts.toString(), texts.containsAll(listOf(a.getString(R.string.emptyUsernameMessage), a.getString(R.string.invalidPasswordMessage))))
        }
    }

    @Test
    fun expiredSessionPromptsToLogIn() {
        val s = ActivityScenario.launch(NavigationActivity::class.java)
        ShadowLooper.idleMainLooper()
        // what a refused token refresh hands the screens
        s.onActivity { it.authManager.errorSubject.onNext(Optional.of(LoginExpiredException(400, "invalid_grant"))) }
        ShadowLooper.idleMainLooper()
        val home = shadowOf(app).nextStartedActivity
        assertTrue(home.getBooleanExtra("loginHasExpiredAlertShould", false))
        ActivityScenario.launch<NavigationActivity>(home).onActivity { a ->
            val prompt = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals(a.getString(R.string.sessionExpiredMessage), prompt.findViewById<TextView>(android.R.id.message)!!.text.toString())
            prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }
        ShadowLooper.idleMainLooper()
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())
}
