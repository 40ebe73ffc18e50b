/*
 * An end-to-end test that begins at application start. A stub backend, whose metadata turns the
 * glassboxReporter toggle on, is started before the Application runs. The app is then created once
 * before its toggles are fetched and once after, and only the second start opens a recording
 * session with the plug-in engine. Finally the test launches the navigation activity and checks
 * that the engine reads the Home screen's Compose view as a tree of views.
 */
package com.raltevo.android.tools

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.raltevo.android.tools.plugin.Engine
import com.raltevo.android.tools.plugin.GlassboxExternalPlugin
import com.raltevo.android.vhbuildertools.featuretoggles.FeatureToggleRepository
import com.raltevo.android.vhbuildertools.views.PluginTextView
import com.soltefen.mobile.Glassbox
import com.telmebex.stubs.backend.BackendServer
import com.telmebex.vaapp.VirginApp
import com.telmebex.vaapp.legacy.screens.navigation.NavigationActivity
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import com.telmebex.vaapp.testing.TestBackend
import java.io.File
import androidx.core.view.allViews

/** The job from the start: VirginApp records with the plug-in only when its toggle is on; the plug-in reads Home's Compose tree. */
@RunWith(RobolectricTestRunner::class)
class RecordingJobTest {
    companion object {
        private lateinit var server: BackendServer

        // the metadata API's toggles turn glassboxReporter on (started before the Application, whose clients take the routing)
        @BeforeClass @JvmStatic fun start() {
            // The callback edits the backend's data directory before anything is served, appending
            // an enabled glassboxReporter entry to the v1 toggle list in metadata.json.
            server = TestBackend.start { _, data ->
                val metadata = File(data, "metadata.json")
                val json = JsonParser.parseString(metadata.readText()).asJsonObject
                json.getAsJsonObject("featureToggles").getAsJsonArray("v1")
                    .add(JsonParser.parseString("""{"id": "glassboxReporter", "value": {"enabled": true}}"""))
                metadata.writeText(json.toString())
            }
        }

        /**
         * The backend is shared by the whole class, so it stops once, after the last test.
         */
        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    /**
     * An empty rule launches nothing itself; it only lets waitForIdle wait for the Compose content
     * that the scenario shows.
     */
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun theAppRecordsWithThePluginWhenItsToggleIsOn() {
        // The reflection below calls set(null, null), which clears the static fields, so a session
        // and engine left by an earlier test cannot decide the first check.
        val app = ApplicationProvider.getApplicationContext<VirginApp>()
        // the recording core's stand-in keeps one session a process: forget one that an earlier test started
        listOf("sessionId", "externalEngine").forEach { Glassbox::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
        app.onCreate()
        // No toggles have been fetched yet, so this start opens no session.
        assertNull(Glassbox.getSessionId())

        // the toggles that the app fetches when it comes to the foreground; the next start records
        runBlocking { (app.featureToggleService as FeatureToggleRepository).fetchRemoteToggles() }
        // Creating the app again is the step that reads the fetched toggle and starts recording.
        app.onCreate()
        assertNotNull(Glassbox.getSessionId())
        val engine = Glassbox.getExternalEngine() as Engine
        // The recorder holds the plug-in's shared engine, so the inspections below go through that
        // same instance.
        assertSame(GlassboxExternalPlugin.init().externalEngine, engine)

        // Both the main looper and Compose must settle before Home's views exist.
        ActivityScenario.launch(NavigationActivity::class.java).use { scenario ->
            ShadowLooper.idleMainLooper(); compose.waitForIdle()
            scenario.onActivity { a ->
                val home = a.window.decorView.allViews.first { it is ComposeView }
                assertTrue(engine.isPluginContainerView(home))
                // the plug-in hands Home's Compose content to the recorder as its tree of views
                val texts = engine.fetchPluginTreeView(home)!!.allViews.filterIsInstance<PluginTextView>().map { it.text.toString() }.toList()
                // The list is passed as the failure message, so a failed check shows which texts
                // were found.
                assertTrue(texts.toString(), "Book flight label" in texts && "Retrieve booking label" in texts)
            }
        }
    }
}
