/*
 * Application class that, once Hilt has injected its services in super.onCreate(), starts app-wide
 * work: process lifecycle hooks, Rx streams that wait for connectivity before loading metadata and
 * refreshing auth, login-driven analytics, user-data clearing and launcher shortcuts, and
 * coroutine jobs keyed to auth state and feature flags. It also supplies analytics configuration,
 * acts as the Glassbox session callback, and installs global Rx and uncaught-exception handlers.
 * Most work is started once from onCreate and then runs on Rx schedulers or the supervisor
 * coroutine scope. Mutable state held here is the debugMode flag, the current download disposable
 * and the lazily built download status holder.
 */
package com.telmebex.vaapp

import android.annotation.SuppressLint
import android.app.Application
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.ConnectivityManager
import android.net.Uri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.coroutineScope
import com.raltevo.android.vhbuildertools.injection.BaseApplication
import com.soltefen.mobile.Glassbox
import com.soltefen.mobile.SessionCallback
import com.soltefen.mobile.StartupSettings
import com.soltefen.mobile.exceptions.GlassboxRecordingException
import com.raltevo.android.tools.plugin.GlassboxExternalPlugin
import com.raltevo.android.vhbuildertools.analytics.AdobeAnalyticsConfiguration as AdobeConfig
import com.raltevo.android.vhbuildertools.data2.DataListener as Analytic
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener as AnalyticsManager
import com.raltevo.android.vhbuildertools.analyticsconfig.AnalyticsConfigProvider
import com.raltevo.android.vhbuildertools.tracking2.AnalyticsEvent as AnalyticsConstant
import com.raltevo.android.vhbuildertools.tracking2.TrackingScreen
import com.raltevo.android.vhbuildertools.analytics2.LegacyAnalyticEvent
import com.raltevo.android.vhbuildertools.analytics3.SdkAction
import com.raltevo.android.vhbuildertools.analytics3.TrackingEvent
import com.raltevo.android.vhbuildertools.h9.AuthenticatedContextData
import com.raltevo.android.vhbuildertools.tealium.TealiumTracker.trackState
import com.raltevo.android.vhbuildertools.injection.NotificationChannelCleaner as AppUpdateCallback
import com.raltevo.android.vhbuildertools.app.guestShortcutRange
import com.raltevo.android.vhbuildertools.appinfo.AppInfo
import com.raltevo.android.vhbuildertools.a9.AppVariant as Brand
import com.raltevo.android.vhbuildertools.loginanalytics.AnalyticsTracker as AnalyticsBridge
import com.raltevo.android.vhbuildertools.config.AppConfigStore as AppConfig
import com.raltevo.android.vhbuildertools.config.FeatureToggle as ToggleKey
import com.raltevo.android.vhbuildertools.tealiumenvironment.TealiumEnvironment as AnalyticsEnvironment
import com.raltevo.android.vhbuildertools.featureflag.FeatureFlagService2 as FeatureFlagService
import com.raltevo.android.vhbuildertools.featureflag.LaunchDarklyMboxService as LaunchDarklyMBoxService
import com.raltevo.android.vhbuildertools.featuretogglemodels.FeatureFlag
import com.raltevo.android.vhbuildertools.airportsearch.FeatureFlags
import com.raltevo.android.vhbuildertools.baggagetracking2.BaggageTrackingRepository as FlightReadinessToolService
import com.raltevo.android.vhbuildertools.reporting.ReporterGate as GlassboxService
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import com.raltevo.android.vhbuildertools.logging.LogData
import com.raltevo.android.vhbuildertools.logging.LogModule
import com.raltevo.android.vhbuildertools.logging.LogLevel
import com.raltevo.android.vhbuildertools.logging.RemoteLogger as Logger
import com.raltevo.android.vhbuildertools.login4.LoginManager
import com.raltevo.android.vhbuildertools.metadataloader.MetadataFetcher as MetadataRepository
import com.raltevo.android.vhbuildertools.telemetry.TelemetryDispatcher as NewRelicAnalytic
import com.raltevo.android.vhbuildertools.notification2.PushNotificationHandler as NotificationsManager
import com.raltevo.android.vhbuildertools.ciam.RemoteLogger as PerformanceMonitor
import com.raltevo.android.vhbuildertools.F8.PermissionRefresher as AppPermissionService
import com.raltevo.android.vhbuildertools.loyalty.LoyaltyDataProvider as ProfileRepository
import com.raltevo.android.vhbuildertools.promotion.PromotionRepository as PromotionCacheRepository
import com.raltevo.android.vhbuildertools.reservationsync.ReservationRepository2 as ReservationsRepository
import com.raltevo.android.vhbuildertools.accountsync.TripSyncManager as TripService
import com.raltevo.android.vhbuildertools.startup.AppStartup
import com.raltevo.android.vhbuildertools.qualtrics.QualtricsTracker as QualtricsSurveyController
import com.raltevo.android.vhbuildertools.tealium2.TealiumConfiguration as TagConfig
import com.raltevo.android.vhbuildertools.featuretoggles.FeatureToggleService
import com.raltevo.android.vhbuildertools.checkin2.ItineraryStatusHelper
import com.raltevo.android.vhbuildertools.itinerary2.ItinerarySelectorImpl
import com.raltevo.android.vhbuildertools.model.Reservation
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.bindings.PdfDownloader as FileDownloader
import com.raltevo.android.vhbuildertools.util.StateHolder
import kotlinx.coroutines.rx2.asFlowable
import com.raltevo.android.vhbuildertools.bindings.connected
import com.raltevo.android.vhbuildertools.bindings.decodeBitmapSingle
import com.raltevo.android.vhbuildertools.bindings.extractPaletteColors
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.profilestore.ProfilePreferences.MemberPreferences as Profile
import com.raltevo.android.vhbuildertools.profilestore.ProfilePreferences.StatusPreferences as VelocityProfileStatus
import com.telmebex.vaapp.domain.services.nativeAuth.AuthManager
import dagger.hilt.android.HiltAndroidApp
import io.reactivex.exceptions.UndeliverableException
import java.io.File
import java.io.IOException
import java.net.SocketException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

