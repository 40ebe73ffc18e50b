package com.telmebex.vaapp.legacy.screens.velocityAccount.login

import android.app.Application
import android.view.View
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

/** Signing in from Home's login banner: the CIAM flag answers its default (off), so the older login screen opens. */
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

    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())
}
