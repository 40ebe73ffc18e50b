package com.raltevo.android.vhbuildertools.loginanalytics

import android.annotation.SuppressLint
import android.util.Log
import com.raltevo.android.vhbuildertools.a9.AppVariant
import com.raltevo.android.vhbuildertools.analytics3.DfkAnalyticEvent
import com.raltevo.android.vhbuildertools.ciam.AuthClientConfigs
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener
import com.raltevo.android.vhbuildertools.tealium.TealiumTracker
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object AnalyticsTracker {

    /**
     * Starts with default configs until the app supplies its own.
     */
    private var authClientConfigs: AuthClientConfigs = AuthClientConfigs()

    fun setAuthClientConfigs(authClientConfigsFromApp: AuthClientConfigs) {
        authClientConfigs = authClientConfigsFromApp
    }

    // Backing field to store the manager object
    private var analyticManager: AnalyticsEventListener? = null

    // Backing field for the feature name
    private var feature: String? = null

    // Backing field for the flow type
    private var flowType: String? = null

    /**
     * Public function to set the analytic manager instance.
     */
    fun setAnalyticManager(analyticManagerFromApp: AnalyticsEventListener) {
        this.analyticManager = analyticManagerFromApp
    }

    /**
     * Public function to set the feature and flow type.
     */
    fun setFeatureAndFlowType(feature: String?, newFlowType: String?) {
        this.feature = feature
        this.flowType = newFlowType
    }

    /**
     * Returns the analytic manager instance, logging a warning when it has not been set.
     */
    @SuppressLint("LogNotTimber")
    fun getAnalyticManager(): AnalyticsEventListener? {
        if (analyticManager == null) {
            // Only logs; callers get null and must skip the event.
            Log.w("Analytic Ciam","AnalyticManager is not initialized. Please call AnalyticManager.setAnalyticManager() first.")
        }
        return analyticManager
    }

    /**
     * Adds the configured flow attributes to a metadata map.
     */
    fun addFlowAttributes(otherMapData: MutableMap<String, String> = mutableMapOf()): MutableMap<String, String> {
        // Null flow values leave the map without the key; set values overwrite existing keys in
        // the caller's map, which is changed in place.
        flowType?.let { otherMapData["user.flowType"] = it }
        feature?.let { otherMapData["ev.feature"] = it }
        return otherMapData
    }

    fun trackEvent(analyticEvent: DfkAnalyticEvent) {
        // Silently does nothing until setAnalyticManager has been called.
        getAnalyticManager()?.let { TealiumTracker.trackEvent(it, analyticEvent) }
    }

    fun getReportSuite(isVa: Boolean): AppVariant {
        // Maps true to VA2 and false to VFF.
        return if (isVa) AppVariant.VA2 else AppVariant.VFF
    }
}
