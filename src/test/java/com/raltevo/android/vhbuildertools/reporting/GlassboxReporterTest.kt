/*
 * Checks that GlassboxReporter.isEnabled is true when either the glassboxReporter feature toggle
 * or the forceGlassboxReporter developer flag is on, and false when both are off. Two small stubs
 * decide toggles by set membership.
 */
package com.raltevo.android.vhbuildertools.reporting

import com.raltevo.android.vhbuildertools.bagtrackinggate.BagTrackingGate
import com.raltevo.android.vhbuildertools.featuretoggles.FeatureToggleListener
import com.raltevo.android.vhbuildertools.featuretoggles.FeatureToggleService
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The recording starts only when the glassboxReporter toggle is on, or a developer forces it. */
class GlassboxReporterTest {

    /**
     * isEnabled is true only for ids in the given set; loading and listeners do nothing, so the
     * set is the whole state.
     */
    private class Toggles(private val on: Set<String>) : FeatureToggleService {
        override fun loadToggles() {}
        override fun addListener(listener: FeatureToggleListener) {}
        override fun isEnabled(id: String) = id in on
    }

    /**
     * A BagTrackingGate stub that answers by membership in its set, used here as the
     * developer-flag source.
     */
    private class DeveloperToggles(private val on: Set<String>) : BagTrackingGate {
        override fun isEnabled(flag: String) = flag in on
        override fun reset() {}
    }

    @Test
    fun recordingFollowsItsToggleUnlessADeveloperForcesIt() {
        assertFalse(GlassboxReporter(Toggles(emptySet()), DeveloperToggles(emptySet())).isEnabled())
        assertTrue(GlassboxReporter(Toggles(setOf("glassboxReporter")), DeveloperToggles(emptySet())).isEnabled())
        assertTrue(GlassboxReporter(Toggles(emptySet()), DeveloperToggles(setOf("forceGlassboxReporter"))).isEnabled())
    }
}
