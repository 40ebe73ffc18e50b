package com.raltevo.android.vhbuildertools.qualtrics

import com.raltevo.android.vhbuildertools.deeplink.DeepLinkUrlBuilder

/**
 * Abstraction over the Qualtrics SDK so callers can record view visits and trigger surveys and
 * intercepts without touching the SDK instance directly.
 */
interface QualtricsTracker {

    // Displays the survey's target through the Qualtrics SDK.
    fun displaySurvey(survey: DeepLinkUrlBuilder)

    // Evaluates the given intercept; if its targeting criteria are met, the intercept is displayed, otherwise no action is taken.
    fun evaluateIntercept(intercept: String)

    // Initializes the Qualtrics project for the given brand and project.
    fun initializeProject(brandId: String, projectId: String)

    // Sends view, session and device properties to Qualtrics and registers the view visit.
    fun trackViewShown(view: String, gbSessionReplayLink: String?)

    // Sets the properties that later surveys are given (a booking's SurveyDataBuilder data).
    fun setSurveyData(surveyData: Map<String, String?>)


}
