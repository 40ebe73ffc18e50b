/*
 * Launches NavigationActivity against a BackendServer started once per class, taps Home's
 * permission card and checks which runtime permissions the activity requested. The shadow activity
 * records the last request, so no dialog is involved and the assertion reads the request directly.
 * The activity is then recreated to check that the card tagged home_permission_card is no longer
 * drawn.
 */
package com.telmebex.vaapp.screen.home

import android.Manifest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import com.telmebex.stubs.backend.BackendServer
import com.telmebex.vaapp.legacy.screens.navigation.NavigationActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import com.telmebex.vaapp.testing.AppJobs

/** Home's permission card, from NavigationActivity: its button asks for the permissions that its code names (notifications are on here, so it offers location). */
class PermissionCardJobTest : AppJobs() {
    companion object {
        private lateinit var server: BackendServer
        @BeforeClass @JvmStatic fun start() { server = BackendServer.startForApp() }
        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    @Test
    fun theCardAsksForLocationAndThenHides() {
        val home = ActivityScenario.launch(NavigationActivity::class.java)
        idle()
        compose.onNodeWithText("String ref enable location").performSemanticsAction(SemanticsActions.OnClick)
        idle()
        // Fine and coarse location must be requested together in this order. The list comparison
        // fails on a missing, extra or reordered permission.
        home.onActivity { a ->
            assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                shadowOf(a).lastRequestedPermission.requestedPermissions.toList())
        }
        // recreate builds a new activity, so the card's absence is checked on a freshly drawn
        // screen rather than on the one that was tapped.
        home.onActivity { it.recreate() }
        idle()
        assertEquals(0, compose.onAllNodesWithTag("home_permission_card").fetchSemanticsNodes().size) // a used card is not shown again
    }
}
