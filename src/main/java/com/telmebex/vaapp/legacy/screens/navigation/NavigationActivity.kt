/*
 * Routes intents that reach the app's tabbed main screen to a tab, a web page, another activity or
 * an analytics event, and keeps the bottom navigation bar, its badges and the login prompts in
 * step with view-model and auth state. onCreate first wires the NavController to the bottom bar
 * and subscribes to the tab view model and the auth-state flow, and only then passes the launch
 * intent to handleIntent. onNewIntent sends later intents down the same path. Deep links are split
 * by URI host and path and end in navigateToPath, which either selects a bottom-bar item or starts
 * a booking, specials or flight-search flow. The fields deeplinkUri and pendingSearchArgs carry
 * data from handleIntent into navigateToPath and navigateToSpecials, so they are written before
 * those run.
 */
package com.telmebex.vaapp.legacy.screens.navigation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsIntent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import androidx.navigation.ui.setupWithNavController
import com.raltevo.android.vhbuildertools.tealium.TealiumTracker.trackAction
import com.raltevo.android.vhbuildertools.tealium.TealiumTracker.trackState
import com.raltevo.android.vhbuildertools.authlink.AuthLinkViewModel
import com.raltevo.android.vhbuildertools.bagtrackinggate.BagTrackingGate
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.bindings.ActivityLauncher
import com.raltevo.android.vhbuildertools.bindings.appendAdobeParams
import com.raltevo.android.vhbuildertools.bindings.createDialogBuilder
import com.raltevo.android.vhbuildertools.bindings.createGenericErrorDialog
import com.raltevo.android.vhbuildertools.bindings.createMessageDialog
import com.raltevo.android.vhbuildertools.bindings.createSettingsDialog
import com.raltevo.android.vhbuildertools.bindings.nullIfEmpty
import com.raltevo.android.vhbuildertools.bindings.parseUri
import com.raltevo.android.vhbuildertools.bindings.startWebPage
import com.raltevo.android.vhbuildertools.strings.ColorIds
import com.raltevo.android.vhbuildertools.config.FeatureToggle
import com.raltevo.android.vhbuildertools.databinding.NavigationActivityBinding
import com.raltevo.android.vhbuildertools.featuretoggles.FeatureToggleService
import com.raltevo.android.vhbuildertools.utils.sha256
import com.raltevo.android.vhbuildertools.authentication.AuthResult
import com.raltevo.android.vhbuildertools.mapping.addCctp
import com.raltevo.android.vhbuildertools.profilestore.ProfilePreferences
import com.raltevo.android.vhbuildertools.flightreadiness.FlightReadinessToolManager
import com.raltevo.android.vhbuildertools.res.AnimIds
import com.raltevo.android.vhbuildertools.res.Ids
import com.raltevo.android.vhbuildertools.injection.LayoutIds
import com.raltevo.android.vhbuildertools.res.StringIds
import com.raltevo.android.vhbuildertools.flightcard3.Resource
import com.raltevo.android.vhbuildertools.tracking.AnalyticsScreen
import com.raltevo.android.vhbuildertools.analytics3.SdkAction
import com.raltevo.android.vhbuildertools.analytics3.TrackingEvent
import com.raltevo.android.vhbuildertools.fare.SpecialsLocationInfo
import com.raltevo.android.vhbuildertools.metadata.AppMetadata
import com.raltevo.android.vhbuildertools.flightfilter.toBundle
import com.raltevo.android.vhbuildertools.bagnotification.BaggageNotificationParser
import com.raltevo.android.vhbuildertools.bagnotification.NotificationActions
import com.raltevo.android.vhbuildertools.bagnotification.TabBarViewModel
import com.raltevo.android.vhbuildertools.tabs.TabDestination
import com.raltevo.android.vhbuildertools.tracking2.AnalyticsEvent
import com.raltevo.android.vhbuildertools.tracking2.TrackingKey
import com.raltevo.android.vhbuildertools.tracking2.TrackingScreen
import com.google.android.material.badge.BadgeDrawable
import com.telmebex.vaapp.legacy.screens.boardingPass.BoardingPassesActivity
import com.telmebex.vaapp.legacy.screens.specials.SearchFragment
import com.telmebex.vaapp.screen.home.HomeView
import com.telmebex.vaapp.screen.nativeBagTracking.NativeBagTrackingActivity
import com.telmebex.vaapp.screen.nativeFlightSearch.NativeFlightSearchActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.time.ZonedDateTime

/**
 * The overrides showWarning, dismiss and showContinue are the session prompts that the auth-state
 * collector in observeLoginState calls. They share the loginDialog slot, and the deep-link prompts
 * share deeplinkDialog.
 */
class NavigationActivity : NavigationActivityBase(), NotificationActions {
    /**
     * These are the targets navigateToPath handles. HOME, TRIPS, NFS_NAV and MORE only select a
     * bottom-bar item. SPECIALS, BOOK and NFS run their own flows, and NFS also needs deeplinkUri
     * to be set.
     */
    enum class NavPath {
        HOME,
        TRIPS,
        SPECIALS,
        MORE,
        BOOK,
        NFS,
        NFS_NAV,
    }

    /**
     * Supplies the feature flag, the badge map, load state and tab bookkeeping. Because it is
     * obtained through viewModels(), it outlives configuration changes of this activity.
     */
    private val navigationViewModel: TabBarViewModel by viewModels()
    /**
     * Launches the web booking flows used by handleAppLink and by the BOOK path.
     */
    private val bookingViewModel: AuthLinkViewModel by viewModels()

