/*
 * Checks under Robolectric that choosing the alternate icon in ChangeAppIconActivity changes which
 * launcher component the package manager reports as enabled, and that the choice produces a
 * TrackingEvent. The app's injector is set before the activity is built, and it replaces the
 * activity's analyticsManager with a listener that appends every event to a local list, which is
 * read at the end. After the click the main looper is idled before the package manager is queried.
 */
package com.telmebex.vaapp.screen.changeAppIcon

import android.content.ComponentName
import android.content.pm.PackageManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.raltevo.android.vhbuildertools.analytics3.TrackingEvent
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener
import com.telmebex.vaapp.testing.InjectingTestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import java.util.function.Consumer

@RunWith(RobolectricTestRunner::class)
@Config(application = InjectingTestApp::class)
class ChangeAppIconActivityTest {

    @Test
    fun choosingAnIconSwitchesTheLauncherAlias() {
        val app = ApplicationProvider.getApplicationContext<InjectingTestApp>()
        val events = mutableListOf<TrackingEvent>()
        // The Consumer casts whatever it receives to ChangeAppIconActivity, so it would throw
        // ClassCastException if the app handed it any other object.
        app.injector = Consumer {
            (it as ChangeAppIconActivity).analyticsManager = object : AnalyticsEventListener {
                override fun onEvent(eventAndItsContext: TrackingEvent) { events += eventAndItsContext }
            }
        }

        val activity = Robolectric.buildActivity(ChangeAppIconActivity::class.java).setup().get()
        val list = activity.requireViewById<RecyclerView>(com.telmebex.vaapp.R.id.list_recycler)
        // measure(0, 0) passes UNSPECIFIED specs, and the explicit 1080 by 1920 layout makes the
        // RecyclerView bind its rows, so the view holder at position 1 can be found.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // both launcher aliases that the manifest declares are offered
        assertEquals(2, list.adapter!!.itemCount)

        // the second row is the alternate icon; tapping it enables its alias and disables the launcher's own
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // getComponentEnabledSetting returns the state set on each component, so the alias must
        // read ENABLED and StartingActivity DISABLED, leaving one launcher entry active.
        val pm = app.packageManager
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            pm.getComponentEnabledSetting(ComponentName("com.telmebex.vaapp", "com.telmebex.vaapp.StartingActivity_PrideAlias")))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            pm.getComponentEnabledSetting(ComponentName("com.telmebex.vaapp", "com.telmebex.vaapp.StartingActivity")))
        assertTrue("the choice is tracked", events.isNotEmpty())
    }
}
