/*
 * Builds the home screen's state as one StateFlow, uiState, by combining many flows, and routes
 * the screen's events to navigation, analytics tracking and the interactors. Private and internal
 * MutableStateFlows hold the values the screen can change: sheets, outage message, points,
 * permission card and refresh counters. A new value in any of them flows through the combine chain
 * into uiState. The refreshCount counter feeds both the upcoming and the recent flight card
 * pipelines, so incrementing it reloads both. Several flows start Eagerly and others only once
 * subscribed, so a StateFlow's initial value appears in uiState until its first real value.
 */
package com.telmebex.vaapp.screen.home

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Stable
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telmebex.vaapp.domain.services.nativeAuth.AuthManager
import com.raltevo.android.vhbuildertools.home.LoginState
import com.raltevo.android.vhbuildertools.home.UpcomingFlightCardUiState
import com.raltevo.android.vhbuildertools.home.RecentFlightCardUiState
import com.raltevo.android.vhbuildertools.home.HomeNotificationBannerModel
import com.raltevo.android.vhbuildertools.home.ComponentSet
import com.raltevo.android.vhbuildertools.home.BannerType
import com.raltevo.android.vhbuildertools.adobetarget2.PromoBanner
import com.raltevo.android.vhbuildertools.tracking2.AnalyticsEvent
import com.raltevo.android.vhbuildertools.tracking2.TrackingScreen
import com.raltevo.android.vhbuildertools.onboarding.OnboardingViewModel
import com.raltevo.android.vhbuildertools.onboarding.ScreenState
import com.raltevo.android.vhbuildertools.onboarding.OnboardingAction
import com.raltevo.android.vhbuildertools.journey3.JourneyMode
import com.raltevo.android.vhbuildertools.tiers.VelocityTier
import com.raltevo.android.vhbuildertools.flightdetails3.FlightData
import com.raltevo.android.vhbuildertools.flightdetails3.FlightCardDisplayModel
import com.raltevo.android.vhbuildertools.flightdetails3.FlightCardFlags
import com.raltevo.android.vhbuildertools.recentflight.RecentFlightThemeHolder
import com.raltevo.android.vhbuildertools.recentflight.ThemeVariant
import com.raltevo.android.vhbuildertools.recentflight.RecentFlightCardDisplayModel
import com.raltevo.android.vhbuildertools.Rd.HomeActions
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.raltevo.android.vhbuildertools.featuretogglemodels.FeatureFlag
import com.raltevo.android.vhbuildertools.uri.queryParametersToMap
import com.raltevo.android.vhbuildertools.permissions.PermissionCardEvent
import com.raltevo.android.vhbuildertools.permissions.PermissionCardState

