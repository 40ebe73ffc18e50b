/*
 * Wraps a Qualtrics SDK instance behind QualtricsTracker and holds the Android Context that the
 * display calls need. Session id, tier and app version come from the constructor, fall back to
 * defaults when null, and are written as survey properties each time a view is shown. Intercept
 * evaluation and project initialization are asynchronous: the SDK calls back later. An intercept
 * is displayed only when targeting passes, while initialization results are only logged.
 */
package com.raltevo.android.vhbuildertools.qualtrics

import android.content.Context
import android.os.Build
import com.raltevo.android.vhbuildertools.deeplink.DeepLinkUrlBuilder
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.qualtrics.digital.InitializationResult
import com.qualtrics.digital.Qualtrics
import com.qualtrics.digital.TargetingResult
import java.time.ZonedDateTime

class QualtricsTrackerImpl(
    private val context: Context,
    private val qualtricsInstance: Qualtrics,
    gbSessionID: String?,
    tierName: String?,
    appVersion: String?
) : QualtricsTracker {

    /**
     * Sent as the gbSessionID property; a null constructor value leaves this placeholder text in
     * place.
     */
    private var gbSessionId : String = "NoGBSessionFound"
    private var tierName: String = ""
    private var appVersion: String = ""

    /**
     * Copies only non-null constructor arguments, so nulls keep the defaults above; tier and app
     * version then stay empty strings.
     */
    init{
        if (gbSessionID != null) {
            gbSessionId = gbSessionID
        }
        if (tierName != null) {
            this.tierName = tierName
        }
        if (appVersion != null) {
            this.appVersion = appVersion
        }
    }

    private fun logInitialization(
        initializationResultMap: Map<String, InitializationResult>
    ) {
        // Only passing results are logged, with their message; failed results produce no output,
        // and the map keys are not used.
        for ((_, result) in initializationResultMap) {

            if (result.passed()) {
                LogInstrumentation.d("QualtricsInitialized: ", result.message)
            }
        }
    }

    /**
     * Runs from the SDK's evaluation callback; a failed targeting result shows nothing.
     */
    private fun handleTargetingResult(
        intercept: String, targetingResult: TargetingResult
    ) {
        if (targetingResult.passed()) {
            // Criteria met, display
            qualtricsInstance.displayIntercept(
                context,
                intercept
            )
        }
    }

    override fun displaySurvey(
        survey: DeepLinkUrlBuilder) {

        // Builds the URL on every call and hands it, with the stored context, to the SDK.
        qualtricsInstance.displayTarget(
            context,
            survey.buildUrl(),
            true)

    }

    override fun evaluateIntercept(intercept: String) {
        qualtricsInstance.evaluateIntercept(
            intercept
        ) { targetingResult: TargetingResult ->
            handleTargetingResult(
                intercept,
                targetingResult
            )
        }
    }

    override fun initializeProject(brandId: String, projectId: String) {
        qualtricsInstance.initializeProject(
            brandId,
            projectId,
            context
        ) { initializationResultMap: Map<String, InitializationResult> ->
            logInitialization(
                initializationResultMap
            )
        }
    }

    /**
     * Sets all ten properties before registering the visit, so the visit sees current values; a
     * null replay link is passed straight through.
     */
    override fun trackViewShown(view: String, gbSessionReplayLink: String?) {
        qualtricsInstance.properties.setString("viewShown", view)
        qualtricsInstance.properties.setString("gbSessionID", gbSessionId)
        qualtricsInstance.properties.setString("gbSessionReplayLink", gbSessionReplayLink)
        qualtricsInstance.properties.setString("devicePlatform", Build.MANUFACTURER)
        qualtricsInstance.properties.setString("deviceModel", Build.MODEL)
        qualtricsInstance.properties.setString("deviceOS", "Android")
        qualtricsInstance.properties.setString("deviceOSVersion", Build.VERSION.RELEASE)
        qualtricsInstance.properties.setString("appVersion", appVersion)
        // Timestamp in ISO-8601 form with offset and zone, taken at the moment the view is shown.
        qualtricsInstance.properties.setString("dateCreated", ZonedDateTime.now().toString())
        qualtricsInstance.properties.setString("tier", tierName)
        qualtricsInstance.registerViewVisit(view)
    }

    override fun setSurveyData(surveyData: Map<String, String?>) {
        // Each entry overwrites any property with the same name, including ones set by
        // trackViewShown; null values are passed to the SDK unchanged.
        surveyData.forEach { (key, value) -> qualtricsInstance.properties.setString(key, value) }
    }
}
