/*
 * Drives the share-trip bottom sheet. Three private MutableStateFlows hold the rows, the sheet's
 * visibility and a loading flag, and they are combined eagerly into one public state. loadAndShare
 * asks the interactor for rows: more than one opens the sheet for picking, and exactly one is
 * shared at once. shareSelectedFlights later shares the rows ticked through setSelected. Text is
 * sent through the router given to setRouter, and every share or open is reported to analytics as
 * a "screen:action" event.
 */
package com.raltevo.android.vhbuildertools.flightshare

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener
import com.raltevo.android.vhbuildertools.sharetrip.BuildAnalyticAction
import com.raltevo.android.vhbuildertools.sharetrip.FlightToShareData
import com.raltevo.android.vhbuildertools.sharetrip.ShareTripAction
import com.raltevo.android.vhbuildertools.sharetrip.ShareTripScreen
import com.raltevo.android.vhbuildertools.sharetrip.ShareTripVisibility
import com.raltevo.android.vhbuildertools.sharetriprouting.ShareTripRouter
import com.raltevo.android.vhbuildertools.tealium.TealiumTracker
import com.raltevo.android.vhbuildertools.tracking.TrackingAction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class ShareTripViewModel(
    private val interactor: ShareTripInteractor,
    private val analyticsManager: AnalyticsEventListener,
) : ViewModel() {
    /**
     * Stays null until setRouter is called. While it is null, shareText drops the text, but the
     * share event is still tracked.
     */
    private var router: ShareTripRouter? = null
    private val sheetState: MutableStateFlow<ShareTripVisibility> = MutableStateFlow(ShareTripVisibility.Hide)
    private val flights: MutableStateFlow<List<FlightToShareData>> = MutableStateFlow(emptyList())
    private val loading: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Eagerly starts collecting when the ViewModel is built, so state follows every change to the
     * three flows.
     */
    val state: StateFlow<ShareTripBottomSheetDataViewState> = combine(
        flights,
        sheetState,
        loading
    ) { flightToShare, shareTripVisibility, isLoading ->
        ShareTripBottomSheetDataViewState(flightToShare, isLoading, shareTripVisibility)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = ShareTripBottomSheetDataViewState()
    )

    fun isAvailable(): Boolean {
        return interactor.isShareTripEnabled()
    }

    fun setSelected(flightNumber: String, isSelected: Boolean) {
        viewModelScope.launch {
            val list = flights.value.toMutableList()
            // first throws when no row has this identifier. Writing back a copy into a new list
            // makes the flow emit a value that differs from the old one.
            val item = flights.value.first { it.flightIdentifier == flightNumber }
            list[list.indexOf(item)] = item.copy(isSelected = isSelected)
            flights.value = list
        }
    }

    fun shareSelectedFlights(resources: Resources, screenType: ShareTripScreenType) {
        loading.value = true
        val selected = flights.value.filter { it.isSelected }
        // The hide runs in a launched coroutine, so it may take effect after the text has been
        // handed to the router.
        setSheetVisible(false)
        shareText(selected, resources)
        loading.value = false
        trackEvent(screenType, ShareTripAction.SHARE)
    }

    fun loadAndShare(
        passengerNameRecord: String?,
        flightNumber: String?,
        screenType: ShareTripScreenType,
        resources: Resources,
    ) {
        viewModelScope.launch {
            // With no record locator, nothing is loaded, shown or tracked.
            if (passengerNameRecord == null) return@launch
            val items = interactor.getLocalTripItems(
                passengerNameRecord,
                flightNumber,
                screenType == ShareTripScreenType.HOME
            )
            // An empty result does nothing. Only multi-row results are stored in flights, so a
            // single shared row does not replace earlier rows.
            if (items.isNotEmpty()) {
                if (items.size > 1) {
                    flights.value = items
                    setSheetVisible(true)
                    trackEvent(screenType, ShareTripAction.OPEN)
                } else {
                    shareText(items, resources)
                    trackEvent(screenType, ShareTripAction.SHARE)
                }
            }
        }
    }

    private fun shareText(items: List<FlightToShareData>, resources: Resources) {
        router?.share(FlightShareFormatter.buildShareText(items, resources))
    }

    fun setSheetVisible(showSheet: Boolean) {
        viewModelScope.launch {
            sheetState.value = if (showSheet) ShareTripVisibility.Show else ShareTripVisibility.Hide
        }
    }

    fun setRouter(router: ShareTripRouter) {
        this.router = router
    }

    fun trackEvent(
        screenType: ShareTripScreenType,
        action: ShareTripAction,
        additionalData: HashMap<String, String> = hashMapOf(),
    ) {
        // Exhaustive mapping, so a new ShareTripScreenType will not compile until it is mapped
        // here.
        val screen = when (screenType) {
            ShareTripScreenType.HOME -> ShareTripScreen.HOME_SCREEN
            ShareTripScreenType.TRIP_DETAILS -> ShareTripScreen.TRIP_DETAILS_SCREEN
        }
        TealiumTracker.trackAction(analyticsManager, screen, buildAnalyticsEvent(screen, action), additionalData)
    }

    /**
     * The event name is the screen's tracking value and the action's tracking value joined by a
     * colon.
     */
    private fun buildAnalyticsEvent(state: ShareTripScreen, action: ShareTripAction): TrackingAction =
        "${state.getTrackingValue()}:${action.getTrackingValue()}".let {
            BuildAnalyticAction(it)
        }
}
