package com.telmebex.vaapp.legacy.screens.more

import android.content.Intent
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.telmebex.stubs.backend.BackendServer
import com.telmebex.vaapp.R
import com.telmebex.vaapp.legacy.screens.navigation.NavigationActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The More tab's settings and about rows, from NavigationActivity: each opens what its code opens. */
@RunWith(RobolectricTestRunner::class)
class MoreItemsJobTest {
    @get:Rule val compose = createEmptyComposeRule()

    companion object {
        private lateinit var server: BackendServer
        @BeforeClass @JvmStatic fun start() { server = BackendServer.startForApp() }
        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    private fun idle() { ShadowLooper.idleMainLooper(); compose.waitForIdle() }

    @Test
    fun aboutAndSettingsRowsOpenTheirScreensAndPages() {
        val scenario = ActivityScenario.launch(NavigationActivity::class.java)
        scenario.onActivity { it.findViewById<BottomNavigationView>(R.id.navigation)!!.selectedItemId = R.id.navigationMore }
        lateinit var list: RecyclerView
        compose.waitUntil(10_000) { idle(); scenario.onActivity { list = it.findViewById(R.id.more_list)!! }; list.adapter!!.itemCount > 20 }

        /** Scrolls to the row with this text, taps it and answers the activity that it starts. */
        fun open(text: String): Intent {
            val row = (0 until list.adapter!!.itemCount).first { pos ->
                list.scrollToPosition(pos); ShadowLooper.idleMainLooper()
                list.findViewHolderForAdapterPosition(pos)?.itemView?.allViews?.any { it is TextView && it.text == text } == true
            }
            list.findViewHolderForAdapterPosition(row)!!.itemView.allViews.first { it.hasOnClickListeners() }.performClick(); ShadowLooper.idleMainLooper()
            return shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        }
        assertEquals("vaapp:android:more:about:termsOfUse", open("About terms").data!!.getQueryParameter("cctp"))
        assertEquals("vaapp:android:more:about:privacyPolicy", open("About policy").data!!.getQueryParameter("cctp"))
        assertEquals("OssLicensesMenuActivity", open("About licenses").component!!.className.substringAfterLast('.'))
        assertEquals("ContactActivity", open("About contact").component!!.className.substringAfterLast('.'))
        assertEquals("ChangeAppIconActivity", open("Change app icon").component!!.className.substringAfterLast('.'))
    }
}