/**
 * Opting in is needed because the pipelines below use flatMapLatest, mapLatest and
 * transformLatest, which kotlinx.coroutines marks as experimental.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class HomeViewModel(
    internal val analyticsManager: com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener,
    internal val homeViewRouter: com.raltevo.android.vhbuildertools.flightcard.NavigationLauncher,
    internal val interactor: ShareTripViewModel,
    internal val onboardingInteractor: OnboardingViewModel,
    internal val flightCardInteractor: com.raltevo.android.vhbuildertools.flightcard4.FlightCardDataSource,
    internal val recentFlightCardInteractor: com.raltevo.android.vhbuildertools.recentflightcard.RecentFlightCardSource,
    internal val mishandledBaggageInteractor: com.raltevo.android.vhbuildertools.mishandledbaggage2.MishandledBaggageViewModel,
    internal val remoteLogger: com.raltevo.android.vhbuildertools.logging.RemoteLogger,
    internal val featureFlagService: com.raltevo.android.vhbuildertools.featureflag.FeatureFlagService2,
    internal val loginManager: com.raltevo.android.vhbuildertools.login4.LoginManager,
) : ViewModel() {

    /**
     * Loyalty points shown in the logged-in header. setPastPoints widens its Int into this Long,
     * and the header flow resets it to 0 on logout.
     */
    internal val pastPoint: MutableStateFlow<Long> = MutableStateFlow(0L)

    /** Each new value fetches the countdown banner's content again. */
    private val countdownRefreshCount: MutableStateFlow<Int> = MutableStateFlow(0)

    /**
     * Only refreshPermissionCard writes this. It is combined into uiState last, so its value
     * replaces whatever permissionCard the other flows produced.
     */
    private val permissionCardState: MutableStateFlow<PermissionCardState> = MutableStateFlow(PermissionCardState.Hidden)

    /** The permission cards whose buttons the user has used; they are not shown again. */
    private val usedPermissionCards: MutableSet<String> = mutableSetOf()

    /**
     * flatMapLatest cancels the previous experiences flow on every new refresh count and starts a
     * fresh one. The value is null until HeaderExtractor maps the first result.
     */
    private val countDownBannerState: StateFlow<com.raltevo.android.vhbuildertools.banner2.CountDownBannerState?> =
        countdownRefreshCount
            .flatMapLatest { interactor.notificationBannerExperiences() }
            .mapLatest(HeaderExtractor())
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * Started Eagerly, so the header is computed as soon as the view model exists, and it reads
     * Loading until both sources have emitted. It runs again whenever the login/profile pair or
     * the points change.
     */
    private val homeHeaderViewState: StateFlow<LoginState> =
        combine(interactor.loginAndProfileFlow(), pastPoint) { pair, pastPoints ->
            val loginState = pair.component1()
            val profile = pair.component2()
            when (loginState) {
                // isFirstLaunch and shouldShowLoginBanner are read on every emission, not cached,
                // so each logout reflects the interactor's current answers.
                AuthManager.LoginState.LOGGED_OUT -> {
                    val loggedOut = LoginState.LoggedOut(isFirstLaunch(), shouldShowLoginBanner())
                    // Writing pastPoint from inside its own combine makes combine run once more
                    // when the points were non-zero. For example, with 1500 points it runs again
                    // with 0 and builds another LoggedOut. A later LOGGED_IN then shows 0 until
                    // setPastPoints is called again.
                    pastPoint.value = 0L
                    loggedOut
                }

                AuthManager.LoginState.LOGGED_IN -> {
                    val sequence: CharSequence? = profile?.name
                    // A logged-in profile whose name is null or empty falls back to the placeholder
                    // header LoginState.Loading, the same one shown while logging in.
                    if (profile != null && sequence != null && sequence.length != 0) {
                        // The header carries the profile and the latest points. For example,
                        // setPastPoints(1200) shows up here as 1200L.
                        LoginState.LoggedIn(profile, pastPoints)
                    } else {
                        LoginState.Loading
                    }
                }

                // A login in progress shows the same placeholder header as the initial value of
                // the stateIn below.
                AuthManager.LoginState.LOGGING_IN -> LoginState.Loading

                // An expired login looks the same as a logout in the header. Unlike LOGGED_OUT,
                // this branch leaves pastPoint as it is.
                AuthManager.LoginState.LOGIN_EXPIRED ->
                    LoginState.LoggedOut(isFirstLaunch(), shouldShowLoginBanner())
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, LoginState.Loading)

    val homeScreenState: MutableStateFlow<HomeScreenState> = MutableStateFlow(HomeScreenState.Loading)

    /**
     * Only checkHomeAction writes this, and only when the FlightReadinessTool flag is on.
     */
    val homeActionState: MutableStateFlow<HomeAction> = MutableStateFlow(HomeAction.Hidden)

    /**
     * Shared trigger for both flight card pipelines. Each new value restarts both of them, and
     * incrementRefreshCount is what bumps it.
     */
    internal val refreshCount: MutableStateFlow<Int> = MutableStateFlow(0)

    /**
     * Written only by setSheetVisible. The screen reads it directly, outside uiState.
     */
    val sheetVisible: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * For each refresh count, FlowTransformer emits the identifiers that are passed on.
     * flatMapLatest cancels the card flow for the previous identifier as soon as a new one
     * arrives, so only the newest load can update the state. The state reads NoUpComingTrips until
     * the first load emits.
     */
    private val upcomingFlightCardState: StateFlow<UpcomingFlightCardUiState.UpcomingFlightCardViewState> =
        refreshCount
            .transformLatest(FlowTransformer(this))
            .flatMapLatest { identifier -> upcomingFlightCardFlow(identifier) }
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(),
                UpcomingFlightCardUiState.UpcomingFlightCardViewState.NoUpComingTrips
            )

    /**
     * Same structure as the upcoming card, driven by the same refreshCount, but it uses
     * LoadingStateCollector and recentFlightCardFlow and starts at NoRecentTrips.
     */
    private val recentFlightCardState: StateFlow<RecentFlightCardUiState.RecentFlightCardViewState> =
        refreshCount
            .transformLatest(LoadingStateCollector(this))
            .flatMapLatest { identifier -> recentFlightCardFlow(identifier) }
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(),
                RecentFlightCardUiState.RecentFlightCardViewState.NoRecentTrips
            )

    /**
     * A single theme source shared by the upcoming and recent card UI states, so both cards change
     * theme together.
     */
    private val cardTheme: StateFlow<ThemeVariant> =
        RecentFlightThemeHolder.themeState

    /**
     * Its current value is read each time an event is tracked, so events always carry the latest
     * parameters instead of the ones from construction.
     */
    val trackingParams: StateFlow<HashMap<String, String>> = interactor.flightType

    /**
     * The one-shot flow reads the QrCheckIn flag once. With SharingStarted.Lazily it runs on the
     * first subscriber and reads false until then.
     */
    private val primaryCardFlag: StateFlow<Boolean> =
        BooleanFlowMapper(flow { emit(featureFlagService.value(FeatureFlag.BooleanFlag.QrCheckIn)) })
            .stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * Same as the primary flag, but reads QrWetLeaseFlightStatus.
     */
    private val secondaryCardFlag: StateFlow<Boolean> =
        BooleanStateFlowMapper(flow { emit(featureFlagService.value(FeatureFlag.BooleanFlag.QrWetLeaseFlightStatus)) })
            .stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * The initial value takes the two flags' current values, which are false unless their lazy
     * flows have already run.
     */
    internal val flightCardFlags: StateFlow<FlightCardFlags> =
        combine(primaryCardFlag, secondaryCardFlag, CardVisibilityCombiner())
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(),
                FlightCardFlags(primaryCardFlag.value, secondaryCardFlag.value)
            )

    /**
     * The custom equivalence compares each state with the last one let through and drops a new
     * state only when it is Loading for the same flight. For example, Loaded(A) then Loading(A)
     * drops the second, so the display model is not rebuilt during a reload. Loading(B) passes.
     * scan then pairs each value with the accumulator, starting from null to false, before
     * SelectionCollector builds the model.
     */
    private val upcomingFlightCard: StateFlow<FlightCardDisplayModel?> =
        UpcomingFlightIdentifierFlow(
            upcomingFlightCardState.distinctUntilChanged { old, new ->
                old.data?.flight == new.data?.flight && new is UpcomingFlightCardUiState.UpcomingFlightCardViewState.Loading
            }
        )
            .scan(null to false, SelectionChangeMapper())
            .transformLatest(SelectionCollector(this))
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Uses the same filter as the upcoming card, dropping a Loading state for an unchanged flight,
     * but has no scan step. It is Eagerly started and null until ItemCollector emits.
     */
    private val recentFlightCard: StateFlow<RecentFlightCardDisplayModel?> =
        RecentFlightIdentifierFlow(
            recentFlightCardState.distinctUntilChanged { old, new ->
                old.data?.flight == new.data?.flight && new is RecentFlightCardUiState.RecentFlightCardViewState.Loading
            }
        )
            .transformLatest(ItemCollector(this))
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Joins the raw card state, its display model and the theme. The initial value is built from
     * the three current values, so it is consistent even before the combine first runs.
     */
    private val upcomingFlightCardUiState: StateFlow<UpcomingFlightCardUiState> =
        combine(upcomingFlightCardState, upcomingFlightCard, cardTheme, HomeStateCombiner())
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(),
                UpcomingFlightCardUiState(
                    upcomingFlightCardState.value,
                    upcomingFlightCard.value,
                    cardTheme.value
                )
            )

    /**
     * Promo content derived from the upcoming card UI state. transformLatest cancels StateMapper's
     * work for an older state, and the map stays empty until the first result.
     */
    private val mboxes: StateFlow<ImmutableMap<PromoBanner, Any>> =
        upcomingFlightCardUiState
            .transformLatest(StateMapper(this))
            .stateIn(viewModelScope, SharingStarted.Eagerly, persistentMapOf())

    /**
     * The recent-card counterpart of upcomingFlightCardUiState, with the same initial-value rule.
     */
    private val recentFlightCardUiState: StateFlow<RecentFlightCardUiState> =
        combine(recentFlightCardState, recentFlightCard, cardTheme, StateCombiner())
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(),
                RecentFlightCardUiState(
                    recentFlightCardState.value,
                    recentFlightCard.value,
                    cardTheme.value
                )
            )

    /**
     * Starts on the first subscriber and reads BaggageState.Default until BaggageStateFlow emits.
     */
    private val mishandledBaggageCardState: StateFlow<BaggageState> =
        BaggageStateFlow(mishandledBaggageInteractor.mishandledBaggageState, this)
            .stateIn(viewModelScope, SharingStarted.Lazily, BaggageState.Default)

    /**
     * Only loadOutageMessage writes this.
     */
    internal val outageMessageState: MutableStateFlow<OutageState> = MutableStateFlow(OutageState.NoOutageMessage)

    /**
     * Upgrade sheet state, feeding bottomSheets. showUpgradeSheet changes it through
     * UpgradeStateUpdater.
     */
    internal val upgradeSheetState: MutableStateFlow<PanelState> = MutableStateFlow(PanelState.Hide)

    /**
     * Priority list sheet state. showBottomSheet passes the requested state through
     * DismissStateUpdater.
     */
    internal val priorityListSheetState: MutableStateFlow<OverlayState> = MutableStateFlow(OverlayState.Hide)

    /**
     * Private. Other code changes it through updateVelocityPointsSheet.
     */
    private val velocityPointsSheetState: MutableStateFlow<VisibilityEvent> =
        MutableStateFlow(VisibilityEvent.Hide)

    /**
     * MDK sheet state, changed through showSheet.
     */
    internal val mdkSheetState: MutableStateFlow<ConfigState> = MutableStateFlow(ConfigState.Default)

    /**
     * Each destination is mapped when it arrives. The login status and first-launch flag are read
     * at that moment, not cached.
     */
    private val onboardingState: StateFlow<ScreenState> =
        onboardingInteractor.destination
            .mapLatest { onboardingType ->
                when (onboardingType) {
                    // NONE hides onboarding entirely.
                    OnboardingViewModel.OnboardingDestination.NONE -> ScreenState.Hide
                    // The three visible destinations build the same content and differ only in the
                    // JourneyMode they pass.
                    OnboardingViewModel.OnboardingDestination.ONBOARDING -> ScreenState.Content(
                        onboardingInteractor.isUserLoggedIn(loginManager.getLoginStatus()),
                        isFirstLaunch(),
                        JourneyMode.Default
                    )

                    OnboardingViewModel.OnboardingDestination.JOURNEY_TRACKER -> ScreenState.Content(
                        onboardingInteractor.isUserLoggedIn(loginManager.getLoginStatus()),
                        isFirstLaunch(),
                        JourneyMode.JourneyTrackerOnly
                    )

                    OnboardingViewModel.OnboardingDestination.NFS -> ScreenState.Content(
                        onboardingInteractor.isUserLoggedIn(loginManager.getLoginStatus()),
                        isFirstLaunch(),
                        JourneyMode.NFSOnly
                    )
                }
            }
            .stateIn(viewModelScope, SharingStarted.Lazily, ScreenState.Hide)

    // A dismissed OS banner stays hidden for the app build and SDK level it was dismissed on
    private val osSunsetBanner: StateFlow<com.raltevo.android.vhbuildertools.bannerstyle.BannerStyleSet?> =
        BannerStateFlow(
            combine(
                featureFlagService.observeJson(FeatureFlag.JsonFlag.Key.OS_SUNSET),
                interactor.lastDismissedBannerState()
            ) { flag, dismissedKey ->
                // The key is the one dismissOsBanner stores: "sunsetType:versionCode:sdkVersion".
                if (flag != null && dismissedKey != null && dismissedKey == "${flag.sunsetType}:$versionCode:$sdkVersion") {
                    // Null removes the banner from the Banners state. For example, a flag with
                    // sunsetType "A" stays hidden while the stored key is
                    // "A:<versionCode>:<sdkVersion>". A new sunset type, build number or SDK level
                    // gives a different key and shows the banner again.
                    null
                } else {
                    // With no stored dismissal, or a non-matching one, the flag's banner passes
                    // through unchanged.
                    flag
                }
            },
            this
        ).stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * Not converted with stateIn. It only ever emits as part of bannersHeadersAndSheets.
     */
    private val bottomSheets: Flow<UiState.BottomSheets> =
        combine(upgradeSheetState, priorityListSheetState, velocityPointsSheetState, mdkSheetState, BottomSheetsFactory())

    /**
     * Only the LiteFareBanner entry is used. The as? cast turns a missing entry or any other
     * content type into no banner.
     */
    private val notificationBanners: Flow<PersistentList<HomeNotificationBannerModel>> =
        combine(mboxes, interactor.bannerStringIds) { mboxMap, dismissedIds ->
            var homeBanner = mboxMap[PromoBanner.LiteFareBanner] as? com.raltevo.android.vhbuildertools.adobecontent.AdobeContentBanner
            var bannerModel: HomeNotificationBannerModel? = null
            if (homeBanner != null) {
                // A null dismissed-id set counts as nothing dismissed. The banner is hidden only
                // when its heading is in the set.
                if (dismissedIds != null && dismissedIds.contains(homeBanner.heading)) {
                    homeBanner = null
                }
                if (homeBanner != null) {
                    val banner = homeBanner
                    // The first callback launches the purchase handling in viewModelScope. The
                    // second tracks the dismissal and stores the heading, and the banner
                    // disappears once bannerStringIds emits a set containing that heading.
                    bannerModel = HomeNotificationBannerModel.create(
                        banner,
                        {
                            viewModelScope.launch(block = HomeBannerPurchaseLambda(this, banner))
                        },
                        {
                            trackHomeEvent(AnalyticsEvent.HOME_LITE_BANNER_DISMISS)
                            interactor.addDismissedLiteFareBanner(banner.heading)
                        }
                    )
                }
            }
            // The result always has zero or one element.
            listOfNotNull(bannerModel).toPersistentList()
        }

    /**
     * Each of the five sources must emit at least once before Banners is produced. After that, a
     * change in any one of them emits a new Banners.
     */
    private val banners: Flow<UiState.Banners> =
        combine(
            outageMessageState,
            osSunsetBanner,
            countDownBannerState,
            notificationBanners,
            mishandledBaggageCardState,
            BannersCombiner()
        )

    /**
     * Groups the header, banners and sheets so uiState's combine stays within five inputs.
     */
    private val bannersHeadersAndSheets: Flow<UiState.BannersHeadersAndSheets> =
        combine(homeHeaderViewState, banners, bottomSheets, ContentFactory)

    /**
     * Started Eagerly so the card states are already available when uiState is first collected.
     */
    private val flightCards: StateFlow<UiState.FlightCards> =
        combine(upcomingFlightCardUiState, recentFlightCardUiState, CardStateFactory)
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                UiState.FlightCards(upcomingFlightCardUiState.value, recentFlightCardUiState.value)
            )

    /**
     * Maps each upcoming card state to a ComponentSet and then to the order of home components.
     * The list starts as the Default set's components.
     */
    private val homeComponentOrder: StateFlow<ImmutableList<BannerType>> =
        upcomingFlightCardState
            .transformLatest<UpcomingFlightCardUiState.UpcomingFlightCardViewState, ComponentSet> { state ->
                when (state) {
                    // The NoUpComingTrips state maps to the default order ComponentSet.Default. Both data-bearing
                    // states ask the interactor for an order keyed by the flight.
                    UpcomingFlightCardUiState.UpcomingFlightCardViewState.NoUpComingTrips -> emit(ComponentSet.Default)
                    is UpcomingFlightCardUiState.UpcomingFlightCardViewState.Loaded -> emit(interactor.checkInStatus(state.data.flight))
                    is UpcomingFlightCardUiState.UpcomingFlightCardViewState.Loading -> emit(interactor.checkInStatus(state.data.flight))
                }
            }
            .mapLatest(ComponentsMapper())
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                ComponentSet.Default.components.toPersistentList()
            )

    /**
     * Five sources are combined first, and permissionCardState is then applied by copy.
     * WhileSubscribed(5000) keeps the upstream flows running for 5 seconds after the last
     * collector leaves, so a quick resubscribe, such as after a configuration change, does not
     * restart them. The initial value has an empty banner list and an empty mbox map.
     */
    val uiState: StateFlow<UiState> =
        combine(onboardingState, bannersHeadersAndSheets, flightCards, homeComponentOrder, mboxes, ::combineUiState)
            .combine(permissionCardState) { state, permissionCard -> state.copy(permissionCard = permissionCard) }
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000L),
                UiState(
                    onboardingState.value,
                    homeHeaderViewState.value,
                    UiState.Banners(
                        osSunsetBanner.value,
                        outageMessageState.value,
                        countDownBannerState.value,
                        persistentListOf(),
                        mishandledBaggageCardState.value
                    ),
                    UiState.BottomSheets(
                        upgradeSheetState.value,
                        priorityListSheetState.value,
                        velocityPointsSheetState.value,
                        mdkSheetState.value
                    ),
                    UiState.FlightCards(upcomingFlightCardUiState.value, recentFlightCardUiState.value),
                    homeComponentOrder.value,
                    persistentMapOf()
                )
            )

    /**
     * Created with no replay and no buffer, so an event emitted while nothing collects
     * bannerEvents is not kept.
     */
    internal val bannerEventsSource: MutableSharedFlow<NavigationEvent> = MutableSharedFlow()

    /**
     * A read-only view of bannerEventsSource that the screen collects.
     */
    val bannerEvents: SharedFlow<NavigationEvent> = bannerEventsSource

    // Used with the SDK level to key OS banner dismissals
    internal val versionCode: Int = 12557

    /**
     * Read at construction. An OS update changes it, which changes the dismissal key.
     */
    internal val sdkVersion: Int = Build.VERSION.SDK_INT

    /**
     * Holds the last deep link handed over by setDeepLinkUrl, exposed read-only as deepLink.
     */
    private val deepLinkUrl: MutableStateFlow<String?> = MutableStateFlow(null)

    val deepLink: StateFlow<String?> = deepLinkUrl

    /**
     * Tracks the dismissal first, then stores bannerId:versionCode:sdkVersion, the exact format
     * that osSunsetBanner compares against the flag.
     */
    internal fun dismissOsBanner(bannerId: String) {
        viewModelScope.launch {
            trackHomeEvent(AnalyticsEvent.HOME_OS_BANNER_DISMISS)
            val key = "$bannerId:$versionCode:$sdkVersion"
            interactor.saveOsBannerDismissed(key)
        }
    }

    /**
     * Tracks the tap, then emits OpenSettings for whoever collects bannerEvents.
     */
    internal fun upgradeOsBanner() {
        viewModelScope.launch {
            trackHomeEvent(AnalyticsEvent.HOME_OS_BANNER_UPGRADE)
            bannerEventsSource.emit(NavigationEvent.OpenSettings)
        }
    }

    /**
     * Each call launches a new collector of mishandledBaggageFlow(7L), so refreshMishandledBaggage
     * and a successful refreshBookings each start one.
     */
    private fun collectBookings() {
        viewModelScope.launch {
            interactor.mishandledBaggageFlow(7L).collect(ListCollector(this@HomeViewModel))
        }
    }

    /**
     * Every failure passed in is logged as a ConnectionException built from the error's localized
     * message, whatever the real cause was, and tagged with this class's simple name.
     */
    private fun logFailure(failure: LoadResult.Error) {
        remoteLogger.log(
            com.raltevo.android.vhbuildertools.logging.LogData.ErrorLogData(
                HomeViewModel::class.java.simpleName,
                com.raltevo.android.vhbuildertools.errors.AppException.NetworkException.ConnectionException(failure.error.localizedMessage, failure.error)
            )
        )
    }

    /**
     * The screen state is tracked when the config is built, while each button's action is tracked
     * only when it is tapped, through trackedAction.
     */
    private fun hasEconomyXSheet(
        context: Context,
        queryParams: HashMap<String, String>,
        actions: HomeActions
    ): com.raltevo.android.vhbuildertools.bottomsheet2.MDKSheetConfig {
        val trackingState = TrackingScreen.ECONOMYX_PRODUCT_PROMO_SHEET_HAS_ECON_X
        com.raltevo.android.vhbuildertools.tealium.TealiumTracker.trackState(analyticsManager, trackingState, queryParams)
        return com.raltevo.android.vhbuildertools.bottomsheet2.MDKSheetConfig.OkBookFlightSheet(
            context,
            trackedAction(
                trackingState,
                AnalyticsEvent.ECONOMYX_PRODUCT_PROMO_HAS_ECON_X_OK,
                queryParams,
                RefreshOnOkClick(actions)
            ),
            trackedAction(
                trackingState,
                AnalyticsEvent.ECONOMYX_PRODUCT_PROMO_HAS_ECON_X_BOOK,
                queryParams,
                LoginOnBookFlightClick(actions)
            )
        )
    }

    /**
     * Emitting into a MutableStateFlow does not wait for collectors. The suspend modifier only
     * lets callers use it from coroutines.
     */
    internal suspend fun updateVelocityPointsSheet(state: VisibilityEvent) {
        velocityPointsSheetState.emit(state)
    }

    /**
     * Same shape as hasEconomyXSheet, with the business-class tracking screen, events and sheet
     * type.
     */
    private fun hasBusinessSheet(
        context: Context,
        queryParams: HashMap<String, String>,
        actions: HomeActions
    ): com.raltevo.android.vhbuildertools.bottomsheet2.MDKSheetConfig {
        val trackingState = TrackingScreen.ECONOMYX_PRODUCT_PROMO_SHEET_HAS_BUSINESS
        com.raltevo.android.vhbuildertools.tealium.TealiumTracker.trackState(analyticsManager, trackingState, queryParams)
        return com.raltevo.android.vhbuildertools.bottomsheet2.MDKSheetConfig.OkBookFlightAltSheet(
            context,
            trackedAction(
                trackingState,
                AnalyticsEvent.ECONOMYX_PRODUCT_PROMO_HAS_BUSINESS_OK,
                queryParams,
                RefreshOnOkClick2(actions)
            ),
            trackedAction(
                trackingState,
                AnalyticsEvent.ECONOMYX_PRODUCT_PROMO_HAS_BUSINESS_BOOK,
                queryParams,
                LoginOnBookFlightClick2(actions)
            )
        )
    }

    /**
     * Besides the OK and book actions, this sheet takes a URL handler built from the actions.
     */
    private fun checkedInSheet(
        context: Context,
        queryParams: HashMap<String, String>,
        actions: HomeActions
    ): com.raltevo.android.vhbuildertools.bottomsheet2.MDKSheetConfig {
        val trackingState = TrackingScreen.ECONOMYX_PRODUCT_PROMO_SHEET_CHECKED_IN
        com.raltevo.android.vhbuildertools.tealium.TealiumTracker.trackState(analyticsManager, trackingState, queryParams)
        return com.raltevo.android.vhbuildertools.bottomsheet2.MDKSheetConfig.EconomyXCheckedIn(
            context,
            trackedAction(
                trackingState,
                AnalyticsEvent.ECONOMYX_PRODUCT_PROMO_CHECKED_IN_OK,
                queryParams,
                RefreshOnOkClick3(actions)
            ),
            trackedAction(
                trackingState,
                AnalyticsEvent.ECONOMYX_PRODUCT_PROMO_CHECKED_IN_BOOK,
                queryParams,
                LoginOnBookFlightClick3(actions)
            ),
            ProcessUrlClickRef(actions)
        )
    }

    /**
     * The URI's query parameters go in first, then trackingParams, so the tracking value wins when
     * a key is in both. For example, ?source=x from the URI and source=y in the tracking params
     * leaves source=y. The upgrade state chooses one of five sheet builders.
     */
    internal fun createEconomyXSheet(
        state: UpgradeStatus,
        actions: HomeActions,
        context: Context,
        ecoxUri: Uri
    ): com.raltevo.android.vhbuildertools.bottomsheet2.MDKSheetConfig {
        val map = HashMap<String, String>()
        map.putAll(ecoxUri.queryParametersToMap())
        map.putAll(trackingParams.value)
        return when (state) {
            UpgradeStatus.CheckedIn -> checkedInSheet(context, map, actions)
            UpgradeStatus.AlreadyEconomyXUpgraded -> hasEconomyXSheet(context, map, actions)
            UpgradeStatus.BusinessClass -> hasBusinessSheet(context, map, actions)
            UpgradeStatus.UpgradeIneligible -> noBookingSheet(context, map, actions)
            is UpgradeStatus.UpgradeEligible -> eligibleSheet(state.flightIdentifier, context, map, actions)
        }
    }

    // Wraps a sheet action so that it is tracked with the current tracking parameters first
    private fun trackedAction(
        trackingState: TrackingScreen,
        trackingAction: AnalyticsEvent,
        queryParams: HashMap<String, String>,
        action: () -> Unit
    ): () -> Unit = {
        val params = HashMap<String, String>()
        params.putAll(trackingParams.value)
        params.putAll(queryParams)
        com.raltevo.android.vhbuildertools.tealium.TealiumTracker.trackAction(analyticsManager, trackingState, trackingAction, params)
        action()
    }

    /**
     * The upgrade button opens the eligible flight through onFlightClicked, after tracking.
     */
    private fun eligibleSheet(
        flightIdentifier: FlightData.FlightIdentifier,
        context: Context,
        queryParams: HashMap<String, String>,
        actions: HomeActions
    ): com.raltevo.android.vhbuildertools.bottomsheet2.MDKSheetConfig {
        val trackingState = TrackingScreen.ECONOMYX_PRODUCT_PROMO_SHEET_ELIGIBLE
        com.raltevo.android.vhbuildertools.tealium.TealiumTracker.trackState(analyticsManager, trackingState, queryParams)
        return com.raltevo.android.vhbuildertools.bottomsheet2.MDKSheetConfig.EconXEligibleBooking(
            context,
            trackedAction(
                trackingState,
                AnalyticsEvent.ECONOMYX_PRODUCT_PROMO_SHEET_ELIGIBLE_UPGRADE,
                queryParams
            ) { actions.onFlightClicked(flightIdentifier) },
            ProcessUrlClickAltRef(actions)
        )
    }

    /**
     * Both buttons are wrapped with trackedAction. The learn-more link needs its String argument,
     * so it tracks inline in the same way before calling onLinkClicked.
     */
    private fun noBookingSheet(
        context: Context,
        queryParams: HashMap<String, String>,
        actions: HomeActions
    ): com.raltevo.android.vhbuildertools.bottomsheet2.MDKSheetConfig {
        val trackingState = TrackingScreen.ECONOMYX_PRODUCT_PROMO_SHEET_NO_BOOKING
        com.raltevo.android.vhbuildertools.tealium.TealiumTracker.trackState(analyticsManager, trackingState, queryParams)
        val bookAction = trackedAction(
            trackingState,
            AnalyticsEvent.ECONOMYX_PRODUCT_PROMO_NO_BOOKING_BOOK,
            queryParams,
            BookFlightClickRef(actions)
        )
        val retrieveAction = trackedAction(
            trackingState,
            AnalyticsEvent.ECONOMYX_PRODUCT_PROMO_NO_BOOKING_RETRIEVE,
            queryParams,
            RetrieveBookingClickRef(actions)
        )
        val urlAction = ProcessUrlClickAltRef2(actions)
        return com.raltevo.android.vhbuildertools.bottomsheet2.MDKSheetConfig.EconXNoEligibleBooking(
            context,
            retrieveAction,
            bookAction,
            { param: String ->
                val params = HashMap<String, String>()
                // Current tracking params go in first and the query params captured when the sheet
                // was built go on top, so the build-time values win on shared keys.
                params.putAll(trackingParams.value)
                params.putAll(queryParams)
                com.raltevo.android.vhbuildertools.tealium.TealiumTracker.trackAction(
                    analyticsManager,
                    TrackingScreen.ECONOMYX_PRODUCT_PROMO_SHEET_NO_BOOKING,
                    AnalyticsEvent.ECONOMYX_PRODUCT_PROMO_NO_BOOKING_LEARN_MORE,
                    params
                )
                actions.onLinkClicked(param)
            },
            urlAction
        )
    }

    /**
     * All home events are tracked against the HOME_VIEW screen with the current tracking params.
     */
    internal fun trackHomeEvent(trackingAction: AnalyticsEvent) {
        com.raltevo.android.vhbuildertools.tealium.TealiumTracker.trackAction(
            analyticsManager,
            TrackingScreen.HOME_VIEW,
            trackingAction,
            trackingParams.value
        )
    }

    /**
     * Builds a new cold flow for each identifier, and flatMapLatest in recentFlightCardState
     * cancels it when the next identifier arrives.
     */
    internal fun recentFlightCardFlow(
        identifier: FlightData.FlightIdentifier?
    ): Flow<RecentFlightCardUiState.RecentFlightCardViewState> =
        flow(RecentFlightCardCollector(identifier, this))

    /**
     * The upcoming-card counterpart of recentFlightCardFlow. Each identifier gets its own cold
     * flow.
     */
    internal fun upcomingFlightCardFlow(
        identifier: FlightData.FlightIdentifier?
    ): Flow<UpcomingFlightCardUiState.UpcomingFlightCardViewState> =
        flow(UpcomingFlightCardCollector(identifier, this))

    /**
     * Read on every logged-out header emission rather than stored.
     */
    internal fun shouldShowLoginBanner(): Boolean = interactor.isLoginSignUpBannerEnabled()

    /**
     * Passed as the first-launch flag to the header and onboarding states.
     */
    internal fun isFirstLaunch(): Boolean = interactor.isLoginEntryPointsHidden()

    /**
     * Every event except Refresh, Back and Close is tracked before it navigates.
     */
    fun onHeaderEvent(headerUiEvent: HomeEvent) {
        when (headerUiEvent) {
            HomeEvent.Refresh, HomeEvent.Back, HomeEvent.Close -> {}

            // The header login button and the login banner both open login, but each is tracked
            // under its own event.
            HomeEvent.LoginClick -> {
                trackHomeEvent(AnalyticsEvent.LOGIN_HOME_VIEW)
                homeViewRouter.openLogin()
            }

            HomeEvent.LoginBannerClick -> {
                trackHomeEvent(AnalyticsEvent.HOME_LOGIN_BANNER)
                homeViewRouter.openLogin()
            }

            HomeEvent.ProfileClick -> {
                trackHomeEvent(AnalyticsEvent.HOME_PROFILE)
                homeViewRouter.openProfile()
            }

            is HomeEvent.MembershipCardClick -> {
                trackHomeEvent(AnalyticsEvent.HOME_DIGITAL_CARD)
                // Only VIP routes with the tier passed on. Every other tier goes to the same route
                // openVelocity().
                when (headerUiEvent.tier) {
                    VelocityTier.VIP -> {
                        homeViewRouter.openProfile(VelocityTier.VIP)
                    }

                    else -> {
                        homeViewRouter.openVelocity()
                    }
                }
            }
        }
    }

    /**
     * Opens the URL without tracking. onCountdownBannerSelected does the same with a tracked
     * event.
     */
    fun openUrl(url: String, fragmentActivity: FragmentActivity) {
        homeViewRouter.openUrl(url, fragmentActivity)
    }

    /**
     * The header flow picks up the new value and rebuilds LoggedIn with it.
     */
    fun setPastPoints(pastPoint: Int) {
        this.pastPoint.value = pastPoint.toLong()
    }

    /**
     * The error is handled in a coroutine in viewModelScope by CountDownErrorHandler.
     */
    fun handleBannerError(error: com.raltevo.android.vhbuildertools.banner2.BannerError) {
        viewModelScope.launch(block = CountDownErrorHandler(error, this))
    }

    /**
     * update changes the value atomically, and every increment gives a new value, so the StateFlow
     * always emits and both card pipelines reload.
     */
    fun incrementRefreshCount() {
        viewModelScope.launch {
            refreshCount.update { it + 1 }
        }
    }

    /**
     * The launcher is handed to the interactor, which uses it for permission requests.
     */
    fun registerPermissionLauncher(launcher: ActivityResultLauncher<Array<String>>) {
        interactor.bindLauncher(launcher)
    }

    /**
     * Null clears the stored deep link.
     */
    fun setDeepLinkUrl(url: String?) {
        deepLinkUrl.value = url
    }

    /**
     * MdkSheetUpdater receives the show flag, this view model and the possibly null config, and
     * runs in viewModelScope.
     */
    fun showSheet(showSheet: Boolean, config: com.raltevo.android.vhbuildertools.bottomsheet2.MDKSheetConfig?) {
        viewModelScope.launch(block = MdkSheetUpdater(showSheet, this, config))
    }

    /**
     * Reads the system setting each time it is called. Nothing is cached.
     */
    fun areNotificationsEnabled(context: Context): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    /**
     * Starts false, so the dialog is hidden until setShowLocationPermissionDialog(true).
     */
    private val locationPermissionDialog: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Whether the dialog that explains the location permission shows; HomeView sets it when the
     * user refused every location permission and clears it from the dialog's buttons.
     */
    fun showLocationPermissionDialog(): StateFlow<Boolean> = locationPermissionDialog

    /**
     * The dialog state is read through showLocationPermissionDialog.
     */
    fun setShowLocationPermissionDialog(show: Boolean) {
        locationPermissionDialog.value = show
    }

    /**
     * Sets sheetVisible directly.
     */
    fun setSheetVisible(toShow: Boolean) {
        sheetVisible.value = toShow
    }

    /**
     * DismissStateUpdater applies the requested state in viewModelScope.
     */
    fun showBottomSheet(showSheet: OverlayState) {
        viewModelScope.launch(block = DismissStateUpdater(showSheet, this))
    }

    /**
     * Only a LOGGED_IN status reloads the profile. An error result is logged, and a success needs
     * no handling here.
     */
    fun refreshProfileIfLoggedIn() {
        if (loginManager.getLoginStatus() == AuthManager.LoginState.LOGGED_IN) {
            interactor.loadProfile { result ->
                if (result is LoadResult.Error) {
                    logFailure(result)
                }
            }
        }
    }

    /**
     * Passes the router to the baggage view model, which handles the baggage actions that need
     * navigation.
     */
    fun setMishandledBaggageRouter(mishandledBaggageRouterDelegate: com.raltevo.android.vhbuildertools.mishandledbaggage2.MishandledBaggageRouter) {
        mishandledBaggageInteractor.setRouter(mishandledBaggageRouterDelegate)
    }

    /**
     * Tracks the upgrade bid as a HOME_VIEW event.
     */
    fun trackUpgradeBid() {
        trackHomeEvent(AnalyticsEvent.HOME_UPGRADE_BID)
    }

    /**
     * The same check onboardingState uses, so both always agree.
     */
    fun isUserLoggedIn(): Boolean = onboardingInteractor.isUserLoggedIn(loginManager.getLoginStatus())

    /**
     * UpgradeStateUpdater receives the flag and the sheet data and runs in viewModelScope.
     */
    fun showUpgradeSheet(showSheet: Boolean, data: com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetDataModel) {
        viewModelScope.launch(block = UpgradeStateUpdater(showSheet, this, data))
    }

    /**
     * The new count makes countDownBannerState's flatMapLatest fetch the banner again. update is
     * atomic, so no coroutine is needed.
     */
    fun refreshCountdown() {
        countdownRefreshCount.update { it + 1 }
    }

    /** Shows Home's permission card unless the user has already used it. */
    fun refreshPermissionCard() {
        // HOME_PERMISSION_CARD is the only card type this method shows. Once used, it stays Hidden
        // for the life of this view model.
        permissionCardState.value = if (HOME_PERMISSION_CARD in usedPermissionCards) {
            PermissionCardState.Hidden
        } else {
            PermissionCardState.Visible(HOME_PERMISSION_CARD)
        }
    }

    /** A tap on the card's buttons; the card goes at the next refresh. */
    fun onPermissionCardEvent(event: PermissionCardEvent, cardType: String) {
        // Records the card type whatever the event was. The set lives only in this view model, so
        // a new view model shows the card again.
        usedPermissionCards += cardType
    }

    /**
     * Starts another booking collection through collectBookings.
     */
    fun refreshMishandledBaggage() {
        collectBookings()
    }

    /**
     * Tracks the points upgrade as a HOME_VIEW event.
     */
    fun trackPointsUpgrade() {
        trackHomeEvent(AnalyticsEvent.HOME_UPGRADE_POINTS_UPGRADE)
    }

    /**
     * Each call starts another collector of the within-a-day flight identifier.
     */
    fun observeProfileState() {
        viewModelScope.launch {
            interactor.flightIdentifierWithinDay().collect(ProfileStateCollector(this@HomeViewModel))
        }
    }

    /**
     * A null or false flag value counts as off. It falls back to observeProfileState and leaves
     * homeActionState unchanged. When the flag is on, the tracking banner decides between Shown
     * and Hidden.
     */
    fun checkHomeAction() {
        viewModelScope.launch {
            val isEnabled = featureFlagService.value(FeatureFlag.Toggle.FlightReadinessTool)
            if (isEnabled != true) {
                observeProfileState()
                return@launch
            }
            if (interactor.shouldShowTrackingBanner()) {
                homeActionState.value = HomeAction.Shown
            } else {
                homeActionState.value = HomeAction.Hidden
            }
        }
    }

    /**
     * A success with no message becomes NoOutageMessage, a success with a message becomes Loaded,
     * and any failure becomes Error.
     */
    fun loadOutageMessage() {
        viewModelScope.launch {
            val result = interactor.fetchOutageBanner()
            val state = if (result.isSuccess) {
                val message = result.getOrNull()
                if (message == null) OutageState.NoOutageMessage else OutageState.Loaded(message)
            } else {
                OutageState.Error
            }
            outageMessageState.value = state
        }
    }

    /**
     * take(1) uses only the first upgrade status, so later status changes do not reopen the sheet.
     */
    fun showEconomyXSheet(context: Context, actions: HomeActions, ecoxUri: Uri) {
        viewModelScope.launch {
            interactor.upgradeStatusFlow()
                .take(1)
                .collectLatest(LaunchWithUriHandler(this@HomeViewModel, actions, context, ecoxUri))
        }
    }

    /**
     * Refreshing home refreshes only the bookings.
     */
    fun refreshHome() {
        refreshBookings()
    }

    /**
     * All four values are passed unchanged to the interactor's survey data.
     */
    fun saveReservation(
        pnr: String?,
        itinerary: com.raltevo.android.vhbuildertools.itinerary.Trip.Itinerary,
        reservationCreatedDate: String,
        reservationType: String?
    ) {
        interactor.setSurveyData(pnr, itinerary, reservationCreatedDate, reservationType)
    }

    /**
     * Reads the interactor's flag each time it is called.
     */
    fun isPromoShown(): Boolean = interactor.isFeatureFlagTwoOn()

    /** Picks the newer booking lookup screen over the older one. */
    fun isRetrieveBookingEnabled(): Boolean = interactor.isFeatureFlagOneOn()

    /**
     * handleComponentSelected runs in a coroutine with this view model.
     */
    fun onComponentSelected(homeComponent: BannerType) {
        viewModelScope.launch { handleComponentSelected(homeComponent, this@HomeViewModel) }
    }

    /**
     * A successful refresh starts collecting the baggage flow again. An error is logged, and
     * Loading is ignored.
     */
    fun refreshBookings() {
        interactor.refreshTrips { result ->
            when (result) {
                is LoadResult.Success -> collectBookings()
                is LoadResult.Error -> logFailure(result)
                is LoadResult.Loading -> {}
            }
        }
    }

    /**
     * Collects the SPECIAL_EVENT_THEME JSON flag for as long as viewModelScope lives.
     */
    fun observeBookingFlag() {
        viewModelScope.launch {
            BookingFlowWrapper(featureFlagService.observeJson(FeatureFlag.JsonFlag.Key.SPECIAL_EVENT_THEME))
                .collect(BookingStateCollector)
        }
    }

    /**
     * A null item click data is passed on unchanged. The interactor decides the URI, which may be
     * null.
     */
    fun getFlightCardUri(data: FlightCardDisplayModel.ItemClickData?): Uri? = interactor.checkInUri(data)

    /**
     * Tracks first, then opens the URL through the router.
     */
    fun onCountdownBannerSelected(url: String, fragmentActivity: FragmentActivity) {
        trackHomeEvent(AnalyticsEvent.HOME_COUNTDOWN_BANNER_SELECT)
        homeViewRouter.openUrl(url, fragmentActivity)
    }

    /**
     * ResultCollector handles the baggage action in viewModelScope.
     */
    fun onMishandledBaggageEvent(event: com.raltevo.android.vhbuildertools.mishandledbaggage2.MishandledBaggageAction) {
        viewModelScope.launch(block = ResultCollector(event, this))
    }

    /**
     * The interactor always handles the event first. Only LoginClick and FlightSearchClick also
     * navigate afterwards.
     */
    fun onOnboardingEvent(
        event: OnboardingAction,
        onboardingType: JourneyMode
    ) {
        viewModelScope.launch {
            onboardingInteractor.handleEvent(event, onboardingType)
            when (event) {
                OnboardingAction.LoginClick -> {
                    homeViewRouter.openLogin()
                }

                OnboardingAction.FlightSearchClick -> {
                    homeViewRouter.openNavigation()
                }

                else -> {}
            }
        }
    }

    /**
     * HomeActionCollector gets the click and the activity to act on.
     */
    fun onHomeAction(event: com.raltevo.android.vhbuildertools.membership.ClickEvent, fragmentActivity: FragmentActivity) {
        viewModelScope.launch(block = HomeActionCollector(event, this, fragmentActivity))
    }

    /**
     * QuickActionCollector gets the points-screen event.
     */
    fun onQuickAction(event: com.raltevo.android.vhbuildertools.membership.PointsScreenEvent) {
        viewModelScope.launch(block = QuickActionCollector(event, this))
    }

    /**
     * Either permission is enough. Fine or coarse location alone returns true.
     */
    fun hasLocationPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The collection is cancelled when the activity is destroyed. If the activity is not a
     * LifecycleOwner, it runs until viewModelScope is cleared.
     */
    fun observeHomeEvents(activity: Activity) {
        val job = viewModelScope.launch {
            interactor.hasFlightWithin24Hours().collect(ActivityLaunchCollector(this@HomeViewModel, activity))
        }
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                job.cancel()
            }
        })
    }

    /**
     * Marked Stable for Compose. The screen renders everything except sheetVisible, deepLink,
     * homeActionState and the location dialog from this single value.
     */
    @Stable
    data class UiState(
        val onboardingState: ScreenState,
        val homeHeaderViewState: LoginState,
        val banners: Banners,
        val bottomSheets: BottomSheets,
        val flightCards: FlightCards,
        val homeComponentOrder: ImmutableList<BannerType>,
        val mboxes: ImmutableMap<PromoBanner, Any>,
        val permissionCard: PermissionCardState = PermissionCardState.Hidden
    ) {
        /**
         * One value per banner source, in the order BannersCombiner receives them.
         */
        @Stable
        data class Banners(
            val osSunsetBanner: com.raltevo.android.vhbuildertools.bannerstyle.BannerStyleSet?,
            val outageMessageViewState: OutageState,
            val countDownBannerState: com.raltevo.android.vhbuildertools.banner2.CountDownBannerState?,
            val upcomingFlightBanners: ImmutableList<HomeNotificationBannerModel>,
            val mishandledBaggageCardState: BaggageState
        )

        /**
         * Intermediate value produced by ContentFactory for uiState's combine.
         */
        @Stable
        data class BannersHeadersAndSheets(
            val homeHeaderViewState: LoginState,
            val banners: Banners,
            val sheets: BottomSheets
        )

        /**
         * One field per sheet state flow combined in bottomSheets.
         */
        @Stable
        data class BottomSheets(
            val upgradeBottomSheetViewState: PanelState,
            val priorityListBottomSheetViewState: OverlayState,
            val velocityPointsBottomSheetViewState: VisibilityEvent,
            val mdkBottomSheetViewState: ConfigState
        )

        /**
         * Both card UI states, updated together through flightCards.
         */
        @Stable
        data class FlightCards(
            val upcomingFlightCardUiState: UpcomingFlightCardUiState,
            val recentFlightCardUiState: RecentFlightCardUiState
        )
    }
}

/**
 * Used both as the key in usedPermissionCards and as the card type in PermissionCardState.Visible.
 */
private const val HOME_PERMISSION_CARD = "home"
