/*
 * Backs the More screen: it builds the menu as LiveData of list items, turns taps into
 * MoreScreenUiEvent values on a shared flow, and runs logout and local data reset. A call to
 * refresh() pushes Unit into refreshTrigger, and switchMap then calls createMenuItems, which
 * combines login state, a debug flag and a JSON flag into one list through ItemListBuilder. Most
 * item callbacks go through sendAction, which emits on viewModelScope; the delete account item
 * posts to refreshTriggerData instead. Both logout paths end, on success, in resetData plus
 * clearing cookies. Tab "seen" versions are kept in config as a map keyed by item id.
 */
package com.telmebex.vaapp.legacy.screens.more

import android.content.res.Resources
import android.net.ConnectivityManager
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.config.AppConfigStore
import com.raltevo.android.vhbuildertools.config.FeedbackSurvey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import io.reactivex.disposables.Disposable
import com.raltevo.android.vhbuildertools.featureflag.FeatureFlagService2
import com.raltevo.android.vhbuildertools.featuretoggles.FeatureToggleService
import com.raltevo.android.vhbuildertools.featuretogglemodels.FeatureFlag
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.flightfilter.ListItem
import com.raltevo.android.vhbuildertools.flightfilter.ListItem.ButtonItem
import com.raltevo.android.vhbuildertools.flightfilter.ListItem.DoubleItem
import com.raltevo.android.vhbuildertools.flightfilter.ListItem.SingleItem
import com.raltevo.android.vhbuildertools.flightfilter.ListItem.SubheaderItem
import com.raltevo.android.vhbuildertools.login4.LoginManager
import com.raltevo.android.vhbuildertools.loyalty.LoyaltyDataProvider
import com.raltevo.android.vhbuildertools.profilestore.ProfilePreferences.CardPreferences
import com.raltevo.android.vhbuildertools.profilestore.ProfilePreferences.MemberPreferences
import com.raltevo.android.vhbuildertools.qualtrics.QualtricsTracker
import io.reactivex.Completable
import com.raltevo.android.vhbuildertools.reservationsync.ReservationRepository
import kotlinx.coroutines.rx2.asFlow
import io.reactivex.schedulers.Schedulers
import com.raltevo.android.vhbuildertools.strings.ColorIds
import com.raltevo.android.vhbuildertools.deeplink.DeepLinkUrlBuilder
import com.raltevo.android.vhbuildertools.model.Reservation
import com.raltevo.android.vhbuildertools.utils2.toCapitalized
import com.raltevo.android.vhbuildertools.tiers.VelocityTier
import com.raltevo.android.vhbuildertools.tracking2.TrackingScreen
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.bindings.connected
import com.raltevo.android.vhbuildertools.bindings.getStringFormatted
import com.raltevo.android.vhbuildertools.bindings.parseUri
import com.raltevo.android.vhbuildertools.bindings.appendAdobeParams
import com.telmebex.core.data.service.featurepromotion.LocalFeaturePromotionService
import com.telmebex.vaapp.domain.services.nativeAuth.AuthManager