    private lateinit var navController: NavController
    private lateinit var binding: NavigationActivityBinding

    /**
     * These lateinit fields must be assigned before any code that reads them runs. Reading one
     * earlier throws UninitializedPropertyAccessException. In this class, flightReadinessToolUtil,
     * featureToggleService and profileStatus are the ones that are read.
     */
    lateinit var bagTrackingGate: BagTrackingGate
    lateinit var customTabsIntent: CustomTabsIntent
    lateinit var appServices: AppMetadata
    lateinit var featureToggleService: FeatureToggleService
    lateinit var flightReadinessToolUtil: FlightReadinessToolManager
    lateinit var profileStatus: ProfilePreferences.StatusPreferences

    /**
     * Holds the data of the latest intent passed to handleIntent and is overwritten each time,
     * with null when the intent has none. trackDeeplinkParams and the NFS branch of navigateToPath
     * read this field rather than taking a parameter.
     */
    private var deeplinkUri: Uri? = null
    private var backNavigationCode: Int = 0
    /**
     * A one-shot handoff. The /specials deep link sets it, and navigateToSpecials reads it and
     * clears it. A later specials navigation without a deep link therefore gets the empty default
     * arguments.
     */
    private var pendingSearchArgs: Bundle? = null

    /**
     * Holds whichever session prompt is showing, so the next prompt can close it first through
     * dismissLoginDialog.
     */
    private var loginDialog: AlertDialog? = null
    private var deeplinkDialog: AlertDialog? = null

    /**
     * Runs on every destination change, whether it comes from a bottom-bar tap, navigateToPath or
     * a back-stack pop.
     */
    private val destinationChangedListener = NavController.OnDestinationChangedListener { _, destination, _ ->
        selectTabById(destination.id)
        refreshOnBookingDestination(destination.id)
    }