/**
 * Implements SessionCallback so Glassbox reports session events to the overrides below, and
 * AnalyticsConfigProvider so analytics setup reads its environment, app info and tag and Adobe
 * settings from this object.
 */
@HiltAndroidApp
class VirginApp : BaseApplication(), SessionCallback, AnalyticsConfigProvider {
    @Inject
    lateinit var connectivityManager: ConnectivityManager

    @Inject
    lateinit var authManager: AuthManager

    @Inject
    lateinit var profileRepository: ProfileRepository

    @Inject
    lateinit var reservationsRepository: ReservationsRepository

    @Inject
    lateinit var metadataRepository: MetadataRepository

    @Inject
    lateinit var config: AppConfig

    @Inject
    lateinit var appUpdateCallback: AppUpdateCallback

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var profile: Profile

    @Inject
    lateinit var featureToggleService: FeatureToggleService

    @Inject
    lateinit var glassboxService: GlassboxService

    @Inject
    lateinit var velocityProfileStatus: VelocityProfileStatus

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var qualtricsSurveyController: QualtricsSurveyController

    @Inject
    lateinit var launchDarklyMBoxService: LaunchDarklyMBoxService

    @Inject
    lateinit var featureFlags: FeatureFlags

    @Inject
    lateinit var flightReadinessToolService: FlightReadinessToolService

    @Inject
    lateinit var featureFlagService: FeatureFlagService

    @Inject
    lateinit var loginManager: LoginManager

    @Inject
    lateinit var remoteLogger: Logger

    @Inject
    lateinit var newRelicAnalytic: Analytic

    @Inject
    lateinit var tripService: TripService

    @Inject
    internal lateinit var promotionCacheRepository: PromotionCacheRepository

    @Inject
    lateinit var appPermissionService: AppPermissionService

    @Inject
    lateinit var notificationsManager: NotificationsManager

    @Inject
    lateinit var airportSearchApiService: com.raltevo.android.vhbuildertools.airport.AirportService

    @Inject
    lateinit var fareWireApiService: com.raltevo.android.vhbuildertools.farewire.FareWireApi

    @Inject
    lateinit var developmentFlagService: com.raltevo.android.vhbuildertools.bagtrackinggate.BagTrackingGate

