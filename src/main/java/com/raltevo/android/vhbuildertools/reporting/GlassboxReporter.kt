/*
 * Decides whether the Glassbox reporter is active and pushes changes of its feature toggle to
 * registered listeners. At construction it subscribes to the toggle service. When a change for the
 * reporter toggle arrives, notifyStateChanged hands the registry a callback that enables a
 * ToggleListener only if this instance's fixed random bucket is under 10 and the toggle is on.
 * isEnabled answers from the developer flag or the toggle alone, without the bucket.
 */
package com.raltevo.android.vhbuildertools.reporting

import androidx.annotation.VisibleForTesting
import com.raltevo.android.vhbuildertools.bagtrackinggate.BagTrackingGate
import com.raltevo.android.vhbuildertools.featuretoggles.FeatureToggleListener
import com.raltevo.android.vhbuildertools.featuretoggles.FeatureToggleService
import com.raltevo.android.vhbuildertools.featuretoggles2.FeatureToggle
import com.raltevo.android.vhbuildertools.featuretoggles2.FeatureToggleChange
import com.raltevo.android.vhbuildertools.listeners.ListenerRegistry
import kotlin.ranges.IntRange

class GlassboxReporter(
    private val featureToggleService: FeatureToggleService,
    private val developmentFlagService: BagTrackingGate
) : ReporterGate {

    private val observers = ListenerRegistry()

    private val reporterListener = object : FeatureToggleListener {
        override fun onEvent(event: FeatureToggleChange.Changed) {
            // Only the first change with the reporter id is used; a batch without that id notifies
            // nobody.
            event.changed.firstOrNull {
                it.id == REPORTER_FEATURE_TOGGLE
            }?.let { notifyStateChanged(it) }
        }
    }

    /**
     * The bucket is drawn on first use and then stays fixed. Bucket 7 with the toggle on always
     * yields true, and bucket 42 always yields false.
     */
    private val rolloutBucket by lazy { randomBucket() }

    /**
     * This runs after the properties above are initialized, so an event delivered during
     * registration already finds observers and the listener in place.
     */
    init {
        featureToggleService.addListener(reporterListener)
    }

    override fun isEnabled(): Boolean =
        when {
            // The developer flag short-circuits to true; otherwise the reporter feature toggle
            // decides.
            developmentFlagService.isEnabled(FORCE_REPORTER_DEVELOPER_TOGGLE) -> true
            else -> featureToggleService.isEnabled(REPORTER_FEATURE_TOGGLE)
        }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    fun notifyStateChanged(newState: FeatureToggle) {
        observers.notifyListeners { applyReporterState(newState, it) }
    }

    private fun applyReporterState(newState: FeatureToggle, listener: Any) {
        // Listeners that are not ToggleListener are skipped without error.
        if (listener is ToggleListener) {
            listener.setEnabled(
                // Only instances whose bucket falls below 10 report,
                // and only while the feature toggle is on
                rolloutBucket < 10 && newState.isEnabled
            )
        }
    }

    // Random number from 0 to 100, drawn once per instance
    private fun randomBucket() = (PERCENT_RANGE).random()

    companion object {
        private const val REPORTER_FEATURE_TOGGLE = "glassboxReporter"
        private const val FORCE_REPORTER_DEVELOPER_TOGGLE = "forceGlassboxReporter"
        private val PERCENT_RANGE = IntRange(0, 100)
    }
}
