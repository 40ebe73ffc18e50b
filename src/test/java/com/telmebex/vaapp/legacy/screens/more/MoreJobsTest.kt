/*
 * Drives the More tab of NavigationActivity against a backend server that runs for the whole
 * class: it selects the tab, waits for the list to fill, clicks the row holding the frequent flyer
 * text and checks the view intent that starts. It then scrolls to the list's last position and
 * checks that row's only text. The server is started before any test and stopped after all of
 * them, so the activity's requests are answered.
 */
package com.telmebex.vaapp.legacy.screens.more

import android.content.Intent
import android.widget.TextView
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telmebex.stubs.backend.BackendServer
import com.telmebex.vaapp.R
import com.telmebex.vaapp.legacy.screens.navigation.NavigationActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import com.telmebex.vaapp.testing.AppJobs
import com.telmebex.vaapp.testing.loadable

/** The More tab, from NavigationActivity. */
class MoreJobsTest : AppJobs() {
    companion object {
        private lateinit var server: BackendServer
        @BeforeClass @JvmStatic fun start() { server = BackendServer.startForApp() }
        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    @Test
    fun anInformationItemOpensItsPageInACustomTab() {
        val scenario = ActivityScenario.launch(NavigationActivity::class.java)
        scenario.onActivity { it.findViewById<BottomNavigationView>(R.id.navigation)!!.selectedItemId = R.id.navigationMore }
        // the list comes once the login state and the flags have (off the main thread)
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); var n = 0; scenario.onActivity { n = it.findViewById<RecyclerView>(R.id.more_list)!!.childCount }; n > 0 }
        scenario.onActivity { a ->
            val list = a.findViewById<RecyclerView>(R.id.more_list)!!
            (0 until list.childCount).map { list.getChildAt(it) }
                .first { row -> row.allViews.any { it is TextView && it.text == "Velocity frequent flyer info" } && row.hasOnClickListeners() }
                .performClick()
        }
        ShadowLooper.idleMainLooper()
        val tab = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tab.action)
        // Checks the cctp query parameter of the opened URI, read through loadable.
        assertEquals("vaapp:android:more:velocity:velocityApp", loadable(tab.data).getQueryParameter("cctp"))
        // the list ends with the data button, bound with its colour resource
        lateinit var list: RecyclerView
        // Scrolling first makes RecyclerView lay out the final position, so the view holder looked
        // up next exists; a position that has not been laid out has no holder, and the !! would
        // fail.
        scenario.onActivity { a -> list = a.findViewById(R.id.more_list)!!; list.scrollToPosition(list.adapter!!.itemCount - 1) }
        ShadowLooper.idleMainLooper()
        val last = list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView
        assertEquals(listOf("Refresh button"), last.allViews.filterIsInstance<TextView>().map { it.text.toString() }.toList())
    }
}
