/*
 * Drives the tab bar: it turns auth resource errors caused by connection failures into refresh
 * events, derives per-tab new-feature badges from a JSON feature flag, and records which feature
 * version each tab has dismissed. Badge maps are built in the nested flow wrapper, which stores
 * the flag's version in selectedTabIndex before comparing each tab against the dismissed versions
 * in the config store. markTabVisited writes to that store but does not itself push a new badge
 * map. The Rx subscription made in init is disposed in onCleared.
 */
package com.raltevo.android.vhbuildertools.bagnotification

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener
import com.raltevo.android.vhbuildertools.bindings.toFlowableSkipInitial
import com.raltevo.android.vhbuildertools.config.AppConfigStore
import com.raltevo.android.vhbuildertools.bagtrackinggate.BagTrackingGate
import io.reactivex.disposables.Disposable
import com.raltevo.android.vhbuildertools.featureflag.FeatureFlagService2
import com.raltevo.android.vhbuildertools.featuretogglemodels.FeatureFlag
import com.raltevo.android.vhbuildertools.featuretogglemodels.NewFeature
import com.raltevo.android.vhbuildertools.flightcard3.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.raltevo.android.vhbuildertools.tabs.TabDestination
import io.reactivex.android.schedulers.AndroidSchedulers
import com.raltevo.android.vhbuildertools.tealium.TealiumTracker
import com.raltevo.android.vhbuildertools.tracking2.AnalyticsEvent
import com.raltevo.android.vhbuildertools.tracking2.TrackingScreen
import com.telmebex.vaapp.domain.services.nativeAuth.AuthManager
import java.net.ConnectException

@StabilityInferred(parameters = 0)
class TabBarViewModel(
    authManager: AuthManager,
    private val developmentFlagService: BagTrackingGate,
    featureFlagService: FeatureFlagService2,
    private val config: AppConfigStore,
    private var analyticsManager: AnalyticsEventListener,
) : ViewModel() {

    private val subscription: Disposable?
    private val _refreshEvents = MutableLiveData<Unit>()
    val refreshEvents: LiveData<Unit> get() = _refreshEvents
    val loadState: LiveData<Resource<Any>>
    /**
     * Holds the tab bar version from the latest flag emission, or -1 when the value or its version
     * is null.
     */
    var selectedTabIndex: Int = -1
    val newTabBadges: LiveData<Map<String, Boolean>>
    val isFeatureEnabled: Boolean
    val selectedTabName = MutableLiveData<String>()

    init {
        val flightsStateFlowable = authManager.resourceSubject.toFlowableSkipInitial()
        // Only error states whose cause is a ConnectException pass; each becomes Unit and is
        // delivered on the main thread, where setting LiveData.value is allowed.
        subscription = flightsStateFlowable.filter { it.status == Resource.Status.ERROR && it.error is ConnectException }
            .map {}
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                _refreshEvents.value = Unit
            }
        loadState = MutableLiveData()
        newTabBadges = TabVersionFlow(
            featureFlagService.observeJson(FeatureFlag.JsonFlag.NewFeatureTabs),
            this,
        ).asLiveData(viewModelScope.coroutineContext)
        // Read once at construction, so later flag changes do not update it; a null flag value
        // counts as disabled.
        isFeatureEnabled =
            featureFlagService.value(FeatureFlag.Toggle.Nfs) == true
    }

    private fun checkNewerVersion(tabName: String, tabBarVersion: Int): Boolean {
        // An absent entry counts as -1, so version 0 badges a never-dismissed tab, while version 3
        // against a stored 3 does not.
        return tabBarVersion > (config.getLastDismissedNewFeature()[tabName] ?: -1)
    }

    fun trackBookAction() {
        with(TealiumTracker) {
            analyticsManager.trackAction(TrackingScreen.BOOK, AnalyticsEvent.BOOK)
        }
    }

    fun refreshDevelopmentFlags() {
        developmentFlagService.reset()
    }

    override fun onCleared() {
        subscription?.dispose()
        super.onCleared()
    }

    private class TabVersionFlow(
        private val flow: Flow<NewFeature?>,
        private val viewModel: TabBarViewModel,
    ) : Flow<Map<String, Boolean>> {

        override suspend fun collect(collector: FlowCollector<Map<String, Boolean>>) {
            flow.collect(TabVersionCollector(collector, viewModel))
        }

        private class TabVersionCollector(
            private val collector: FlowCollector<Map<String, Boolean>>,
            private val viewModel: TabBarViewModel,
        ) : FlowCollector<NewFeature?> {

            override suspend fun emit(value: NewFeature?) {
                // The version is stored first because checkNewerVersion reads it back for every
                // tab.
                viewModel.selectedTabIndex = value?.tabBarVersion ?: -1
                // A null tab name becomes an empty key, and with associateBy the last tab wins on
                // duplicate keys; a null value or tab list gives an empty map.
                val map = value?.tabs?.associateBy(
                    { it.name.orEmpty() },
                    { viewModel.checkNewerVersion(it.name.orEmpty(), viewModel.selectedTabIndex) },
                ) ?: emptyMap()
                collector.emit(map)
            }
        }
    }

    fun markTabVisited(tab: TabDestination, tabBarVersion: Int) {
        val versions = config.getLastDismissedNewFeature().toMutableMap()
        // Only raises the stored version, keyed by route: 2 after a stored 3 leaves the store
        // untouched. The copied map keeps other tabs' entries when written back.
        if (tabBarVersion > (versions[tab.route] ?: -1)) {
            versions[tab.route] = tabBarVersion
            config.setLastDismissedNewFeature(versions)
        }
    }
}
