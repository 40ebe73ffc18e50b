/*
 * Drives the sign-in screens through Compose semantics for tests that launch Home themselves.
 * openLogin taps Home's login banner and launches the login activity it started, logIn types the
 * member's number and password, and verify types the code and waits for the login activity to
 * finish; signIn chains the three in that order. Every wait polls a condition while pumping the
 * main looper and the Compose clock, and fails after 30 seconds with a dump of the semantics
 * trees.
 */
package com.telmebex.vaapp.testing

import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.telmebex.vaapp.legacy.screens.navigation.NavigationActivity
import com.telmebex.vaapp.legacy.screens.velocityAccount.login.PingLoginActivity
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The CIAM sign-in (the flag on) from Home's login banner as the stand-in's member 1234567890, for the job tests, with
 * their compose rule: the screens' effects resume on the test's main thread, as on a phone's (the rule's default
 * dispatcher would resume them on the sender's thread).
 */
class SignIn {
    /**
     * A StandardTestDispatcher runs its queued tasks only when its scheduler is advanced, which
     * settle does.
     */
    private val effects = StandardTestDispatcher()
    /**
     * Not annotated as a rule here: JUnit applies only rules declared on the test class, so the
     * test exposes this one as its own.
     */
    @OptIn(ExperimentalTestApi::class) val compose = createEmptyComposeRule(effects)

    /**
     * For @After: runs the effects that the rule's dispatcher still holds (the closed screens' animations and sheets),
     * then what their state writes hand the main thread. Left to the rule's teardown, those writes post Compose's
     * snapshot dispatch after the looper's last idle: Robolectric drops it, and no Compose test after it gets idle.
     */
    fun settle() { effects.scheduler.advanceUntilIdle(); ShadowLooper.idleMainLooper() }

    /** Runs the main looper and the compose clock until the condition holds (the sign-in calls run on other threads). */
    fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition()) {
            // On timeout the message holds the printed semantics tree of every root, so dialogs
            // and popups show too.
            if (System.currentTimeMillis() > deadline) throw AssertionError(compose.onAllNodes(isRoot()).fetchSemanticsNodes().indices.joinToString { compose.onAllNodes(isRoot())[it].printToString() })
            // Each round delivers what other threads posted to the main looper, advances Compose
            // one frame, and sleeps 20 ms so those threads can progress.
            ShadowLooper.idleMainLooper(); compose.mainClock.advanceTimeByFrame(); Thread.sleep(20)
        }
    }

    fun await(text: String) = await {
        // fetchSemanticsNodes on an onAll query gives an empty list instead of failing when
        // nothing matches, so the poll never throws.
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() || compose.onAllNodesWithContentDescription(text).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Prefers the text match when both kinds exist; onNodeWithText still fails if several nodes
     * carry the text.
     */
    fun tap(text: String) {
        await(text)
        (if (compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()) compose.onNodeWithText(text) else compose.onNodeWithContentDescription(text)).performSemanticsAction(SemanticsActions.OnClick)
    }

    /** Home's login banner opens the CIAM login screen, which covers Home. */
    fun openLogin(home: ActivityScenario<NavigationActivity>): ActivityScenario<PingLoginActivity> {
        tap("Home login sign up cta")
        val intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(PingLoginActivity::class.java.name, intent.component!!.className)
        // Home goes back to STARTED, as a screen covered by another activity does, before the
        // login activity launches.
        home.moveToState(Lifecycle.State.STARTED)
        return ActivityScenario.launch(intent)
    }

    /** The member's number and password, up to the code's screen. */
    fun logIn() {
        compose.onNodeWithTag("velocity_number_input_text").performTextInput("1234567890")
        compose.onNodeWithTag("velocity_password_input_text").performTextInput("Velocity1!")
        tap("Login button")
        await("Verify button")
    }

    /** The member's code: the login screen finishes and Home comes back. */
    fun verify(login: ActivityScenario<PingLoginActivity>, home: ActivityScenario<NavigationActivity>) {
        compose.onNodeWithTag("otp_input_box").performTextInput("135790")
        tap("Verify button")
        lateinit var screen: PingLoginActivity
        // onActivity hands over the instance synchronously, so screen is set before the await
        // reads isFinishing.
        login.onActivity { screen = it }
        await { screen.isFinishing }
        // Closing destroys the finished login activity before Home is resumed, as when Home
        // returns to the front.
        login.close()
        home.moveToState(Lifecycle.State.RESUMED)
    }

    /**
     * also runs logIn on the launched login screen before verify receives it.
     */
    fun signIn(home: ActivityScenario<NavigationActivity>) = verify(openLogin(home).also { logIn() }, home)
}
