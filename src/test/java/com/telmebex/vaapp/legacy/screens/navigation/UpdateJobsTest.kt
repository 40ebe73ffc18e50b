package com.telmebex.vaapp.legacy.screens.navigation

import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.telmebex.stubs.backend.BackendServer
import com.telmebex.vaapp.R
import com.telmebex.vaapp.VirginApp
import com.telmebex.vaapp.legacy.screens.forceupdate.ForceUpdateActivity
import com.telmebex.vaapp.testing.TestBackend
import com.telmebex.vaapp.testing.loadable
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The backend stand-in with its metadata's flag [flag] turned on, started before the Application. */
internal fun startWithMetadataFlag(flag: String): BackendServer = TestBackend.start { _, data ->
    File(data, "metadata.json").apply { writeText(readText().replace("\"$flag\": false", "\"$flag\": true")) }
}

/** Opens NavigationActivity once the app holds the metadata, and idles it until [done]. */
internal fun openWithMetadata(compose: androidx.compose.ui.test.junit4.ComposeTestRule, done: () -> Boolean) {
    // Robolectric's device has no internet when the app starts: the start's metadata load runs again, online
    (ApplicationProvider.getApplicationContext<Application>() as VirginApp).metadataRepository.state.blockingLast()
    // The activity is launched only after the metadata load has completed, so the first screen
    // already sees the flag.
    ActivityScenario.launch(NavigationActivity::class.java)
    // Both the main looper and Compose are idled until done holds or 10 seconds pass. A timeout
    // leaves the caller's assertion to fail.
    val until = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < until) { ShadowLooper.idleMainLooper(); compose.waitForIdle() }
}

/** The metadata API forces an update: the app, opened to its first screen, goes to ForceUpdateActivity. */
@RunWith(RobolectricTestRunner::class)
class UpdateJobsTest {
    @get:Rule val compose = createEmptyComposeRule() // its clock drives Home's animations

    companion object {
        // started before the Application, whose HTTP clients take the routing when they are built
        private lateinit var server: BackendServer
        @BeforeClass @JvmStatic fun start() { server = startWithMetadataFlag("forceUpdate") }
        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    @Test
    fun aForcedUpdateOpensTheUpdateScreen() {
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        // The condition waits for any started activity, peeked so that it stays queued for the
        // assertion.
        openWithMetadata(compose) { app.peekNextStartedActivity() != null }
        assertEquals(ForceUpdateActivity::class.java.name, app.nextStartedActivity?.component?.className)
    }
}

/** The metadata API prompts an update: the first screen shows the update dialog. */
@RunWith(RobolectricTestRunner::class)
class PromptUpdateJobsTest {
    @get:Rule val compose = createEmptyComposeRule()

    companion object {
        // started before the Application, whose HTTP clients take the routing when they are built
        private lateinit var server: BackendServer
        @BeforeClass @JvmStatic fun start() { server = startWithMetadataFlag("promptUpdate") }
        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    @Test
    fun aPromptedUpdateShowsItsDialog() {
        openWithMetadata(compose) { ShadowDialog.getLatestDialog() != null }
        // The cast fails the test if the latest dialog is not an AppCompat AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals(ApplicationProvider.getApplicationContext<Application>().getString(R.string.update_prompt_title),
            dialog.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)?.text.toString())
        // its update button opens the store's page of the app
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick(); ShadowLooper.idleMainLooper()
        // Several activities may have been started; the sequence drains the queue until it yields
        // null, and last keeps the final one. last throws if nothing was started.
        val store = generateSequence { shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity }.last()
        // The store link's query must name the app's package.
        assertEquals("id=com.telmebex.vaapp", loadable(store.data).query)
    }
}