    @Inject
    lateinit var departureManager: com.raltevo.android.vhbuildertools.trips.ReservationTripLoader

    /**
     * Starts false; environment(), adobeConfig() and the debug-only branches in onCreate,
     * sendTealiumTrace() and onSessionInitialized() read it.
     */
    private var debugMode: Boolean = false

    /**
     * Maps debugMode to the analytics environment: false gives Production and true gives Debug.
     */
    override fun environment(): AnalyticsEnvironment {
        return if (debugMode) AnalyticsEnvironment.Debug else AnalyticsEnvironment.Production
    }

    /**
     * Builds AppInfo from a fixed version string and three AnalyticsConstant entries, each read
     * through getTrackingValue().
     */
    override fun appInfo(): AppInfo {
        return AppInfo(
            "2.50.0",
            AnalyticsConstant.ANALYTICS_PREFIX.getTrackingValue(),
            AnalyticsConstant.ANALYTICS_PREFIX_ANDROID.getTrackingValue(),
            AnalyticsConstant.ANALYTICS_CONTEXT_DATA_SCHEMA_VERSION.getTrackingValue()
        )
    }

    override fun tagConfig(): TagConfig {
        return TagConfig()
    }

    /**
     * isDebug and isStore are always opposite values of debugMode, so a build is reported as debug
     * or as store, never both. The extension list is passed in the order given.
     */
    override fun adobeConfig(): AdobeConfig {
        return AdobeConfig(
            isDebug = debugMode,
            isStore = !debugMode,
            appName = Brand.VA,
            extensions = listOf(
                com.adobe.marketing.mobile.a.a,
                com.adobe.marketing.mobile.C.a_5,
                com.raltevo.android.vhbuildertools.extensions.PrimaryExtension.EXTENSION,
                com.raltevo.android.vhbuildertools.extensions.SecondaryExtension.EXTENSION,
                com.adobe.marketing.mobile.T.a,
                com.adobe.marketing.mobile.S.a_5
            )
        )
    }

    /**
     * Receives exceptions that escape coroutines launched in coroutineScope and logs them. Because
     * the scope uses a SupervisorJob, one failed job does not cancel the scope or its other jobs.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        logger.log(LogData.ErrorLogData(VirginApp::class.java.simpleName, throwable))
    }

    /**
     * Defaults to the main thread; launches that pass Dispatchers.IO replace only the dispatcher
     * and keep the supervisor job and exception handler.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main + exceptionHandler)

    /**
     * Each entry holds a label string resource, an icon drawable resource and the deep link the
     * shortcut opens. shortcutBuilder() slices this list by index through guestShortcutRange(), so
     * reordering entries changes which shortcuts guests get.
     */
    private val shortcutList: List<Triple<Int, Int, String>> = listOf(
        Triple(R.string.shortcut_book, R.drawable.ic_shortcut_book, "com.example.app://shortcut/book"),
        Triple(R.string.shortcut_trips, R.drawable.ic_shortcut_trips, "com.example.app://shortcut/trips"),
        Triple(R.string.shortcut_account, R.drawable.ic_shortcut_account, "com.example.app://shortcut/account?isFromShortcut=true"),
        Triple(R.string.shortcut_specials, R.drawable.ic_shortcut_specials, "com.example.app://shortcut/specials")
    )

    /**
     * Holds the subscription of the latest downloadPdf() call; each call overwrites it.
     */
    private var disposable: Disposable = Disposables.empty()

    /**
     * Built on first use of downloadService, with a default OkHttp client.
     */
    private val downloadServiceLazy = lazy { FileDownloader(OkHttpClient.Builder().build()) }
    /**
     * Created on first access to downloadStatus with the value DOWNLOADING, so a reader sees
     * DOWNLOADING even before any download has started.
     */
    private val downloadStatusLazy = lazy { StateHolder("DOWNLOADING") }
    private val downloadService by downloadServiceLazy

