package com.telmebex.vaapp.legacy.screens.navigation

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.telmebex.stubs.backend.BackendServer
import com.telmebex.vaapp.legacy.screens.forceupdate.ForceUpdateActivity
import java.nio.file.Files
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The metadata API forces an update: the app, opened to its first screen, goes to ForceUpdateActivity. */
@RunWith(RobolectricTestRunner::class)
class UpdateJobsTest {
    @get:Rule val compose = createEmptyComposeRule() // its clock drives Home's animations
    companion object {
        private lateinit var server: BackendServer
        @BeforeClass @JvmStatic fun start() {
            // the stand-in's data with the metadata's forceUpdate on
            val data = Files.createTempDirectory("start-data")
            Files.list(BackendServer.dataDir()).forEach { Files.copy(it, data.resolve(it.fileName)) }
            val meta = data.resolve("metadata.json")
            Files.writeString(meta, Files.readString(meta).replace("\"forceUpdate\": false", "\"forceUpdate\": true"))
            System.setProperty("backend.data", data.toString())
            server = BackendServer.startForApp()
        }
        @AfterClass @JvmStatic fun stop() { server.stop(); System.clearProperty("backend.data") }
    }

    @Test
    fun aForcedUpdateOpensTheUpdateScreen() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // Robolectric's device has no internet when the app starts: the start's metadata load runs again, online
        (app as com.telmebex.vaapp.VirginApp).metadataRepository.state.blockingLast()
        ActivityScenario.launch(NavigationActivity::class.java)
        val until = System.currentTimeMillis() + 10_000
        while (shadowOf(app).peekNextStartedActivity()?.component?.className != ForceUpdateActivity::class.java.name &&
            System.currentTimeMillis() < until) { ShadowLooper.idleMainLooper(); compose.waitForIdle() }
        assertEquals(ForceUpdateActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }
}
