/*
 * Starts a test backend whose metadata file is edited to switch one toggle on, then builds the
 * repository with the bundled toggle file. It checks the bundled answers, fetches the remote
 * toggles, and polls until the edited toggle reads as enabled. The backend is kept in a field so
 * the After method stops it even when the test fails.
 */
package com.raltevo.android.vhbuildertools.featuretoggles

import com.google.gson.JsonParser
import com.raltevo.android.vhbuildertools.F9.Transformer
import com.raltevo.android.vhbuildertools.logging.LogData
import com.telmebex.stubs.backend.BackendServer
import com.telmebex.vaapp.R
import com.telmebex.vaapp.testing.TestBackend
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The toggles come from the bundled file in res/raw until the metadata API's toggles replace them. */
@RunWith(RobolectricTestRunner::class)
class FeatureToggleRepositoryTest {

    private val logged = CopyOnWriteArrayList<LogData>() // the repository logs from its own threads
    private val logger = object : Transformer<LogData, Unit>() {
        override fun transform(data: LogData) { logged += data }
    }
    private var backend: BackendServer? = null

    @After
    fun stop() {
        backend?.stop()
    }

    @Test
    fun bundledTogglesAnswerUntilTheRemoteOnesArrive() {
        // the metadata API turns on a toggle that the bundled file has off
        val server = TestBackend.start { _, data ->
            val metadata = File(data, "metadata.json")
            // Rewrites the backend's metadata.json so the hideLoginEntryPoints entry under
            // featureToggles.v1 has value.enabled set to true; first throws if that entry is
            // missing.
            val json = JsonParser.parseString(metadata.readText()).asJsonObject
            json.getAsJsonObject("featureToggles").getAsJsonArray("v1").map { it.asJsonObject }
                .first { it.get("id").asString == "hideLoginEntryPoints" }
                .getAsJsonObject("value").addProperty("enabled", true)
            metadata.writeText(json.toString())
        }.also { backend = it }
        val retrofit = Retrofit.Builder().baseUrl(server.url()).addConverterFactory(GsonConverterFactory.create()).build()
        val toggles = FeatureToggleRepository(retrofit, logger, RuntimeEnvironment.getApplication(), R.raw.feature_toggles)
        assertTrue(toggles.isEnabled("rateMyFlight"))
        assertFalse(toggles.isEnabled("hideLoginEntryPoints"))
        // An id absent from the file reads as disabled rather than throwing.
        assertFalse(toggles.isEnabled("noSuchToggle"))

        runBlocking { toggles.fetchRemoteToggles() }
        // the stored copy (DataStore) is read back on another thread: give it some seconds (more on a loaded machine)
        val until = System.currentTimeMillis() + 20000
        // Polls every 50 ms, bounded by the deadline, and stops as soon as the toggle reads
        // enabled.
        while (!toggles.isEnabled("hideLoginEntryPoints") && System.currentTimeMillis() < until) Thread.sleep(50)
        // On failure the message lists everything the repository logged, which shows why the
        // remote toggles did not take effect.
        assertTrue(logged.toString(), toggles.isEnabled("hideLoginEntryPoints"))
    }
}