    /**
     * Waits for connectivity, then downloads url into a file named pdf under cacheDir, reporting
     * progress, errors and completion through downloadStatus on the main thread. throttleFirst
     * lets through only the first progress value in each 2-second window: with updates at 10%, 30%
     * and 55% inside one window, only 10% is logged. Completion and errors are never throttled.
     */
    fun downloadPdf(pdf: String, url: String) {
        // Download the PDF file
        val dest = File(cacheDir, pdf)
        // The work runs on an IO thread; BackpressureStrategy.LATEST keeps only the newest
        // progress value if the main thread falls behind.
        disposable = connectivityManager
            .connected()
            .andThen(downloadService.downloadPdf(url, dest))
            .throttleFirst(2L, TimeUnit.SECONDS)
            .toFlowable(BackpressureStrategy.LATEST)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { progress ->
                    downloadStatus.update("DOWNLOADING")
                    AppLogger.debug(VirginApp::class.java.simpleName, "$progress% Downloaded")
                },
                { error ->
                    error.localizedMessage?.let { AppLogger.debug(VirginApp::class.java.simpleName, it) }
                    // An error ends the subscription, so the status stays ERROR until another
                    // downloadPdf() call updates it.
                    downloadStatus.update("ERROR")
                },
                {
                    downloadStatus.update("COMPLETE")
                    AppLogger.debug(VirginApp::class.java.simpleName, "File Download complete")
                }
            )
    }

    /**
     * Public, so callers outside this class can follow the download. Every downloadPdf() call
     * writes into this one StateHolder, so overlapping downloads share a single status.
     */
    val downloadStatus: StateHolder<String> by downloadStatusLazy

    @SuppressLint("CheckResult")
    override fun onCreate() {
        // Runs before super.onCreate(). Under Hilt the @Inject fields are filled during
        // super.onCreate(), so nothing before that call, including initializeDependencies(), may
        // read them.
        initializeDependencies()
        super.onCreate()

        // Calls AppStartup.initialize(this) again, now after injection.
        injectDependencies()

        // ProcessLifecycleOwner reports the app as a whole: onStart and onResume when the first
        // activity becomes visible, and onStop shortly after the last one stops. These hooks
        // therefore fire on each move between foreground and background, not per screen.
        ProcessLifecycleOwner.get()
            .lifecycle
            .addObserver(object : DefaultLifecycleObserver {
                override fun onResume(owner: LifecycleOwner) {
                    super.onResume(owner)
                    // Runs on every foreground resume, not only at launch.
                    appPermissionService.refresh()
                }

                override fun onStart(owner: LifecycleOwner) {
                    super.onStart(owner)
                    // Both loads start on every foreground start, not only at launch.
                    featureToggleService.loadToggles()
                    launchDarklyMBoxService.launchLoad()
                }

                override fun onStop(owner: LifecycleOwner) {
                    super.onStop(owner)
                    // The lifecycle scope only starts runNotificationsSync(), which launches its
                    // own job in coroutineScope on Dispatchers.IO; that job is not cancelled with
                    // this lifecycle.
                    owner.lifecycle.coroutineScope.launch {
                        runNotificationsSync()
                    }
                    // Sent on each move to the background, after the sync has been scheduled.
                    analyticsManager.onEvent(TrackingEvent.SdkEvent(SdkAction.AnalyticsEvent(LegacyAnalyticEvent())))
                }
            })

        // load app metadata once a connection is available
        connectivityManager.connected()
            .andThen(metadataRepository.state.ignoreElements())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // Reached only if metadataRepository.state completes. ignoreElements() drops
                    // its values, so nothing here depends on what it emitted.
                    noOpMetadataReady()
                },
                { err ->
                    AppLogger.debug(
                        VirginApp::class.java.simpleName,
                        "Error on App MetaData initialisation: " + err.localizedMessage
                    )
                }
            )

        installRxErrorHandler()
        // Installed after the Rx handler, but the Rx handler looks up the thread's handler at the
        // time of each error, so errors it forwards still reach this logging handler.
        installCrashHandler()

        if (debugMode) {
            AppLogger.enable()
        }
        // Starts the stream that sends clear or authenticated analytics events on each login
        // change.
        subscribeLoginState()
        appUpdateCallback.clearNotificationChannels(this)

        // Waits for connectivity, then refreshes the auth token on an IO thread. A failure is only
        // logged and is not retried.
        connectivityManager.connected()
            .andThen(authManager.refreshToken())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { noOpAuthSync() },
                { err ->
                    AppLogger.debug(
                        VirginApp::class.java.simpleName,
                        "Error on App initialisation: " + err.localizedMessage
                    )
                }
            )

        // Takes the brand logo's muted colours off the main thread and stores them in config as the
        // placeholder status bar and toolbar colours.
        decodeBitmapSingle(resources, R.drawable.brand_logo)
            .flatMap { bitmap -> extractPaletteColors(resources, bitmap) }
            .subscribeOn(Schedulers.computation())
            .subscribe { (statusBarColor, toolbarColor) ->
                config.setPlaceholderStatusBarColor(statusBarColor)
                config.setPlaceholderToolbarColor(toolbarColor)
            }

        launchInitialization()

        // clear user data when logged out while profile data is still present
        val loginStatus = loginManager.combinedStatus.toFlowable(BackpressureStrategy.LATEST).sample(200L, TimeUnit.MILLISECONDS)
        val profileUpdates = profile.stateSubject.toFlowable(BackpressureStrategy.LATEST).sample(200L, TimeUnit.MILLISECONDS)
        // Emits true only when the login state is LOGGED_OUT while the profile still holds data;
        // both inputs are sampled every 200 ms so a burst of updates yields one check rather than
        // one per emission. The check reads the current login state, as it reads the profile: the
        // two samplers tick apart, so a sign-in's profile can arrive before its LOGGED_IN sample.
        Flowable.combineLatest(loginStatus, profileUpdates) { _: AuthManager.LoginState, currentProfile: Profile ->
            loginManager.combinedStatus.value == AuthManager.LoginState.LOGGED_OUT && currentProfile.hasVelocityNumber
        }
            .onBackpressureLatest()
            .flatMapCompletable { handleInvalidLogin(it) }
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // Runs only if both the login and profile streams complete. An error from
                    // handleInvalidLogin() instead ends the whole stream and is logged, so later
                    // logouts are no longer checked.
                    noOpNotificationsReady()
                },
                { err ->
                    logger.log(LogData.ErrorLogData(VirginApp::class.java.simpleName, err))
                }
            )

        // Subscribed for its side effect: each distinct sampled login state resets the launcher
        // shortcuts, and the emitted state is only logged.
        shortcutBuilder()
            .subscribe({
                AppLogger.debug(VirginApp::class.java.simpleName, "loginStatus changed: $it")
            }, {
                AppLogger.error(VirginApp::class.java.simpleName, "loginStatus error", it)
            })

        // distinctUntilChanged() skips repeated equal auth states, so the expired-record check
        // runs once per change, including for the first state collected.
        coroutineScope.launch(Dispatchers.IO) {
            loginManager.ciamAuthManager.getAuthState()
                .distinctUntilChanged()
                .collect { runFlightReadinessCheck() }
        }

        featureFlagService.initialize(getString(R.string.feature_flag_key), this)

        qualtricsSurveyController.initializeProject(
            resources.getString(R.string.qualtrics_site_id),
            resources.getString(R.string.qualtrics_project_id)
        )

        if (glassboxService.isEnabled()) {
            try {
                // The callback is registered before start() so session events raised during
                // startup reach the overrides below. Only GlassboxRecordingException is caught; it
                // is logged and the rest of onCreate goes on.
                Glassbox.setSessionCallback(this)
                Glassbox.start(
                    StartupSettings.StartupSettingsBuilder
                        .aSettingsBuilder()
                        .withApplicationCtx(this)
                        .withReportUrl(getString(R.string.glassbox_report_url))
                        .withAppId(getString(R.string.glassbox_app_id))
                        .withPlugin(GlassboxExternalPlugin.init())
                        .hybridMode()
                        .build()
                )
            } catch (e: GlassboxRecordingException) {
                logger.log(LogData.ErrorLogData(VirginApp::class.java.simpleName, e))
            }
        }

        sendTealiumTrace()

        setupAnalytics()

        refreshTrips()

        startExpiredOffersCleanup()
    }

    /**
     * Each Glassbox callback here only writes an event log entry; the reason and map arguments are
     * not included in it.
     */
    override fun onSessionExcluded(reason: String?, map: MutableMap<String, Any>?) {
        logger.log(LogData.EventLogData(message = "glassbox:onSessionExcluded"))
    }

    override fun onSessionFailed(throwable: Throwable?) {
        logger.log(LogData.EventLogData(message = "glassbox:onSessionFailed:$throwable"))
    }

    /**
     * Besides logging, it records the session link through logger as a CrashCustomKey under the
     * key name given. A null link is skipped, and the link is printed to AppLogger only in debug
     * mode.
     */
    override fun onSessionInitialized() {
        logger.log(LogData.EventLogData(message = "glassbox:onSessionInitialized"))
        val link = Glassbox.generateSessionLink()
        if (debugMode) {
            AppLogger.debug(VirginApp::class.java.simpleName, "glassbox session link: $link")
        }

        link?.let {
            logger.log(LogData.CrashCustomKey("GlasboxSessionLink", it))
        }
    }

    override fun onSessionStarted(map: MutableMap<String, Any>?) {
        logger.log(LogData.EventLogData(message = "glassbox:onSessionStarted"))
    }

    override fun onSessionStopped() {
        logger.log(LogData.EventLogData(message = "glassbox:onSessionStopped"))
    }

    override fun onSessionWarning(warning: String?) {
        logger.log(LogData.EventLogData(message = "glassbox:onSessionWarning:$warning"))
    }

    override fun onConfigurationUpdated(map: MutableMap<String, Any>?) {
        logger.log(LogData.EventLogData(message = "glassbox:onConfigurationUpdated"))
    }

    /**
     * Sends nothing unless debugMode is on and the tealiumTrace toggle is enabled. A null or empty
     * trace ID also sends nothing; otherwise the ID goes out as a JoinTrace SDK action.
     */
    private fun sendTealiumTrace() {
        if (debugMode && featureToggleService.isEnabled("tealiumTrace")) {
            config.tealiumTraceID?.takeIf { it.isNotEmpty() }?.run {
                analyticsManager.onEvent(TrackingEvent.SdkEvent(SdkAction.JoinTrace(this)))
            }
        }
    }

    /**
     * Queries trips and looks only at the first result. A failed query or an empty list does
     * nothing. If the first element of the first trip has an upcoming flight, showErrorAlert()
     * starts the PDF download.
     */
    private fun refreshTrips() {
        tripService.executeQuery(ItinerarySelectorImpl()) { result ->
            val trips = result.getOrNull()
            if (!trips.isNullOrEmpty() && ItineraryStatusHelper.hasUpcomingFlight(trips.first().first)) {
                showErrorAlert()
            }
        }
    }

    /**
     * Downloads the PDF named and located by ResourceIds string resources through downloadPdf();
     * the file is stored in cacheDir under that name.
     */
    private fun showErrorAlert() {
        downloadPdf(
            getString(ResourceIds.pdfFileName),
            getString(ResourceIds.pdfSource)
        )
    }

    /**
     * Hands the analytics manager and telemetry sender to their static holders. The cast throws
     * ClassCastException if the injected Analytic is not a NewRelicAnalytic.
     */
    private fun setupAnalytics() {
        AnalyticsBridge.setAnalyticManager(analyticsManager)
        PerformanceMonitor.setNewRelicAnalytic(newRelicAnalytic as NewRelicAnalytic)
    }

    private fun injectDependencies() {
        AppStartup.initialize(this)
    }

    private fun initializeDependencies() {
        AppStartup.initialize(this)
    }

    /**
     * Combines the velocity profile, sampled every 100 ms, with login state changes. combineLatest
     * emits only after both have emitted once, then on each new value of either. An error is
     * swallowed by the empty handler and ends the stream.
     */
    @SuppressLint("CheckResult")
    private fun subscribeLoginState() {
        val velocityStatus = velocityProfileStatus.stateSubject.toFlowable(BackpressureStrategy.LATEST).sample(100L, TimeUnit.MILLISECONDS)
        val login = loginManager.combinedStatus.toFlowable(BackpressureStrategy.LATEST).distinctUntilChanged()
        Flowable.combineLatest(velocityStatus, login) { s1: VelocityProfileStatus, s2: AuthManager.LoginState -> s1 to s2 }
            .observeOn(Schedulers.computation())
            .subscribeOn(Schedulers.computation())
            .doOnNext { (velocityProfileStatus, loginStatus) ->
                when (loginStatus) {
                    // Any state other than signed in clears authenticated analytics data.
                    AuthManager.LoginState.LOGIN_EXPIRED, AuthManager.LoginState.LOGGING_IN, AuthManager.LoginState.LOGGED_OUT -> {
                        analyticsManager.onEvent(TrackingEvent.SdkEvent(SdkAction.ClearEvent))
                    }
                    // Missing profile values are sent as empty strings and numbers as their
                    // decimal text: a pointsBalance of 12000 becomes "12000", and null becomes "".
                    AuthManager.LoginState.LOGGED_IN -> {
                        analyticsManager.onEvent(
                            TrackingEvent.SdkEvent(
                                SdkAction.AuthenticatedEvent(
                                    AuthenticatedContextData(
                                        velocityProfileStatus.velocityNumber ?: "",
                                        velocityProfileStatus.tierKind?.analyticsName ?: "",
                                        velocityProfileStatus.pointsBalance?.toString() ?: "",
                                        velocityProfileStatus.statusCreditsBalance?.toString() ?: "",
                                        velocityProfileStatus.statusCreditsNeededToMaintainTier?.toString() ?: "",
                                        velocityProfileStatus.statusCreditsNeededToUpgrade?.toString() ?: ""
                                    )
                                )
                            )
                        )
                    }
                }
            }
            .subscribe({ }) { }
    }

    /**
     * Runs on the main dispatcher because no dispatcher is passed; the log tag is the
     * CoroutineScope class name.
     */
    fun startExpiredOffersCleanup() {
        coroutineScope.launch {
            val removed = promotionCacheRepository.pruneExpiredOffers()
            AppLogger.debug(CoroutineScope::class.java.simpleName, "Expired offers removed: $removed")
        }
    }

    /**
     * A null flag value is treated like false, so records are deleted only when featureFlagService
     * reports the flag as true.
     */
    fun runFlightReadinessCheck() {
        coroutineScope.launch(Dispatchers.IO) {
            val flightReadinessFlagEnabled: Boolean? = featureFlagService.value(FeatureFlag.Toggle.FlightReadinessTool)
            if (flightReadinessFlagEnabled == true) {
                flightReadinessToolService.deleteExpiredRecords()
            }
        }
    }

    /**
     * Gated on the FlightReadinessTool flag read from featureFlagService; null counts as off.
     */
    fun runNotificationsSync() {
        coroutineScope.launch(Dispatchers.IO) {
            val hybridNotificationsEnabled: Boolean? = featureFlagService.value(FeatureFlag.Toggle.FlightReadinessTool)
            if (hybridNotificationsEnabled == true) {
                notificationsManager.refreshNotification()
            }
        }
    }

    /**
     * Called by flatMapCompletable for each emitted value. For true, the tracking call and both
     * log lines run at once, before the returned Completable is subscribed, so they are written
     * even if a later clearing step fails. The Completable clears the profile, then account trips,
     * then runs authManager.authCompletable, stopping at the first error.
     */
    private fun handleInvalidLogin(it: Boolean): Completable =
        if (it) {
            analyticsManager.trackState(TrackingScreen.INVALID_LOGIN)
            AppLogger.debug(VirginApp::class.java.simpleName, "Reset Success")
            logger.log(
                LogData.EventLogData(
                    logModule = LogModule.Auth,
                    message = UserDataEvent.CLEAR_USER_DATA.successMessage,
                    location = this.javaClass.simpleName,
                    eventName = UserDataEvent.CLEAR_USER_DATA.eventName,
                    level = LogLevel.INFO
                )
            )
            profile.clearAction
                .andThen(Completable.defer {
                    // Completable.defer reads the toggle when this step is reached, after the
                    // profile clear, not when the chain is built. With HIDE_LOGIN_ENTRY_POINTS on,
                    // account trips are kept.
                    if (featureToggleService.isEnabled(ToggleKey.HIDE_LOGIN_ENTRY_POINTS.toggleKey)) {
                        Completable.complete()
                    } else {
                        reservationsRepository.clearAccountTrips(Reservation.ReservationSource.ACCOUNT)
                    }
                })
                .andThen(authManager.authCompletable)
        } else {
            Completable.complete()
        }

    private fun noOpAuthSync() {}

    private fun noOpMetadataReady() {}

    private fun noOpNotificationsReady() {}

    /**
     * Replaces RxJavaPlugins' global handler, which receives errors that no subscriber is left to
     * take.
     */
    private fun installRxErrorHandler() {
        // An UndeliverableException is unwrapped to its cause, which goes straight to
        // handleRxError() without the checks below. An UndeliverableException wrapping an
        // IOException is therefore logged as a warning, while a bare IOException, SocketException
        // or InterruptedException is dropped.
        RxJavaPlugins.setErrorHandler { throwable ->
            val error = when (throwable) {
                is UndeliverableException -> throwable.cause ?: throwable

                is IOException, is SocketException -> return@setErrorHandler

                is InterruptedException -> return@setErrorHandler

                is NullPointerException, is IllegalArgumentException -> {
                    // NullPointerException, IllegalArgumentException and IllegalStateException go
                    // to the current thread's handler. Through installCrashHandler() that handler
                    // logs them and then passes them to the previous default handler.
                    val currentThread = Thread.currentThread()
                    currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, throwable)
                    return@setErrorHandler
                }

                is IllegalStateException -> {
                    val currentThread = Thread.currentThread()
                    currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, throwable)
                    return@setErrorHandler
                }

                else -> throwable
            }
            // Every other error, and any unwrapped cause, is only logged as a warning and the app
            // keeps running.
            handleRxError(error)
        }
    }

    private fun handleRxError(e: Throwable) {
        AppLogger.warn(
            VirginApp::class.java.simpleName,
            "Undeliverable exception received",
            e
        )
    }

    private fun installCrashHandler() {
        // Replaces the default handler with one that logs the crash and then passes it on to the
        // earlier handler.
        val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        // previousHandler is captured once, at install time. If there was none, the crash is only
        // logged.
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            logger.log(LogData.CrashLogData(VirginApp::class.java.simpleName, throwable))
            previousHandler?.uncaughtException(thread, throwable)
        }
    }

    /**
     * Builds one ShortcutInfo per shortcutList entry, using the label string as both the id and
     * the labels. It then returns a stream that replaces the dynamic shortcuts on each distinct
     * sampled login state.
     */
    private fun shortcutBuilder(): Flowable<AuthManager.LoginState> {
        val shortcutManager = getSystemService(ShortcutManager::class.java)

        val shortcutList = shortcutList.map {
            val shortcutId = resources.getString(it.first)
            ShortcutInfo.Builder(this, shortcutId)
                .setShortLabel(shortcutId)
                .setLongLabel(shortcutId)
                .setIcon(Icon.createWithResource(this, it.second))
                .setIntent(Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(it.third)
                ))
                .build()
        }

        // Guests get only the entries at the indices from guestShortcutRange(). List.slice throws
        // if that range falls outside the four entries.
        val restrictedShortcuts = shortcutList.slice(guestShortcutRange())

        return loginManager.combinedStatus.toFlowable(BackpressureStrategy.LATEST)
            .sample(200L, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .doOnNext {
                // The choice reads getLoginStatus() at this moment rather than the sampled value.
                // It runs on the sampler's computation thread, because the observeOn below moves
                // only later steps to the main thread.
                shortcutManager!!.setDynamicShortcuts(
                    when (loginManager.getLoginStatus() == AuthManager.LoginState.LOGGED_IN) {
                        true -> shortcutList
                        false -> restrictedShortcuts
                    }
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Collects every auth state, without the duplicate filter used in onCreate, into a
     * RefreshTokenCollector given this Application and the launching coroutine's scope.
     */
    private fun launchInitialization() {
        coroutineScope.launch(Dispatchers.IO) {
            loginManager.ciamAuthManager.getAuthState().collect(RefreshTokenCollector(this@VirginApp, this))
        }
    }

    /**
     * Pairs the event name and message that handleInvalidLogin() logs when it clears user data.
     */
    private enum class UserDataEvent(val eventName: String, val successMessage: String) {
        CLEAR_USER_DATA("ClearUserData", "Invalid user data state corrected")
    }
}
