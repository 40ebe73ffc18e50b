package com.telmebex.vaapp.legacy.screens.more

import android.net.Uri
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.qualtrics.digital.Qualtrics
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
import org.robolectric.shadows.ShadowLooper

/** The More tab's app feedback row hands the feedback survey, filled with the app's details, to the survey SDK. */
@RunWith(RobolectricTestRunner::class)
class FeedbackSurveyJobTest {
    @get:Rule val compose = createEmptyComposeRule()

    companion object {
        private lateinit var server: BackendServer
        @BeforeClass @JvmStatic fun start() { server = BackendServer.startForApp() }
        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    @Test
    fun theFeedbackRowShowsTheFilledSurvey() {
        val scenario = ActivityScenario.launch(NavigationActivity::class.java)
        scenario.onActivity { it.findViewById<BottomNavigationView>(R.id.navigation)!!.selectedItemId = R.id.navigationMore }
        lateinit var list: RecyclerView
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); scenario.onActivity { list = it.findViewById(R.id.more_list)!! }; list.adapter!!.itemCount > 20 }
        val row = (0 until list.adapter!!.itemCount).first { pos ->
            list.scrollToPosition(pos); ShadowLooper.idleMainLooper()
            list.findViewHolderForAdapterPosition(pos)?.itemView?.allViews?.any { it is TextView && it.text == "App feedback title" } == true
        }
        list.findViewHolderForAdapterPosition(row)!!.itemView.allViews.first { it.hasOnClickListeners() }.performClick()
        val shown = Qualtrics.instance().displayedTargets
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); shown.isNotEmpty() }
        val survey = Uri.parse(shown.single())
        assertEquals("/jfe/form/SV_PLACEHOLDER", survey.path)
        assertEquals("Android", survey.getQueryParameter("deviceOS"))
        assertEquals("vaapp:android:more:about:feedback", survey.getQueryParameter("cctp"))
    }
}
