/*
 * Keeps one Firebase performance trace per home flight card and drives it through the actions the
 * screen reports. Start tags the current trace with the login status and whether that card has
 * finished a trace before in this tracker's life, then starts it. Error, fetch and success
 * counters go onto whichever trace is current. Stop ends the trace, swaps in a fresh one and marks
 * the card as loaded, so the next Start measures a reload. Login status comes from
 * onLoginStatusChanged and only affects traces started after it.
 */
package com.telmebex.vaapp.screen.home

import com.raltevo.android.vhbuildertools.tracing.AuthAttributeKey
import com.raltevo.android.vhbuildertools.tracing.DefaultSessionService
import com.raltevo.android.vhbuildertools.tracing.LoginStatusValue
import com.raltevo.android.vhbuildertools.tracing.TraceMetricType
import com.raltevo.android.vhbuildertools.tracing.incrementTraceMetric
import com.raltevo.android.vhbuildertools.tracing.putEnumAttribute
import com.raltevo.android.vhbuildertools.tracing.putStringAttribute
import com.google.firebase.perf.metrics.Trace
import com.telmebex.vaapp.domain.services.nativeAuth.AuthManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class HomePerformanceTracker(
    private val performanceMonitoringService: DefaultSessionService,
) {

    enum class TraceEvent(override val eventName: String) : com.raltevo.android.vhbuildertools.tracing.TraceEvent {
        HOME_UPCOMING_FLIGHT_CARD(eventName = "home_upcoming_flight_card"),
        HOME_RECENT_FLIGHT_CARD(eventName = "home_recent_flight_card"),
    }

    /**
     * Read only when a trace starts, so a login change does not alter a trace already running.
     */
    private val loggedIn: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Holds the cards whose trace has been stopped at least once. It only grows and is never
     * cleared.
     */
    private val alreadyLoaded: MutableStateFlow<Set<TraceEvent>> = MutableStateFlow(emptySet())

    /**
     * Both traces are created up front so Start and the counters can be used before any Stop. They
     * are var because stopTrace replaces them.
     */
    private var recentFlightCardTrace: Trace = performanceMonitoringService.createTrace(
        traceEvent = TraceEvent.HOME_RECENT_FLIGHT_CARD,
    )
    private var upcomingFlightCardTrace: Trace = performanceMonitoringService.createTrace(
        traceEvent = TraceEvent.HOME_UPCOMING_FLIGHT_CARD,
    )

    sealed interface TraceAction {
        data object Start : TraceAction
        data object Success : TraceAction
        data object Error : TraceAction
        data object Stop : TraceAction
        data object Fetch : TraceAction
    }

    /**
     * Resolves the card's trace at call time, so after a replacement every caller reaches the new
     * trace.
     */
    private val TraceEvent.trace: Trace
        get() = when (this) {
            TraceEvent.HOME_UPCOMING_FLIGHT_CARD -> upcomingFlightCardTrace
            TraceEvent.HOME_RECENT_FLIGHT_CARD -> recentFlightCardTrace
        }

    /**
     * Error, fetch and success each add one to their own counter and never start or stop the
     * trace.
     */
    private fun TraceEvent.recordError() {
        trace.incrementTraceMetric(
            traceMetric = TraceMetricType.ERROR,
            incrementBy = 1,
        )
    }

    private fun TraceEvent.recordFetch() {
        trace.incrementTraceMetric(
            traceMetric = TraceMetricType.FETCH,
            incrementBy = 1,
        )
    }

    private fun TraceEvent.recordSuccess() {
        trace.incrementTraceMetric(
            traceMetric = TraceMetricType.SUCCESS,
            incrementBy = 1,
        )
    }

    // Replaces the stopped trace with a fresh one for the next load.
    private fun TraceEvent.set() {
        when (this) {
            TraceEvent.HOME_UPCOMING_FLIGHT_CARD -> {
                upcomingFlightCardTrace = performanceMonitoringService.createTrace(
                    traceEvent = this,
                )
            }

            TraceEvent.HOME_RECENT_FLIGHT_CARD -> {
                recentFlightCardTrace = performanceMonitoringService.createTrace(
                    traceEvent = this,
                )
            }
        }
    }

    private fun TraceEvent.markAlreadyLoaded() {
        alreadyLoaded.update { it.plus(setOf(this)) }
    }

    private fun TraceEvent.startTrace() {
        val trace = this.trace
        trace.putEnumAttribute(
            attributeKey = AuthAttributeKey.LOGIN_STATUS,
            attributeValue = when (loggedIn.value) {
                true -> LoginStatusValue.LOGGED_IN
                false -> LoginStatusValue.LOGGED_OUT
            },
        )
        // The first start for a card records "false". Every start after that card's first Stop
        // records "true".
        trace.putStringAttribute(
            attributeKey = AuthAttributeKey.ALREADY_LOADED,
            attributeValue = alreadyLoaded.value.contains(this).toString(),
        )
        this.trace.start()
    }

    /**
     * The order is needed: stop the old trace, then replace it, then mark the card. Swapping the
     * first two steps would stop the fresh, unstarted trace instead.
     */
    private fun TraceEvent.stopTrace() {
        trace.stop()
        set()
        this.markAlreadyLoaded()
    }

    fun trackEvent(traceEvent: TraceEvent, traceAction: TraceAction) {
        when (traceAction) {
            TraceAction.Error -> traceEvent.recordError()
            TraceAction.Fetch -> traceEvent.recordFetch()
            TraceAction.Success -> traceEvent.recordSuccess()
            TraceAction.Start -> traceEvent.startTrace()
            TraceAction.Stop -> traceEvent.stopTrace()
        }
    }

    /**
     * Maps the auth state onto the boolean used for the login attribute.
     */
    fun onLoginStatusChanged(loginStatus: AuthManager.LoginState) {
        when (loginStatus) {
            AuthManager.LoginState.LOGGED_IN -> {
                loggedIn.update { true }
            }

            AuthManager.LoginState.LOGGED_OUT -> {
                loggedIn.update { false }
            }

            // Transitional states keep the last known value, so a trace started while logging in
            // is tagged with the previous status.
            AuthManager.LoginState.LOGGING_IN,
            AuthManager.LoginState.LOGIN_EXPIRED,
            -> Unit
        }
    }
}