class MoreViewModel(
    private val resources: Resources,
    private val authManager: AuthManager,
    internal val reservationRepository: ReservationRepository,
    private val profileRepository: LoyaltyDataProvider,
    internal val featureToggleService: FeatureToggleService,
    private val localFeaturePromotionService: LocalFeaturePromotionService,
    private val qualtricsSurveyController: QualtricsTracker,
    private val profileSummary: MemberPreferences,
    featureFlagService: FeatureFlagService2,
    private val config: AppConfigStore,
    internal val loginManager: LoginManager,
    private val connectivityManager: ConnectivityManager,
    profileCard: CardPreferences,
    private val externalScope: CoroutineScope,
) : ViewModel() {
    /**
     * Built with no replay, so an event emitted while nothing collects actionEventsFlow is lost.
     * emit can suspend until collectors take the value, which is why sendAction launches a
     * coroutine rather than emitting directly.
     */
    internal val actionEvents: MutableSharedFlow<MoreScreenUiEvent> =
        MutableSharedFlow()
    /**
     * Read-only view of actionEvents for the screen to collect, so only this class can emit.
     */
    val actionEventsFlow: SharedFlow<MoreScreenUiEvent> = actionEvents.asSharedFlow()

    var tabIndex: Int = -1

    /**
     * Starts with no value, so menuItems emits nothing until refresh() is called at least once.
     */
    private val refreshTrigger = MutableLiveData<Unit>()

    // Emits when the delete account item is tapped
    val refreshTriggerData: LiveData<Unit> = MutableLiveData()

    /**
     * Chosen once at construction from the card preferences: a VIP tier gives VELOCITY_THE_CLUB
     * and any other tier gives VELOCITY_ACCOUNT. A later tier change does not update it.
     */
    private val accountType = if (profileCard.findTierKind() == VelocityTier.VIP) {
        TrackingScreen.VELOCITY_THE_CLUB
    } else {
        TrackingScreen.VELOCITY_ACCOUNT
    }

    /**
     * Each new value on refreshTrigger makes switchMap call createMenuItems again and drop the
     * LiveData from the previous call, so repeated refreshes replace the pipeline rather than
     * stacking extra ones.
     */
    val menuItems: LiveData<List<ListItem>> =
        refreshTrigger.switchMap {
            createMenuItems(featureFlagService, it)
        }

    /**
     * Only the cookies are cleared here; stored profile and trip data are handled by resetData.
     */
    fun clearSession() {
        authManager.clearCookies()
    }

    /**
     * Runs three steps in order on the io scheduler: the profile summary completable, then the
     * trip clearing, then the auth completable. Completable.defer delays the repository call until
     * the first step completes. If any step errors, the later ones are skipped and only the error
     * is logged. The caller receives the Disposable and can cancel the chain with it.
     */
    fun resetData(clearAllTrip: Boolean = false): Disposable =
        profileRepository
            .summaryCompletable
            .andThen(
                Completable.defer {
                    // Every stored booking goes only when the caller asks for it. logout() uses the
                    // default, so only the account's bookings go and those added by hand stay.
                    if (clearAllTrip) {
                        reservationRepository.clearCache()
                    } else {
                        reservationRepository.clearAccountTrips(Reservation.ReservationSource.ACCOUNT)
                    }
                },
            )
            .andThen(authManager.authCompletable)
            .subscribeOn(Schedulers.io())
            .subscribe(
                { AppLogger.d(MoreViewModel::class.java.simpleName, "Reset Success") },
                { m -> AppLogger.d(MoreViewModel::class.java.simpleName, "Reset Error: $m") },
            )

    /**
     * The Disposable from resetData is dropped, so the reset runs on its own. clearSession runs at
     * once on the calling thread, usually before the reset has finished.
     */
    fun logout() {
        resetData()
        clearSession()
    }

    // List items
    internal val velocityFrequentFlyerSubheader: SubheaderItem =
        SubheaderItem(
            resources,
            id = "velocityFrequentFlyerInfoSubheader",
            titleRes = ResourceIds.velocityFrequentFlyerInfoSubheader,
        )

    /**
     * Unlike velocityFrequentFlyerSubheader, this and the other section subheaders pass isIndented
     * = true.
     */
    private val journeyTrackerSubheader: SubheaderItem =
        SubheaderItem(
            resources,
            id = "journeyTrackerSubheader",
            titleRes = ResourceIds.journeyTrackerSubheader,
            isIndented = true,
        )

    /**
     * Each SingleItem resolves its text once, when the view model is built. A resource change
     * after that is not reflected until a new instance exists.
     */
    private val sendFeedback =
        SingleItem("sendFeedback", resources.getStringFormatted(ResourceIds.sendFeedback))
            .apply {
                callback = { sendAction(MoreScreenUiEvent.FrtSendFeedbackClick) }
            }

    internal val informationSubheader =
        SubheaderItem(
            resources,
            id = "informationSubheader",
            titleRes = ResourceIds.informationSubheader,
            isIndented = true,
        )

    private val developerSubheader: SubheaderItem =
        SubheaderItem(
            resources,
            id = "developerSubheader",
            titleRes = ResourceIds.developerSubheader,
            isIndented = true,
        )

    internal val travelAddOnSubheader =
        SubheaderItem(
            resources,
            id = "travelAddOnSubheader",
            titleRes = ResourceIds.travelAddOnSubheader,
            isIndented = true,
        )
    /**
     * Travel add-on rows differ only in id, text and the event their callback emits.
     */
    internal val travelInsuranceStatus =
        SingleItem("travelInsuranceStatus", resources.getStringFormatted(ResourceIds.travelInsuranceStatus))
            .apply {
                callback = { sendAction(MoreScreenUiEvent.TravelInsuranceClick) }
            }

    internal val experiencesStatus =
        SingleItem("experiencesStatus", resources.getStringFormatted(ResourceIds.experiencesStatus))
            .apply {
                callback = { sendAction(MoreScreenUiEvent.ExperienceClick) }
            }

    internal val informationFlightStatus =
        SingleItem(
            "informationFlightStatus",
            resources.getStringFormatted(ResourceIds.informationFlightStatus),
        ).apply {
            callback = { sendAction(MoreScreenUiEvent.InformationFlightStatusClick) }
        }

    internal val informationBaggage =
        SingleItem("informationBaggage", resources.getStringFormatted(ResourceIds.informationBaggage))
            .apply {
                callback = { sendAction(MoreScreenUiEvent.InformationBaggageClick) }
            }

    internal val informationUpgradeOptions =
        SingleItem("informationUpgradeOptions", resources.getStringFormatted(ResourceIds.informationUpgradeOptions))
            .apply {
                callback = { sendAction(MoreScreenUiEvent.InformationUpgradeOptionsClick) }
            }

    internal val informationAirportGuides =
        SingleItem("informationAirportGuides", resources.getStringFormatted(ResourceIds.informationAirportGuides))
            .apply {
                callback = { sendAction(MoreScreenUiEvent.InformationAirportGuidesClick) }
            }

    internal val informationIfe =
        SingleItem("informationIFE", resources.getStringFormatted(ResourceIds.informationIfe))
            .apply {
                callback = { sendAction(MoreScreenUiEvent.InformationIFEClick) }
            }

    internal val informationLounges =
        SingleItem("informationLounges", resources.getStringFormatted(ResourceIds.informationLounges))
            .apply {
                callback = { sendAction(MoreScreenUiEvent.InformationLoungesClick) }
            }

    internal val informationSpecificAssistance =
        SingleItem(
            "informationSpecificAssistance",
            resources.getStringFormatted(ResourceIds.informationSpecificAssistance),
        )
            .apply {
                callback = { sendAction(MoreScreenUiEvent.InformationSpecificAssistanceClick) }
            }

    internal val settingsSubheader =
        SubheaderItem(
            resources,
            id = "settingsSubheader",
            titleRes = ResourceIds.settingsSubheader,
            isIndented = true,
        )

    internal val changeAppIcon =
        SingleItem("changeAppIcon", resources.getStringFormatted(ResourceIds.changeAppIcon))
            .apply {
                callback = { sendAction(MoreScreenUiEvent.ChangeAppIconClick) }
            }

    internal val aboutSubheader =
        SubheaderItem(
            resources,
            id = "aboutSubheader",
            titleRes = ResourceIds.aboutSubheader,
            isIndented = true,
        )

    /**
     * The tap sends no event at once: fetchWhatsNew emits WhatsNewClick only after a promotion has
     * loaded.
     */
    internal val whatsNew =
        SingleItem(
            "whatsNew",
            resources.getStringFormatted(ResourceIds.whatsNewTitle),
            resources.getStringFormatted(ResourceIds.whatsNewSubtitle),
        )
            .apply {
                callback = { fetchWhatsNew() }
            }

    /**
     * Shares the id "appFeedback" with appFeedback below. This one has a subtitle and, after
     * emitting AppFeedbackClick, also opens the feedback survey.
     */
    internal val appFeedbackDetailed =
        SingleItem(
            "appFeedback",
            resources.getStringFormatted(ResourceIds.appFeedbackTitle),
            resources.getStringFormatted(ResourceIds.appFeedbackSubtitle),
        ).apply {
            callback = {
                sendAction(MoreScreenUiEvent.AppFeedbackClick)
                launchFeedbackSurvey()
            }
        }

    /**
     * The short variant only emits AppFeedbackClick and opens no survey.
     */
    private val appFeedback =
        SingleItem("appFeedback", resources.getStringFormatted(ResourceIds.appFeedbackShortTitle))
            .apply {
                callback = { sendAction(MoreScreenUiEvent.AppFeedbackClick) }
            }

    private val launchDarklyMboxes =
        SingleItem("launchDarklyMBoxes", resources.getStringFormatted(ResourceIds.launchDarklyMBoxes))
            .apply {
                callback = { sendAction(MoreScreenUiEvent.LaunchDarklyMBoxClick) }
            }

    internal val pastTrips =
        SingleItem("pastTrips", resources.getStringFormatted(ResourceIds.pastTrips))
            .apply {
                callback = { sendAction(MoreScreenUiEvent.PastTripsClick) }
            }

    internal val aboutContact =
        SingleItem("aboutContact", resources.getStringFormatted(ResourceIds.aboutContact).toCapitalized())
            .apply {
                callback = { sendAction(MoreScreenUiEvent.ContactClick) }
            }

    internal val aboutPolicy =
        SingleItem("aboutPolicy", resources.getStringFormatted(ResourceIds.aboutPolicy))
            .apply {
                callback = { sendAction(MoreScreenUiEvent.PrivacyClick) }
            }

    internal val aboutTerms =
        SingleItem("aboutTerms", resources.getStringFormatted(ResourceIds.aboutTerms))
            .apply {
                callback = { sendAction(MoreScreenUiEvent.TermsClick) }
            }

    internal val aboutLicenses =
        SingleItem("aboutLicenses", resources.getStringFormatted(ResourceIds.aboutLicenses))
            .apply {
                callback = { sendAction(MoreScreenUiEvent.LicensesClick) }
            }

    /**
     * The value text is formatted with the literals "2.50.0" and 12557. launchFeedbackSurvey
     * formats the same literals for the survey.
     */
    internal val appVersion =
        DoubleItem(
            "appVersion",
            resources.getStringFormatted(ResourceIds.appVersionTitle),
            resources.getStringFormatted(ResourceIds.appVersionValue, "2.50.0", 12557),
        )

    /**
     * Shares the id "button" and the title with secondaryButton below. Only this one is given
     * true, the active colour and a click action that emits ClearClick.
     */
    internal val refreshButton =
        ButtonItem(
            "button",
            resources.getStringFormatted(ResourceIds.refreshButton),
            true,
            ColorIds.activeButton,
        ) { sendAction(MoreScreenUiEvent.ClearClick) }

    /**
     * Gets false, the inactive colour and null where refreshButton takes its click lambda.
     */
    internal val secondaryButton =
        ButtonItem(
            "button",
            resources.getStringFormatted(ResourceIds.refreshButton),
            false,
            ColorIds.inactiveButton,
            null,
        )

    /**
     * Only emits LogoutClick; nothing here starts the logout itself.
     */
    internal val logoutButton =
        ButtonItem(
            "logoutButton",
            resources.getStringFormatted(ResourceIds.logoutButton),
            true,
            ColorIds.activeButton,
        ) { sendAction(MoreScreenUiEvent.LogoutClick) }

    /**
     * Launched on viewModelScope because emit suspends. Events sent after the view model is
     * cleared are cancelled along with the scope.
     */
    private fun sendAction(action: MoreScreenUiEvent) {
        viewModelScope.launch {
            actionEvents.emit(action)
        }
    }

    /**
     * Unlike the field items, this builds a new item on each call.
     */
    internal fun createAppUpdateInfoItem(): SingleItem =
        SingleItem("appUpdateInfo", resources.getStringFormatted(ResourceIds.appUpdateInfo))
            .apply {
                callback = { sendAction(MoreScreenUiEvent.AppUpdateInfoClick) }
            }

    // Only offered while the login manager reports an account that can be deleted
    internal fun createDeleteAccountItem(): SingleItem? {
        // Checked on each call, so the result follows the login state at the moment the list is
        // built.
        if (loginManager.isCiamLoggedIn()) {
            return SingleItem("velocityDeleteAccount", resources.getStringFormatted(ResourceIds.velocityDeleteAccount))
                .apply {
                    // This does not send a MoreScreenUiEvent. It posts to refreshTriggerData, which
                    // observers of that LiveData pick up instead of actionEventsFlow.
                    callback = { (refreshTriggerData as MutableLiveData<Unit>).value = Unit }
                }
        }
        // Callers must handle the missing item when the CIAM check fails.
        return null
    }

    /**
     * A new item is built on each call, like createAppUpdateInfoItem.
     */
    internal fun createVelocityFrequentFlyerInfoItem(): SingleItem =
        SingleItem("velocityFrequentFlyerInfo", resources.getStringFormatted(ResourceIds.velocityFrequentFlyerInfo))
            .apply {
                callback = { sendAction(MoreScreenUiEvent.VelocityFrequentFlyerInfoClick) }
            }

    // Builds the menu items whenever a refresh is triggered
    private fun createMenuItems(
        featureFlagService: FeatureFlagService2,
        unit: Unit,
    ): LiveData<List<ListItem>> {
        // The Rx login status becomes a Flow. onEach runs ConfigSyncCollector, given this view
        // model, on each auth state before that state reaches combine.
        val loginStates = loginManager.combinedStatus.asFlow()
        val userLoggedIn = AuthStateFlow(loginStates).onEach(ConfigSyncCollector(this))

        // Group the menu item loading parameters
        val testMode = BooleanNullSafeFlow(featureFlagService.observeFlag(FeatureFlag.BooleanFlag.DebugTripInjection))
        // combine emits only after all three flows have emitted at least once. After that it emits
        // again whenever any of them changes, passing the latest values to ItemListBuilder.
        // asLiveData collects the result only while menuItems has active observers.
        val lookupIds = LookupIdsFlow(featureFlagService.observeJson(FeatureFlag.JsonFlag.NewFeatureTabs), this)

        // Convert flow back to LiveData
        return combine(userLoggedIn, testMode, lookupIds, ItemListBuilder(this)).asLiveData()
    }

    // Attaches the visitor info to the survey link before handing it to the survey controller
    private fun launchFeedbackSurvey() {
        // The link is parsed and double-encoded Adobe parameters are appended. The survey is built
        // and shown inside the callback, using the uri it is handed, prefilled with the version
        // text and the member preferences.
        FeedbackSurvey.createSurvey().buildUrl().parseUri().appendAdobeParams(shouldDoubleEncode = true) { uri ->
            val survey =
                FeedbackSurvey.prefillSurvey(
                    DeepLinkUrlBuilder(uri),
                    resources.getStringFormatted(ResourceIds.appVersionValue, "2.50.0", 12557),
                    profileSummary,
                )
            qualtricsSurveyController.displaySurvey(survey)
        }
    }

    private fun fetchWhatsNew() {
        // Asks for promotions for the literal version "2.50.0". On failure no event is sent, so
        // the tap has no visible effect.
        localFeaturePromotionService.fetchMostRecentPromotionsForVersion("2.50.0") { result ->
            result
                .onSuccess { promotion -> sendAction(MoreScreenUiEvent.WhatsNewClick(promotion)) }
                .onFailure { it.cause }
        }
    }

    fun refresh() {
        // setValue must be called on the main thread. Each call dispatches even though the value
        // is always Unit, so every call rebuilds the menu.
        refreshTrigger.setValue(Unit)
    }

    /**
     * Waits for connectivity, then runs the auth logout for the view, all on the io scheduler.
     * Local data is reset and cookies cleared only if both steps succeed. An error in either step
     * is only logged.
     */
    internal fun observeConnection(view: View): Disposable =
        connectivityManager.connected()
            .andThen(authManager.logout(view))
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    logout()
                    AppLogger.d(MoreViewModel::class.java.simpleName, "Logout Success")
                },
                { e -> AppLogger.d(MoreViewModel::class.java.simpleName, "Error during logout $e") },
            )

    fun performLogout(view: View) {
        // Runs in externalScope rather than viewModelScope, so the logout continues after this
        // view model is cleared.
        externalScope.launch {
            // A non-CIAM login first sets the login mode to the CIAM flag's, then hands off to the
            // connection check. That Disposable is not kept, and the native path is skipped.
            if (!loginManager.isUsingCiam()) {
                loginManager.setUsingCiam(loginManager.isCiamFeatureEnabled())
                observeConnection(view)
                return@launch
            }
            // The local data is cleared only when the token is revoked. On an error the session
            // and data stay as they are.
            loginManager.awaitLoginStatus().fold(
                { error ->
                    AppLogger.d(CoroutineScope::class.java.simpleName, "Error during logout $error")
                },
                {
                    // Called from the externalScope coroutine. The reset moves to the io
                    // scheduler, while clearSession runs on that coroutine's thread. The log tag
                    // here is CoroutineScope's simple name, not this class's.
                    logout()
                    AppLogger.d(CoroutineScope::class.java.simpleName, "Logout Success")
                },
            )
        }
    }

    /**
     * Tracks that the user has seen a particular tab level notification
     * @param itemId   a unique key representing the tab
     * @param tabBarVersion       the latest version of the app update notification changes since we last saved it
     */
    fun markTabSeen(
        itemId: String,
        tabBarVersion: Int,
    ) {
        // The stored map is copied into a mutable one, so the stored map changes only through
        // setLastDismissedNewFeature.
        val tabMap = config.getLastDismissedNewFeature().toMutableMap()
        val savedVersion = tabMap.get(itemId)

        // A missing entry counts as -1, so any version of 0 or more is stored the first time.
        // Example: saved 3 and tabBarVersion 4 writes 4; tabBarVersion 3 writes nothing. With
        // nothing saved, tabBarVersion -1 is also not stored.
        if (tabBarVersion > (savedVersion ?: -1)) {
            tabMap.put(itemId, tabBarVersion)
            config.setLastDismissedNewFeature(tabMap)
        }
        // No need to write to storage if new version less than or equal to existing saved version
    }

    /**
     * @param itemId   a unique key representing the tab
     * @param tabBarVersion       the latest version of the app update notification changes
     * @return true if [tabBarVersion] is at most the saved version, false if it is greater
     */
    internal fun isTabSeenAtVersion(
        itemId: String,
        tabBarVersion: Int,
    ): Boolean {
        // This is the complement of markTabSeen's write test. Example: nothing saved means -1, so
        // version 0 returns false; with 4 saved, asking for 4 returns true and asking for 5
        // returns false. After markTabSeen(id, v) with v of 0 or more, this returns true for that
        // v.
        val tabMap = config.getLastDismissedNewFeature()
        val savedVersion = tabMap.get(itemId)
        return (tabBarVersion <= (savedVersion ?: -1))
    }
}