    /**
     * Registered as a field initializer because registerForActivityResult has to be called before
     * the activity is started. Both deep-link dialogs hand it to loginManager.launchLogin, and its
     * result reaches onLoginActivityResult, which resumes the deep link.
     */
    private val logoutLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onLoginActivityResult
    )

    private val loginStateObserver = Observer<Boolean> { onLogoutComplete(it) }
    private val resultObserver = Observer<Resource<*>> { showResourceErrorDialog(it) }
    private val unitObserver = Observer<Unit> { showLogoutInfoDialog(it) }
    /**
     * Receives a map from flag name to on/off from newTabBadges and turns it into tab badges.
     */
    private val featureObserver: (Map<String, Boolean>) -> Unit = { onFeatureFlagsChanged(it) }

    companion object {}

    /**
     * Runs on Dispatchers.Default: it updates the login manager's CIAM flag, waits, then refreshes
     * the NFS tab. observeLoginState calls it as the continue action of an authentication error.
     */
    private fun runDelayedNavigationSync() {
        lifecycleScope.launch(Dispatchers.Default) {
            loginManager.setUsingCiam(loginManager.isCiamFeatureEnabled())
            // Waits 3000 ms before isFeatureEnabled is read again below.
            delay(3000L)

            // Menu items are views, so the visibility change switches back to the main thread.
            withContext(Dispatchers.Main) {
                setNfsMenuVisible(navigationViewModel.isFeatureEnabled)
            }
        }
    }

    /**
     * Ids that match no TabDestination, such as non-tab destinations, are ignored. For a tab, the
     * view model records the visit together with the currently selected index, and then the tab's
     * badge is hidden. Opening a tab therefore clears a badge that onFeatureFlagsChanged had
     * turned on.
     */
    private fun selectTabById(tabId: Int) {
        TabDestination.findById(tabId)?.let { tab ->
            navigationViewModel.markTabVisited(tab, navigationViewModel.selectedTabIndex)
            setTabBadgeVisible(tab, false)
        }
    }

    /**
     * Only the NFS destination triggers the booking action tracking; other destinations do nothing
     * here.
     */
    private fun refreshOnBookingDestination(destinationId: Int) {
        if (destinationId == Ids.navigationNfs) {
            navigationViewModel.trackBookAction()
        }
    }

    /**
     * getOrCreateBadge creates the badge on the first call. The colour and gravity are applied
     * again on every call, so a newly created badge gets the same look as an existing one.
     */
    private fun setTabBadgeVisible(tab: TabDestination, isVisible: Boolean) {
        binding.navigation.getOrCreateBadge(tab.tabId).apply {
            this.isVisible = isVisible
            backgroundColor = getColor(ColorIds.badgeBackground)
            this.badgeGravity = BadgeDrawable.TOP_END
        }
    }

    private fun setNfsMenuVisible(isNFSEnabled: Boolean) {
        // Hides or shows the NFS bottom-bar item. It is called once in onCreate and again after
        // the delayed sync.
        binding.navigation.menu.findItem(Ids.navigationNfs).isVisible = isNFSEnabled
    }

    /**
     * Whatever the base class delivers to loadingObserver ends in onLogoutComplete.
     */
    override val loadingObserver: Observer<Boolean> get() = loginStateObserver

    /**
     * Clears the field after dismissing, so a second call, or a call with no dialog showing, does
     * nothing.
     */
    fun dismissLoginDialog() {
        loginDialog?.dismiss()
        loginDialog = null
    }

    fun dismissDeeplinkDialog() {
        deeplinkDialog?.dismiss()
        deeplinkDialog = null
    }

    /**
     * Pops every destination above home and keeps home itself (inclusive = false). The boolean
     * argument is not read.
     */
    private fun onLogoutComplete(isCompleted: Boolean) {
        AppLogger.debug(NavigationActivity::class.java.simpleName, "logoutComplete== Data cleared")
        navController.popBackStack(Ids.navigationHome, false)
    }

    private fun showLogoutInfoDialog(ignored: Unit) {
        createSettingsDialog().show()
    }

    /**
     * Only ERROR resources open the generic error dialog; loading and success states are ignored.
     */
    private fun showResourceErrorDialog(resource: Resource<*>) {
        if (resource.status == Resource.Status.ERROR) {
            createGenericErrorDialog().show()
        }
    }

    /**
     * Each entry whose name matches a tab shows or hides that tab's badge according to its value.
     * Entries with no matching tab are skipped. For example, a map with one tab name set to true
     * and one unknown name shows a single badge.
     */
    private fun onFeatureFlagsChanged(feature: Map<String, Boolean>) {
        for ((flag, enabled) in feature) {
            TabDestination.findByName(flag)?.let { tab ->
                setTabBadgeVisible(tab, enabled)
            }
        }
    }

    /**
     * Returns the first child fragment of the nav host, which is the fragment on screen. It
     * returns null when the host or its children are missing.
     */
    private fun getCurrentFragment(): Fragment? {
        val hostFragment = supportFragmentManager.findFragmentById(binding.navigationContainer.id)
        return hostFragment?.childFragmentManager?.fragments?.firstOrNull()
    }

    // Values from the activity's current intent win; otherwise they are cut out of the raw query of the given uri.
    private fun buildSearchArguments(uri: Uri): Bundle {
        // Example: with no intent value and the query originName=Foo&x=1, substringAfter gives
        // Foo&x=1 and substringBefore gives Foo. When originName= is absent, the empty fallback
        // gives an empty string, not null.
        val originName = intent.data?.getQueryParameter("originName") ?: uri.query?.substringAfter("originName=", "")?.substringBefore("&")
        val destinationName = intent.data?.getQueryParameter("destinationName") ?: uri.query?.substringAfter("destinationName=", "")?.substringBefore("&")
        val originCode = intent.data?.getQueryParameter("originCode") ?: uri.query?.substringAfter("originCode=", "")?.substringBefore("&")
        val destinationCode = intent.data?.getQueryParameter("destinationCode") ?: uri.query?.substringAfter("destinationCode=", "")?.substringBefore("&")
        // cabin and coupon are read only from the intent's data, never from the uri argument, and
        // are split on the pipe character, so a|b gives [a, b]. A missing cabin stays null, while
        // a missing coupon becomes an empty list.
        val cabin: ArrayList<String>? = intent.data?.getQueryParameter("cabin")?.split("|")?.let { ArrayList(it) }
        val coupon: ArrayList<String> = arrayListOf<String>().apply {
            intent.data?.getQueryParameter("a.launch.campaign.content")?.split("|")?.let { addAll(it) }
        }

        // Missing codes or names become empty strings, so the location objects are always built.
        val origin = SpecialsLocationInfo(originCode ?: "", originName ?: "")
        val dest = SpecialsLocationInfo(destinationCode ?: "", destinationName ?: "")

        val args = toBundle(
            origin,
            dest,
            null,
            cabin,
            coupon,
            null,
            null,
        )

        return args
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // enableEdgeToEdge is called before super.onCreate, which is the order the androidx helper
        // is set up for.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // The binding has to exist before the bottom bar and the nav host are looked up below.
        binding = DataBindingUtil.setContentView(this, LayoutIds.activityNavigation)

        val tabsViewModel = navigationViewModel
        tabsViewModel.refreshDevelopmentFlags()
        
        // The cast throws ClassCastException if the fragment in that container is not a
        // NavHostFragment.
        val hostFragment = supportFragmentManager.findFragmentById(Ids.navHostFragment) as NavHostFragment
        navController = hostFragment.navController
        
        val bottomNavView = binding.navigation
        // After this call, selecting a bottom-bar item navigates. navigateToPath relies on that
        // when it sets selectedItemId.
        bottomNavView.setupWithNavController(navController)
        navController.addOnDestinationChangedListener(destinationChangedListener)
        
        // The three subscriptions are tied to this activity's lifecycle, so they stop when it is
        // destroyed.
        tabsViewModel.loadState.observe(this, resultObserver)
        tabsViewModel.refreshEvents.observe(this, unitObserver)
        tabsViewModel.newTabBadges.observe(this, featureObserver)
        
        // Sets the NFS tab from the flag's current value. runDelayedNavigationSync may change it
        // later.
        setNfsMenuVisible(tabsViewModel.isFeatureEnabled)
        
        // Runs after binding and navController are set, because deep links can navigate right
        // away.
        handleIntent(intent)
        observeLoginState()
        handleLogoutDeeplink(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe call means nothing happens when the auth manager holds no disposable.
        authManager.disposable?.dispose()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent comes before handleIntent because buildSearchArguments and
        // trackNavigationEvent read the activity's intent property, not the parameter.
        setIntent(intent)
        handleIntent(intent)
    }

    @SuppressLint("CheckResult")
    private fun observeLoginState() {
        lifecycleScope.launch {
            loginManager.ciamAuthManager.getAuthState().collect { state ->
                when (state) {
                    is AuthResult.AuthenticationError -> showWarning {
                        runDelayedNavigationSync()
                    }
                    is AuthResult.GenericError -> dismiss()
                    is AuthResult.AuthenticationExpired -> showContinue {}
                    else -> {}
                }
            }
        }
    }

    /**
     * Starts the native flight search and passes the raw link under the extra deeplinkOriginUrl.
     */
    private fun openNativeFlightSearch(url: String) {
        ActivityLauncher.startActivity(
            this,
            NativeFlightSearchActivity::class.java,
            "deeplinkOriginUrl" to url,
        )
    }

    /**
     * This is the web fallback for flight-search links. It tracks the app-link action, then starts
     * a booking page built from the link's icmpid, cmpid and sourceapp values and tagged through
     * addCctp.
     */
    private fun handleAppLink(deeplinkUrl: String) {
        analyticsManager.trackAction(
            state = AnalyticsScreen.LANDING_SCREEN,
            action = AnalyticsEvent.APP_LINK_NFS
        )

        // Percent-decoding the whole string before parsing turns encoded separators back into real
        // ones, so the three values can be read as query parameters. A missing value is passed on
        // as null.
        val decodedUrl = Uri.decode(deeplinkUrl)
        val finalDeeplinkUri = decodedUrl.parseUri()

        bookingViewModel.launch(
            getString(StringIds.bookTitle),
            config.buildFlightBookingUri(
                finalDeeplinkUri.getQueryParameter("icmpid"),
                finalDeeplinkUri.getQueryParameter("cmpid"),
                finalDeeplinkUri.getQueryParameter("sourceapp"),
            ).addCctp(
                "book",
                "flights",
                "bookFlights",
            ),
        )
    }

    /**
     * Does nothing when no deep link was stored. Otherwise every query key becomes an analytics
     * parameter. Example: ?cmpid=A&foo=1 gives campaign.campaignId=A and qp.foo=1.
     */
    private fun trackDeeplinkParams() {
        val currentUri = deeplinkUri ?: return
        val decoded = Uri.decode(currentUri.toString())
        val parsed = decoded.parseUri()

        // queryParameterNames collapses repeated keys, and getQueryParameter returns the first
        // value of a key, so only that value is sent. A key with no value is sent as an empty
        // string.
        val parameters = parsed.queryParameterNames
            .map { key ->
                val value = parsed.getQueryParameter(key).orEmpty()
                val formattedKey = when (key) {
                    "cmpid" -> "campaign.campaignId"
                    "icmpid" -> "campaign.internalCampaignId"
                    else -> "qp.$key"
                }
                formattedKey to value
            }
            .toMap()

        analyticsManager.onEvent(TrackingEvent.SdkEvent(SdkAction.AddAdditionalParameters(parameters)))
    }

    /**
     * Deep-link data takes precedence: when the intent has data, none of the extras branches below
     * are checked. Without data, at most one extras branch runs, checked in the order written.
     */
    private fun handleIntent(intent: Intent) {
        handleLogoutDeeplink(intent)
        AppLogger.debug(NavigationActivity::class.java.simpleName, "===== analytics intent data ${intent.data}")
        
        // Stored first, because trackDeeplinkParams and navigateToPath read the field.
        deeplinkUri = intent.data
        val uri = intent.data
        if (uri != null) {
            trackDeeplinkParams()
            // A host other than these three gets tracking only and no navigation.
            when (uri.host) {
                "departure" -> {
                    handleDepartureDeeplink(uri)
                    return
                }
                "shortcut" -> {
                    handleShortcutDeeplink(uri)
                    return
                }
                "navigation" -> {
                    handleNavigationDeeplink(uri)
                    return
                }
            }
        } else if (intent.hasExtra("KEY_FRT_RATE_MY_FLIGHT")) {
            // A link that cannot be parsed shows the link error dialog instead of a web page. The
            // notification call and the LANDED tracking run in both cases.
            val url = intent.getStringExtra("KEY_FRT_RATE_MY_FLIGHT")
            val decoded = url?.parseUri()
            if (decoded != null) {
                decoded.appendAdobeParams(shouldDoubleEncode = false) { resolved ->
                    startWebPage(this, resolved, "", 0, "", "", false)
                }
            } else {
                createMessageDialog(getString(StringIds.linkErrorMessage)).show()
            }

            flightReadinessToolUtil.scheduleCancelNotification(
                applicationContext,
                FlightReadinessToolManager.NotificationWorkType.IMMEDIATE,
                0L,
            )
            flightReadinessToolUtil.trackAnalytics(analyticsManager, AnalyticsEvent.LANDED)
        } else if (intent.hasExtra("KEY_FRT_CHECK_IN")) {
            // Missing extras fall back to the current time, the Australia/Brisbane zone and zero
            // close minutes before the open check runs.
            val bundle = intent.extras ?: Bundle()
            val scheduledDeparture = intent.getStringExtra("KEY_DEPARTURE_SCHEDULE_TIME") ?: ZonedDateTime.now().toString()
            val departureTimezone = intent.getStringExtra("KEY_DEPARTURE_TIMEZONE") ?: "Australia/Brisbane"
            val checkInCloseMinutes = intent.getIntExtra("KEY_ONLINE_CHECKIN_CLOSE_MINUTES", 0)
            // The link is built only when check-in is open. A null link shows the link error
            // dialog.
            if (flightReadinessToolUtil.isOnlineCheckInOpen(scheduledDeparture, departureTimezone, checkInCloseMinutes)) {
                val link = config
                    .buildCheckInUri(
                        intent.getStringExtra("KEY_FRT_PNR").orEmpty(),
                        intent.getStringExtra("KEY_FRT_LAST_NAME").orEmpty(),
                        intent.getStringExtra("KEY_FRT_DEPARTURE_PORT_CODE").orEmpty(),
                        TrackingKey.KEY_FRT_NOTIFICATION_EVENT,
                        intent.getStringExtra("KEY_FRT_SCREEN_ID") ?: "dashboard",
                    )

                if (link != null) {
                    link.appendAdobeParams(shouldDoubleEncode = false) { resolved ->
                        startWebPage(this, resolved, "", 0, "", "", false)
                    }
                } else {
                    createMessageDialog(getString(StringIds.linkErrorMessage)).show()
                }

                val checkInStatus = bundle.getString("KEY_FRT_CHECK_IN", "")
                // DELAYED takes precedence. For example, a delayed flight that is partly checked
                // in is tracked as DELAYED, not as PARTIAL_CHECK_IN.
                val event = when {
                    bundle.getString("status", "") == "DELAYED" -> AnalyticsEvent.DELAYED
                    checkInStatus == "PARTIALLY_CHECKED_IN" -> AnalyticsEvent.PARTIAL_CHECK_IN
                    else -> AnalyticsEvent.ONLINE_CHECK_IN
                }
                flightReadinessToolUtil.trackAnalytics(analyticsManager, event)
            } else if (bundle.getString("KEY_FRT_CHECK_IN", "") == "NOT_CHECKED_IN") {
                flightReadinessToolUtil.trackAnalytics(analyticsManager, AnalyticsEvent.AIR_PORT_CHECK_IN)
            }
        } else if (intent.hasExtra("KEY_FRT_BOARDING_PASS")) {
            // Opens the boarding passes screen with the record locator and trip id, and a count of
            // 1 when no count extra is present.
            val bundle = intent.extras ?: Bundle()
            val boardingPassIntent = Intent(this, BoardingPassesActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putString("recordLocator", intent.getStringExtra("KEY_FRT_PNR"))
                    putString("flightId", intent.getStringExtra("KEY_FRT_TRIP_ID"))
                    putInt(
                        "boardingPassCount",
                        intent.getIntExtra("KEY_FRT_BOARDING_PASS_COUNT", 1),
                    )
                })
            }
            startActivity(boardingPassIntent)

            val status = bundle.getString("status", "")
            val isBoardingOpen = intent.getBooleanExtra("KEY_FRT_BOARDING_OPEN", false)
            // DELAYED beats boarding open, and CHECKED_IN is the fallback when neither applies.
            val event = when {
                status == "DELAYED" -> AnalyticsEvent.DELAYED
                isBoardingOpen -> AnalyticsEvent.BOARDING
                else -> AnalyticsEvent.CHECKED_IN
            }
            flightReadinessToolUtil.trackAnalytics(analyticsManager, event)
        } else if (intent.hasExtra("KEY_FRT_FLIGHT_STATUS")) {
            // A missing status is passed on as an empty string.
            val flightStatus = intent.getStringExtra("KEY_FRT_FLIGHT_STATUS") ?: ""
            flightReadinessToolUtil.trackFlightStatus(analyticsManager, flightStatus)
        } else if (intent.hasExtra("BACK_NAVIGATION")) {
            // Stores the extra's value, or 0 when it cannot be read as an int.
            backNavigationCode = intent.getIntExtra("BACK_NAVIGATION", 0)
        } else if (intent.getBooleanExtra("loginHasExpiredAlertShould", false)) {
            showContinue {}
        } else if (intent.hasExtra("BAGGAGE_EVENT")) {
            val passengerPnr = intent.getStringExtra("PASSENGER_BAGGAGE_PNR").toString()
            val passengerSurname = intent.getStringExtra("PASSENGER_BAGGAGE_NAME").toString()
            val arrivingPort = intent.getStringExtra("BAGGAGE_ARRIVING_PORT").toString()
            val departingPort = intent.getStringExtra("BAGGAGE_DEPARTING_PORT").toString()
            // When the parser returns null, no analytics are sent, but bag tracking still opens
            // with the four values read above.
            val v3Source = BaggageNotificationParser.parseIntent(intent)
            v3Source?.let {
                analyticsManager.trackAction(
                    state = it.screenId,
                    action = it.actionId,
                    additionalData = HashMap<String, String?>(it.contextData),
                )
            }
            openBagTracking(passengerPnr, passengerSurname, arrivingPort, departingPort)
        } else if (intent.hasExtra("INFO_PAGE_URL")) {
            // The tracking call and the web page both run only when the extra holds a non-null
            // string.
            intent.getStringExtra("INFO_PAGE_URL")?.let {
                it.parseUri().let { link ->
                    analyticsManager.trackAction(
                        state = TrackingScreen.NOTIFICATION,
                        action = AnalyticsEvent.NOTIFIATION_PORT_ANNOUNCEMENT,
                    )
                    link.appendAdobeParams(shouldDoubleEncode = false) { resolved ->
                        startWebPage(this, resolved, "", 0, "", "", false)
                    }
                }
            }
        }
    }

    /**
     * Chooses between the two flight-search routes: with the feature off, the web booking page;
     * with it on, the native screen. The work runs on a new Main-thread scope that is not tied to
     * this activity's lifecycle.
     */
    private fun handleDeeplink(deeplinkUrl: String) {
        CoroutineScope(Dispatchers.Main).launch {
            if (!navigationViewModel.isFeatureEnabled) {
                handleAppLink(deeplinkUrl)
            } else {
                openNativeFlightSearch(deeplinkUrl)
            }
        }
    }

    /**
     * The match is exact string equality, so the same link with an extra query or a trailing slash
     * does not log out. The logout here uses the default empty continuation.
     */
    private fun handleLogoutDeeplink(intent: Intent?) {
        val uri = intent?.data?.toString().orEmpty()
        if (uri == "com.example.app://session/logout") {
            logoutThen()
        }
    }

    /**
     * Only /check-in/dashboard is handled, and only when the fragment on screen is a HomeView.
     * Otherwise nothing happens.
     */
    private fun handleDepartureDeeplink(uri: Uri) {
        when (uri.path) {
            "/check-in/dashboard" -> {
                val fragment = getCurrentFragment()
                (fragment as? HomeView)?.onCheckInCompleted()
            }
        }
    }

    /**
     * Each known path is tracked as a shortcut action before navigating. An unknown path goes to
     * home without tracking.
     */
    private fun handleShortcutDeeplink(uri: Uri) {
        when (uri.path) {
            "/trips" -> {
                analyticsManager.trackAction(
                    state = TrackingScreen.SHORTCUT,
                    action = AnalyticsEvent.SHORTCUT_TRIPS,
                )
                navigateToPath(NavPath.TRIPS)
            }
            "/book" -> {
                analyticsManager.trackAction(
                    state = TrackingScreen.SHORTCUT,
                    action = AnalyticsEvent.SHORTCUT_BOOK_FLIGHT,
                )
                navigateToPath(NavPath.BOOK)
            }
            "/specials" -> {
                analyticsManager.trackAction(
                    state = TrackingScreen.SHORTCUT,
                    action = AnalyticsEvent.SHORTCUT_SPECIALS,
                )
                navigateToPath(NavPath.SPECIALS)
            }
            else -> navigateToPath(NavPath.HOME)
        }
    }

    /**
     * The current fragment is captured before any navigation, so it is the screen that was showing
     * when the link arrived.
     */
    private fun handleNavigationDeeplink(uri: Uri) {
        val fragment = getCurrentFragment()
        when (uri.path) {
            "/specials" -> {
                val path = NavPath.SPECIALS
                trackNavigationEvent(path, intent)
                
                val bundle = buildSearchArguments(uri)
                // A SearchFragment that is already showing gets the search directly as well.
                if (fragment is SearchFragment) {
                    fragment.submitSearch(bundle)
                }
                // navigateToPath replaces a shown SearchFragment too; the fragment it shows takes this search
                pendingSearchArgs = bundle
                navigateToPath(path)
            }
            "/nftNavBar" -> navigateToPath(NavPath.NFS_NAV)
            "/trips" -> {
                val path = NavPath.TRIPS
                trackNavigationEvent(path, intent)
                navigateToPath(path)
            }
            "/flightsearch" -> navigateToPath(NavPath.NFS)
            else -> {
                val path = NavPath.HOME
                trackNavigationEvent(path, intent)
                navigateToPath(path)
            }
        }
    }

    /**
     * NFS and NFS_NAV map to the same tracking screen.
     */
    private fun trackNavigationEvent(path: NavPath, intent: Intent) {
        val screen = when (path) {
            NavPath.HOME -> TrackingScreen.HOME_VIEW
            NavPath.TRIPS -> TrackingScreen.TRIPS_LIST
            NavPath.SPECIALS -> TrackingScreen.SPECIALS
            NavPath.MORE -> TrackingScreen.MORE
            NavPath.BOOK -> TrackingScreen.BOOK
            NavPath.NFS, NavPath.NFS_NAV -> TrackingScreen.NATIVE_FLIGHT_SEARCH
        }
        
        // saveCampaignFromIntent is called for every path. The state is tracked only when the
        // campaign id it returns is non-empty, and it is sent under both cmpid and
        // campaign.campaignId.
        val cmpid = config.saveCampaignFromIntent(intent).nullIfEmpty()
        if (cmpid != null) {
            analyticsManager.trackState(
                screen,
                hashMapOf(
                    "cmpid" to cmpid,
                    "campaign.campaignId" to cmpid,
                ),
            )
        }
    }

    /**
     * HOME, TRIPS, NFS_NAV and MORE only change the bottom-bar selection. The actual navigation
     * then comes from setupWithNavController, and the destination listener runs.
     */
    private fun navigateToPath(path: NavPath) {
        when (path) {
            NavPath.HOME -> binding.navigation.selectedItemId = Ids.navigationHome
            NavPath.TRIPS -> binding.navigation.selectedItemId = Ids.navigationTrips
            NavPath.SPECIALS -> navigateToSpecials()
            NavPath.NFS_NAV -> binding.navigation.selectedItemId = Ids.navigationNfs
            NavPath.MORE -> binding.navigation.selectedItemId = Ids.navigationMore
            NavPath.BOOK -> {
                bookingViewModel.launchWithCallback(
                    getString(StringIds.bookTitle),
                    config.buildFlightBookingUri(),
                    ::onBookFlightsResult,
                )
            }
            // Returns silently when no deep link is stored.
            NavPath.NFS -> {
                val uri = deeplinkUri ?: return

                // Without a hashedvffID parameter, the link opens at once with no login check.
                val scannedId = uri.getQueryParameter("hashedvffID")
                if (scannedId == null) {
                    handleDeeplink(uri.toString())
                    return
                }
                // When logged in, the stored velocityNumber is hashed and compared with the link's
                // value. A match continues the link. A mismatch, including a null number whose
                // hash is null, offers to switch account. When logged out, a login prompt is
                // offered.
                if (loginManager.isCiamLoggedIn()) {
                    val currentDetails = profileStatus.velocityNumber
                    val currentId = currentDetails?.sha256()
                    if (scannedId == currentId) {
                        handleDeeplinkLogin(uri.toString())
                        return
                    }
                    showDeeplinkLoginDialog(uri.toString())
                } else {
                    showDeeplinkConfirmDialog(uri.toString())
                }
            }
        }
    }

    /**
     * The result status is not checked. Null data passes a null Uri and an empty string on to
     * startWebPage.
     */
    private fun onBookFlightsResult(it: Resource<Pair<String, Uri>>) {
        val queryUri = it.data
        startWebPage(
            this,
            queryUri?.second,
            queryUri?.first.orEmpty(),
            Ids.navigationBook,
            resources.getString(StringIds.webViewTitle),
            resources.getString(StringIds.webViewMessage),
            false,
        )
    }

    /**
     * Shown when the link belongs to a different member. Positive logs out and, once logout
     * succeeds, launches login carrying the link, which onLoginActivityResult resumes. Negative
     * continues the link under the current account.
     */
    fun showDeeplinkLoginDialog(deeplinkUrl: String) {
        deeplinkDialog = createDialogBuilder().setMessage(StringIds.switchAccountMessage)
            .setPositiveButton(StringIds.logOutAndContinue) { _, _ ->
                logoutThen {
                    loginManager.launchLogin(
                        context = this,
                        launcher = logoutLauncher,
                        deeplinkUrl = deeplinkUrl,
                    )
                    overridePendingTransition(AnimIds.slideUp, AnimIds.hold)
                    dismissDeeplinkDialog()
                }
            }.setNegativeButton(StringIds.notNow) { _, _ ->
                handleDeeplink(deeplinkUrl)
                dismissDeeplinkDialog()
            }.show()

        // The buttons exist only after show(). Setting transformationMethod to null shows the
        // labels as written instead of in the default all-caps style.
        deeplinkDialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.apply {
            transformationMethod = null
        }
        deeplinkDialog?.getButton(AlertDialog.BUTTON_NEGATIVE)?.apply {
            transformationMethod = null
        }
    }

    /**
     * Shown when no one is logged in. Positive launches login carrying the link, and Negative
     * opens the link without logging in.
     */
    fun showDeeplinkConfirmDialog(deeplinkUrl: String) {
        deeplinkDialog = createDialogBuilder().setMessage(StringIds.loginRequiredMessage)
            .setPositiveButton(StringIds.logIn) { _, _ ->
                loginManager.launchLogin(
                    context = this,
                    launcher = logoutLauncher,
                    deeplinkUrl = deeplinkUrl,
                )
                // Applied right after launching login, so the login screen slides up over this
                // one.
                overridePendingTransition(AnimIds.slideUp, AnimIds.hold)
                dismissDeeplinkDialog()
            }.setNegativeButton(StringIds.notNow) { _, _ ->
                handleDeeplink(deeplinkUrl)
                dismissDeeplinkDialog()
            }.show()

        deeplinkDialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.apply {
            transformationMethod = null
        }
        deeplinkDialog?.getButton(AlertDialog.BUTTON_NEGATIVE)?.apply {
            transformationMethod = null
        }
    }

    /**
     * Acts only when logged in; when logged out, the callback never runs. If the hide-login toggle
     * is on, the callback runs with no prompt. Otherwise any earlier prompt is closed and a
     * session-expiring dialog offers login or continue.
     */
    override fun showWarning(continueCallback: () -> Unit) {
        if (loginManager.isCiamLoggedIn()) {
            if (!featureToggleService.isEnabled(FeatureToggle.HIDE_LOGIN_ENTRY_POINTS.toggleKey)) {
                dismissLoginDialog()
                analyticsManager.trackState(TrackingScreen.LOGIN_REFRESH_TOKEN_EXPIRED)
                loginDialog = createDialogBuilder().setMessage(StringIds.sessionExpiringMessage).setPositiveButton(StringIds.loginLabel) { _, _ ->
                    analyticsManager.trackAction(
                        state = TrackingScreen.LOGIN_REFRESH_TOKEN_EXPIRED,
                        action = AnalyticsEvent.LOGIN_REFRESH_TOKEN_EXPIRED_LOGIN_ACTION,
                    )
                    loginManager.openLoginScreen(this)
                    overridePendingTransition(AnimIds.slideUp, AnimIds.hold)
                    dismissLoginDialog()
                }.setNegativeButton(StringIds.continueLabel) { _, _ ->
                    analyticsManager.trackAction(
                        state = TrackingScreen.LOGIN_REFRESH_TOKEN_EXPIRED,
                        action = AnalyticsEvent.LOGIN_REFRESH_TOKEN_EXPIRED_CONTINUE_ACTION,
                    )
                    continueCallback()
                    dismissLoginDialog()
                }.show()
            } else {
                continueCallback()
            }
        }
    }

    /**
     * The message dialog is stored in loginDialog, so a later prompt or dismissLoginDialog can
     * close it.
     */
    override fun dismiss() {
        dismissLoginDialog()
        analyticsManager.trackState(TrackingScreen.LOGIN_REFRESH_TOKEN_UNKNOWN_ERROR)
        loginDialog = createMessageDialog(getString(StringIds.sessionErrorMessage)).show()
    }

    /**
     * This mirrors showWarning but acts only when logged out. It shows the session-expired message
     * with the same login and continue choices, and uses the same toggle bypass.
     */
    override fun showContinue(continueCallback: () -> Unit) {
        if (!loginManager.isCiamLoggedIn()) {
            if (!featureToggleService.isEnabled(FeatureToggle.HIDE_LOGIN_ENTRY_POINTS.toggleKey)) {
                dismissLoginDialog()
                analyticsManager.trackState(TrackingScreen.LOGIN_REFRESH_TOKEN_EXPIRED)
                loginDialog = createDialogBuilder().setMessage(StringIds.sessionExpiredMessage).setPositiveButton(StringIds.loginLabel) { _, _ ->
                    analyticsManager.trackAction(
                        state = TrackingScreen.LOGIN_REFRESH_TOKEN_EXPIRED,
                        action = AnalyticsEvent.LOGIN_REFRESH_TOKEN_EXPIRED_LOGIN_ACTION,
                    )
                    loginManager.openLoginScreen(this)
                    overridePendingTransition(AnimIds.slideUp, AnimIds.hold)
                    dismissLoginDialog()
                }.setNegativeButton(StringIds.continueLabel) { _, _ ->
                    analyticsManager.trackAction(
                        state = TrackingScreen.LOGIN_REFRESH_TOKEN_EXPIRED,
                        action = AnalyticsEvent.LOGIN_REFRESH_TOKEN_EXPIRED_CONTINUE_ACTION,
                    )
                    continueCallback()
                    dismissLoginDialog()
                }.show()
            } else {
                continueCallback()
            }
        }
    }

    fun handleDeeplinkLogin(deeplinkUrl: String) {
        handleDeeplink(deeplinkUrl)
    }

    /**
     * Any result other than RESULT_OK is ignored. Otherwise the link stored under
     * DEEP_LINK_URL_LOGIN goes back through handleDeeplink.
     */
    private fun onLoginActivityResult(result: ActivityResult) {
        val isValidResult = result.resultCode == Activity.RESULT_OK
        if (isValidResult) {
            handleDeeplink(result.data?.getStringExtra("DEEP_LINK_URL_LOGIN").toString())
        }
    }

    private fun openBagTracking(
        pnr: String,
        lastName: String,
        arrivingPort: String,
        departingPort: String,
    ) {
        // The extras carry the passenger and both ports, with NOTIFICATION set to true.
        val intent = Intent(this, NativeBagTrackingActivity::class.java).apply {
            putExtra("PNR", pnr)
            putExtra("SURNAME", lastName)
            putExtra("ARRIVAL", arrivingPort)
            putExtra("DEPARTURE", departingPort)
            putExtra("NOTIFICATION", true)
        }
        startActivity(intent)
    }

    /**
     * Runs on Dispatchers.IO. User data is cleared whether or not the logout succeeds, but
     * continueCallback runs only on success, and it is invoked from inside this IO coroutine.
     */
    internal fun logoutThen(continueCallback: () -> Unit = {}) {
        lifecycleScope.launch(Dispatchers.IO) {
            // The toggle is read before the logout is awaited, and the same value is passed to
            // clearUserData on both outcomes.
            val hideLoginEntryPoint = baseFeatureToggleService.isEnabled(FeatureToggle.HIDE_LOGIN_ENTRY_POINTS.toggleKey)
            loginManager.awaitLoginStatus().fold({
                AppLogger.debug(CoroutineScope::class.java.simpleName, "Error during logout $it")
                clearUserData(hideLoginEntryPoint)
            }, {
                AppLogger.debug(CoroutineScope::class.java.simpleName, "Logout Success")
                clearUserData(hideLoginEntryPoint)
                continueCallback()
            })
        }
    }

    /**
     * Uses the pending deep-link arguments once and falls back to an all-null bundle.
     */
    private fun navigateToSpecials() {
        AppLogger.debug(NavigationActivity::class.java.simpleName, "Location+++" + pendingSearchArgs.toString())
        val searchArgs = pendingSearchArgs ?: toBundle(null, null, null, null, null, null, null)
        pendingSearchArgs = null

        // launchSingleTop stops a second Specials entry from being stacked on an existing one.
        // popUpTo(home) with saveState removes the destinations above home and keeps their saved
        // state for later.
        val navigateOptions = navOptions {
            launchSingleTop = true
            popUpTo(Ids.navigationHome) { saveState = true }
        }

        navController.navigate(Ids.navigationSpecials, searchArgs, navigateOptions)
    }
}
