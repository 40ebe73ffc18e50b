/*
 * Runs the recording plug-in's engine against real Compose screens under Robolectric. Each test
 * composes content into a ComponentActivity and lets the main looper run, so composition and
 * layout finish before the engine is asked what it would record. The tree the engine builds is
 * searched for its PluginTextView nodes by their text, and their tags or their ancestors show what
 * is masked. Suppressing the visibility checks lets the tests reach internal Compose types such as
 * LayoutNode and Owner. The last test starts the recorder itself, so its screen list comes from
 * Glassbox.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.raltevo.android.tools

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Owner
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsModifier
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.NavHostController
import com.raltevo.android.tools.merged.MergedSemanticsReader
import com.raltevo.android.tools.plugin.Engine
import com.raltevo.android.tools.plugin.GlassboxExternalPlugin
import com.raltevo.android.vhbuildertools.views.PluginButtonView
import com.raltevo.android.vhbuildertools.views.PluginTextView
import com.soltefen.mobile.Glassbox
import com.soltefen.mobile.StartupSettings
import com.soltefen.mobile.VisibilityFlags
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The recording plug-in on real Compose content: the tree it hands to the recorder masks what the
 * content marks sensitive, GlaMasker reports its rect, and navigation becomes screens.
 */
@RunWith(RobolectricTestRunner::class)
class GlassboxPluginTest {

    private fun show(content: @androidx.compose.runtime.Composable () -> Unit): ComponentActivity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent(content = content)
        // Idling runs the pending frame work, so the composed views exist before any test looks at
        // them.
        ShadowLooper.idleMainLooper()
        return activity
    }

    private fun composeView(activity: ComponentActivity): View =
        activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)

    private fun texts(view: View, into: MutableMap<String, PluginTextView> = mutableMapOf()): Map<String, PluginTextView> {
        // Texts are map keys, so two views with the same text leave only the one visited last.
        if (view is PluginTextView) into[view.text.toString()] = view
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), into)
        return into
    }

    /**
     * Starts with the view itself and climbs while the parent is a View, ending at the view root,
     * which is not one.
     */
    private fun ancestors(view: View): Sequence<View> = generateSequence(view) { it.parent as? View }

    @Test
    fun pluginTreeMasksWhatTheContentMarksSensitive() {
        val engine = GlassboxExternalPlugin.init().externalEngine as Engine
        val activity = show {
            Column {
                Text("Jane Citizen", Modifier.setAsSensitive())
                Text("Gate 12", Modifier.disableSensitivity())
                Text("Sydney")
                Button(onClick = {}) { Text("Check in") }
            }
        }
        val root = composeView(activity)
        // The Compose root must count as a plug-in container for the engine to build a tree for
        // it.
        assertTrue(engine.isPluginContainerView(root))

        val found = texts(engine.fetchPluginTreeView(root)!!)

        val name = found.getValue("Jane Citizen").tag as VisibilityFlags
        assertTrue(name.isSensitive)
        val gate = found.getValue("Gate 12").tag as VisibilityFlags
        assertTrue(gate.isUnmasked)
        // Text with neither modifier gets no VisibilityFlags tag at all.
        assertNull(found.getValue("Sydney").tag)
        // The button's label sits inside a PluginButtonView, so the button keeps a node of its own
        // around its text.
        assertTrue(ancestors(found.getValue("Check in")).any { it is PluginButtonView })
    }

    @Test
    fun glaMaskerReportsItsBoundsWhileItIsShown() {
        val engine = GlassboxExternalPlugin.init().externalEngine as Engine
        val shown = mutableStateOf(true)
        val activity = show {
            if (shown.value) {
                @Suppress("DEPRECATION")
                GlaMasker { Text("4111 1111", Modifier.size(40.dp)) }
            }
        }
        val rects = engine.getOnlyGlaMaskingRect()
        assertNotNull(rects)
        // One rect for the one GlaMasker on screen, with a size taken from the 40 dp text.
        assertEquals(1, rects!!.size)
        assertTrue(rects[0].width() > 0 && rects[0].height() > 0)
        val card = texts(engine.fetchPluginTreeView(composeView(activity))!!).getValue("4111 1111")
        // The sensitive flag sits on a node around the text rather than on the text, so its
        // ancestors are searched.
        assertTrue(ancestors(card).any { (it.tag as? VisibilityFlags)?.isSensitive == true })

        shown.value = false
        // the change reaches the composition once the snapshot is applied and a frame runs (later on a loaded machine)
        repeat(50) { if (engine.getOnlyGlaMaskingRect() != null) { Snapshot.sendApplyNotifications(); ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) } }
        assertNull(engine.getOnlyGlaMaskingRect())
    }

    /** A modifier in the older semantics form, which holds its own configuration. */
    private class OwnSemantics(label: String) : SemanticsModifier {
        /**
         * Each instance holds its own configuration with one content description, so the test can
         * check afterwards that merging left it as it was.
         */
        override val semanticsConfiguration = SemanticsConfiguration().apply { contentDescription = label }
    }

    private fun layoutNodes(node: LayoutNode): Sequence<LayoutNode> =
        sequenceOf(node) + node.children.asSequence().flatMap { layoutNodes(it) }

    @Test
    fun mergedReaderLeavesEachModifiersOwnSemantics() {
        val seat = OwnSemantics("Seat")
        val number = OwnSemantics("12A")
        val activity = show { Box(Modifier.size(10.dp).then(seat).then(number)) }
        // The ComposeView's first child is the Owner, whose root is the top LayoutNode of the
        // composition.
        val root = ((composeView(activity) as ViewGroup).getChildAt(0) as Owner).root
        // The node is found by the identity of the seat modifier; the number modifier is chained
        // on the same node.
        val node = layoutNodes(root).first { n -> n.getModifierInfo().any { it.modifier === seat } }

        val reader = MergedSemanticsReader()
        repeat(2) {
            // Both descriptions merge in modifier order; building twice shows the second build
            // does not add them again.
            assertEquals(listOf("Seat", "12A"), reader.buildConfiguration(node)[SemanticsProperties.ContentDescription])
        }
        // After merging, the first modifier's own configuration still has only its own label.
        assertEquals(listOf("Seat"), seat.semanticsConfiguration[SemanticsProperties.ContentDescription])
    }

    @Test
    fun navigationDestinationsBecomeRecordedScreens() {
        Glassbox.start(
            StartupSettings.StartupSettingsBuilder.aSettingsBuilder()
                .withApplicationCtx(RuntimeEnvironment.getApplication())
                .withReportUrl("http://localhost/report")
                .withAppId("test")
                .withPlugin(GlassboxExternalPlugin.init())
                .build()
        )
        // The plug-in's init hands back the same engine that Glassbox now reports as its external
        // engine.
        assertSame(GlassboxExternalPlugin.init().externalEngine, Glassbox.getExternalEngine())
        lateinit var nav: NavHostController
        show {
            nav = rememberNavController()
            NavHost(nav, startDestination = "trips") {
                composable("trips") { Text("Trips") }
                composable("boarding") { Text("Boarding pass") }
            }
        }
        navigationObserver(nav, 0)
        nav.navigate("boarding")
        ShadowLooper.idleMainLooper()

        val screens = Glassbox.getScreens()
        // The start destination and the navigated one are recorded under their routes, in that
        // order.
        assertEquals(listOf("trips", "boarding"), screens.takeLast(2))
    }
}
