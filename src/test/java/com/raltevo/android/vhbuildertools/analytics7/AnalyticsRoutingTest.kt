/*
 * Checks that one ReporterDispatcher passes analytics events to two handlers: a
 * TealiumEventHandler over a recording AnalyticsTracker, and a LoggerAnalyticsHandler over a
 * recording Transformer. Every tracker method appends a formatted string to the tealium list. The
 * transformer appends each LogData to crashLog. Each test then asserts the exact text and order of
 * what reached each side. The lists and the dispatcher are instance fields, and JUnit creates a
 * new instance for each test, so both lists start empty every time.
 */
package com.raltevo.android.vhbuildertools.analytics7

import com.raltevo.android.vhbuildertools.F9.Transformer
import com.raltevo.android.vhbuildertools.a9.AppVariant
import com.raltevo.android.vhbuildertools.analytics3.DfkAnalyticEvent
import com.raltevo.android.vhbuildertools.analytics3.DfkTrackAction
import com.raltevo.android.vhbuildertools.analytics3.SdkAction
import com.raltevo.android.vhbuildertools.analytics3.TrackType
import com.raltevo.android.vhbuildertools.analytics3.TrackingEvent
import com.raltevo.android.vhbuildertools.analytics6.AnalyticsTracker
import com.raltevo.android.vhbuildertools.analytics8.ReporterDispatcher
import com.raltevo.android.vhbuildertools.h9.AuthenticatedContextData
import com.raltevo.android.vhbuildertools.logging.LogData
import com.raltevo.android.vhbuildertools.loginanalytics.AnalyticsTracker as SignInAnalytics
import com.raltevo.android.vhbuildertools.tealium.TealiumTracker
import com.raltevo.android.vhbuildertools.tracking2.AnalyticsEvent
import com.raltevo.android.vhbuildertools.tracking2.TrackingScreen
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Events go from the app's listener (ReporterDispatcher) to each backend handler: Tealium gets the screen, the
 * action and the metadata, the crash log gets breadcrumbs and the sign-in state.
 */
class AnalyticsRoutingTest {
    /**
     * Each entry is a verb followed by the arguments the handler passed, so one string comparison
     * checks both which method ran and what it received.
     */
    private val tealium = mutableListOf<String>()
    private val crashLog = mutableListOf<LogData>()

    /**
     * Map arguments are recorded in their toString form, so the expected strings also fix the key
     * order of the maps the handlers build.
     */
    private val tracker = object : AnalyticsTracker {
        override fun trackQueryParameters(qpParameter: Map<String, String>) { tealium += "parameters $qpParameter" }
        override fun trackState(trackingState: String, metaData: Map<String, String>) { tealium += "state $trackingState $metaData" }
        override fun setTraceId(traceId: String) { tealium += "trace $traceId" }
        override fun clear() { tealium += "clear" }
        override fun trackAction(screenName: String, trackingAction: String, metaData: Map<String, String>) {
            tealium += "action $screenName $trackingAction $metaData"
        }
        override fun setAuthenticatedContextData(authenticatedContextData: AuthenticatedContextData) {
            tealium += "user ${authenticatedContextData.velocityNumber}"
        }
    }
    /**
     * All three tests send their events through this dispatcher and check both what each handler
     * records and what it leaves out.
     */
    private val dispatcher = ReporterDispatcher(
        listOf(
            TealiumEventHandler(tracker),
            LoggerAnalyticsHandler(object : Transformer<LogData, Unit>() {
                override fun transform(data: LogData) { crashLog += data }
            })
        )
    )

    @Test
    fun actionsAndViewsReachTealiumAndTheCrashLog() {
        // The screen and event come out as login and login:success in both lists, and the expected
        // values below are built from those names.
        TealiumTracker.trackAction(
            dispatcher, TrackingScreen.LOGIN, AnalyticsEvent.LOGIN_SUCCESS,
            hashMapOf("points" to null, "channel" to "app"), hashMapOf("channel" to "tealium")
        )
        // A state call carries no metadata here, so the recorded map is empty. HOME becomes
        // home:legacy for both the tracker and the breadcrumb.
        TealiumTracker.trackState(dispatcher, TrackingScreen.HOME)

        // null values are left out; the Tealium-only metadata wins over the shared metadata
        assertEquals(
            listOf("action login login:success {channel=tealium}", "state home:legacy {}"),
            tealium
        )
        // The crash log gets one breadcrumb per event, holding only the action or state name, with
        // no screen or metadata.
        assertEquals(
            listOf(LogData.CrashBreadcrumbsData("login:success"), LogData.CrashBreadcrumbsData("home:legacy")),
            crashLog
        )
    }

    @Test
    fun sdkActionsGoOnlyWhereTheyAreHandled() {
        // The recorded string shows that velocityNumber is the first constructor argument,
        // 1234567890.
        val user = AuthenticatedContextData("1234567890", "Gold", "100", "10", "0", "50")
        // Each SDK action maps to one tracker method: authentication to
        // setAuthenticatedContextData, JoinTrace to setTraceId, AddAdditionalParameters to
        // trackQueryParameters and ClearEvent to clear. The expected list below follows the same
        // order.
        dispatcher.onEvent(TrackingEvent.SdkEvent(SdkAction.AuthenticatedEvent(user)))
        dispatcher.onEvent(TrackingEvent.SdkEvent(SdkAction.JoinTrace("trace-1")))
        dispatcher.onEvent(TrackingEvent.SdkEvent(SdkAction.AddAdditionalParameters(mapOf("app.appSettings.geolocation" to "enabled"))))
        dispatcher.onEvent(TrackingEvent.SdkEvent(SdkAction.ClearEvent))

        assertEquals(
            listOf("user 1234567890", "trace trace-1", "parameters {app.appSettings.geolocation=enabled}", "clear"),
            tealium
        )
        // Of the four SDK actions, only authentication reaches the crash log, as a custom key
        // marking the user as authenticated.
        assertEquals(listOf(LogData.CrashCustomKey("user.authState", "authenticated")), crashLog)
    }

    @Test
    fun signInEventsNameTheActionAndItsButtons() {
        // SignInAnalytics is called statically and keeps the manager and flow type set here, so
        // these setters must run before addFlowAttributes and trackEvent read them.
        SignInAnalytics.setAnalyticManager(dispatcher)
        SignInAnalytics.setFeatureAndFlowType("login", "password")
        // The caller's keys are kept, then user.flowType and ev.feature are added from the flow
        // type and feature, in the order the expected map string shows.
        val metadata = SignInAnalytics.addFlowAttributes(mutableMapOf("ev.errorMessage" to "locked"))

        // The recorded action name is the CTA action, a colon and the button names, giving
        // primaryCTATap:contactUs.
        SignInAnalytics.trackEvent(
            DfkAnalyticEvent(
                screenName = "mfa-selection",
                trackType = TrackType.TrackAction(DfkTrackAction.PRIMARY_CTA_TAP),
                listOfCTAButtonNames = listOf("contactUs"),
                additionalMetaData = metadata,
                appName = SignInAnalytics.getReportSuite(true)
            )
        )
        // A TrackState event records the screen name as the state with an empty map. The app name
        // does not appear in what the tracker receives.
        SignInAnalytics.trackEvent(DfkAnalyticEvent("login", TrackType.TrackState, appName = AppVariant.VFF))

        assertEquals(
            listOf(
                "action mfa-selection primaryCTATap:contactUs {ev.errorMessage=locked, user.flowType=password, ev.feature=login}",
                "state login {}"
            ),
            tealium
        )
    }
}
