/*
 * Base for Robolectric job tests: one empty Compose rule, so each test launches its own
 * activities, plus helpers that click a node, idle the main looper and Compose, and read the
 * activity that a click started.
 */
package com.telmebex.vaapp.testing

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.core.view.allViews
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities

/** What the job tests share: the Compose rule (its clock drives the screens' animations), the Application, idling. */
@RunWith(RobolectricTestRunner::class)
abstract class AppJobs {
    @get:Rule val compose = createEmptyComposeRule()
    protected val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Runs the main looper's pending tasks first and then waits for Compose, so work that a click
     * posted to the looper has reached the UI.
     */
    protected fun idle() { ShadowLooper.idleMainLooper(); compose.waitForIdle() }

    /** Clicks the node with this text and answers the activity that it starts. */
    protected fun open(text: String): Intent? {
        // The semantics action calls the node's click handler directly, with no touch injection.
        // nextStartedActivity takes the oldest started intent off Robolectric's queue, or null
        // when nothing was started.
        compose.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick); idle()
        return shadowOf(app).nextStartedActivity
    }
}

fun texts(a: Activity) = texts(a.window.decorView)
/**
 * allViews covers the view and its descendants; buttons and edit texts are TextViews too, so their
 * texts are included.
 */
fun texts(v: View) = v.allViews.filterIsInstance<TextView>().map { it.text.toString() }.toList()
fun edits(v: View) = v.allViews.filterIsInstance<EditText>().toList()

/** The address of a page that the app opens, as a browser takes it: a URI with a scheme and a host (else the test fails). */
fun loadable(address: Any?): Uri {
    // java.net.URI throws on characters it rejects, which gives null here. For example, "mailto:x"
    // has a scheme but no host and fails, and a null address becomes the text "null", which has no
    // scheme.
    val uri = runCatching { java.net.URI(address.toString()) }.getOrNull()
    assertTrue("not a loadable address: $address", uri?.scheme != null && uri.host != null)
    return Uri.parse(address.toString())
}

/** The device online: its active network reaches the internet. */
fun online(context: Context) {
    val cm = context.getSystemService(ConnectivityManager::class.java)!!
    // Marks only the currently active network, with fresh capabilities that hold just INTERNET.
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork,
        ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
}
