/*
 * Holds the home specials screen state as two MutableStateFlows, one for the location and specials
 * stage and one for the enable-location card flag. The two are merged into uiState.
 * onLocationPermissionChanged drives the main path: resolve an airport, emit SpecialsLoading if
 * the airport changed, fetch the fares, then emit SpecialsLoaded or NoSpecialLoaded. handleEvent
 * turns each LocationAction into a card refresh, a card dismissal, or a router navigation, adding
 * analytics tracking when a specific special is opened. The interactor and analyticsManager are
 * lateinit and must be set before those calls. The router is optional.
 */
package com.raltevo.android.vhbuildertools.homespecials

import android.location.Location
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.shouldShowRationale
import com.raltevo.android.vhbuildertools.airport3.Airport
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener
import com.raltevo.android.vhbuildertools.specials2.SpecialsContentCardDisplayModel
import com.raltevo.android.vhbuildertools.config.FlightImageHelper
import com.raltevo.android.vhbuildertools.fare.SpecialsLocationInfo
import com.raltevo.android.vhbuildertools.actions.LocationAction
import com.raltevo.android.vhbuildertools.tealium.TealiumTracker
import com.raltevo.android.vhbuildertools.tracking2.AnalyticsEvent
import com.raltevo.android.vhbuildertools.tracking2.TrackingKey
import com.raltevo.android.vhbuildertools.tracking2.TrackingScreen

@OptIn(ExperimentalPermissionsApi::class)
@StabilityInferred(parameters = 0)
class HomeSpecialsViewModel : ViewModel() {

    /**
     * Must be assigned before onLocationPermissionChanged or any handleEvent action that uses it,
     * or an UninitializedPropertyAccessException is thrown.
     */
    lateinit var homeSpecialsComponentInteractor: HomeSpecialsInteractor
    lateinit var analyticsManager: AnalyticsEventListener

    private val locationState: MutableStateFlow<HomeSpecialsState> = MutableStateFlow(
        HomeSpecialsState.Loading
    )

    /**
     * Starts true, so the card shows until a CheckShouldShowEnableLocationCard event reads the
     * real value from the interactor.
     */
    private val shouldShowEnableLocationCard: MutableStateFlow<Boolean> =
        MutableStateFlow(true)

    /**
     * With SharingStarted.Eagerly, collection starts in viewModelScope immediately, so
     * uiState.value follows both flows even with no collectors. initialState mirrors the two
     * flows' starting values.
     */
    val uiState: StateFlow<UiState> = combine(
            locationState,
            shouldShowEnableLocationCard
        ) { locationViewState, shouldShowEnableLocationCardState ->
            UiState(
                locationViewState = locationViewState,
                shouldShowEnableLocationCardState = shouldShowEnableLocationCardState,
            )
        }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        UiState.initialState
    )

    /**
     * Merged into the tracking data in openSpecial. It is added last, so its keys replace any
     * special field with the same key.
     */
    private var upcomingTripContextData: HashMap<String, String> = HashMap()
    /**
     * While null, every navigation action is silently skipped.
     */
    private var router: HomeSpecialsRouter? = null

    /**
     * Stores the caller's map reference, so later changes the caller makes to that map appear in
     * tracking.
     */
    fun setUpcomingTripContextData(upcomingTripContextData: HashMap<String, String>) {
        this.upcomingTripContextData = upcomingTripContextData
    }

    fun setRouter(router: HomeSpecialsRouter) {
        this.router = router
    }

    data class UiState(
        val locationViewState: HomeSpecialsState,
        val shouldShowEnableLocationCardState: Boolean,
    ) {
        companion object {
            val initialState = UiState(
                locationViewState = HomeSpecialsState.Loading,
                shouldShowEnableLocationCardState = true,
            )
        }
    }

    private fun refreshShouldShowEnableLocationCard() {
        shouldShowEnableLocationCard.value = homeSpecialsComponentInteractor.isLocationCardDue()
    }

    fun onLocationPermissionChanged(
        screenWidth: FlightImageHelper.ImageResolution,
        location: Location?,
        permissionState: MultiplePermissionsState?
    ) {
        homeSpecialsComponentInteractor.resolveAirport(
            location,
            completionHandler = { airport ->
                val currentLocation = airport?.toLocation()
                if (locationState.value == HomeSpecialsState.Loading || locationState.value.currentLocation != currentLocation) {
                    locationState.value = HomeSpecialsState.SpecialsLoading(currentLocation)
                }
                loadSpecials(airport, screenWidth, permissionState)
            }
        )
    }

    private fun loadSpecials(
        airport: Airport?,
        screenWidth: FlightImageHelper.ImageResolution,
        permissionState: MultiplePermissionsState?
    ) {
        // Example: two permissions, neither granted, one showing a rationale, gives true and true,
        // so the away-from-airport state applies. If one is granted, the first value is false. A
        // null permissionState makes both values false.
        val isDisallowedPermissionStateAvailable =
            permissionState?.permissions?.any { it.status.isGranted } == false
        val isAnyPermissionDenied =
            permissionState?.permissions?.any { it.status.shouldShowRationale } == true
        // True only when permissionState is non-null, no permission is granted and at least one
        // should show its rationale.
        val shouldShowAwayFromAirportState =
            isDisallowedPermissionStateAvailable && isAnyPermissionDenied

        // The interactor calls back only for a non-null airport and a successful fetch. Otherwise
        // locationState stays at whatever was last emitted, such as SpecialsLoading.
        homeSpecialsComponentInteractor.fetchSpecials(
            screenWidth = screenWidth,
            airport = airport,
            completionHandler = { specialsFares ->
                if (specialsFares.isNullOrEmpty()) {
                    homeSpecialsComponentInteractor.getSpecialsForAirport(
                        airport?.name,
                        completionHandler = { specialsFare -> // Fares unavailable
                            locationState.value = HomeSpecialsState.NoSpecialLoaded(
                                currentLocation = airport?.toLocation(),
                                shouldShowLocationPermissionDialog = shouldShowAwayFromAirportState,
                                permissionState = permissionState,
                                cardDisplayModel = specialsFare
                            )
                        }
                    )
                } else { // Fares available
                    locationState.value = HomeSpecialsState.SpecialsLoaded(
                        currentLocation = airport?.toLocation(),
                        shouldShowLocationPermissionDialog = shouldShowAwayFromAirportState,
                        permissionState = permissionState,
                        cardDisplayModel = specialsFares
                    )
                }
            }
        )
    }

    /**
     * The when is exhaustive over the handled actions, so a new LocationAction subtype must be
     * added here.
     */
    fun handleEvent(event: LocationAction) {
        when (event) {
            LocationAction.CheckShouldShowEnableLocationCard -> {
                refreshShouldShowEnableLocationCard()
            }
            LocationAction.NavigateToViewAllSpecials -> {
                openSpecialsWithDefaults()
            }
            LocationAction.SetEnableLocationCardDismissalDate -> {
                hideLocationCard()
            }
            LocationAction.OpenSettings -> {
                dismissRouter()
            }
            is LocationAction.NavigateToSpecialsScreenForSpecificSpecial -> {
                openSpecial(event.currentLocation, event.special)
            }
        }
    }

    /**
     * With a null special, every tracked field becomes an empty string except the from-price. For
     * that field, toString on null produces the text "null".
     */
    private fun openSpecial(
        currentLocation: SpecialsLocationInfo?,
        special: SpecialsContentCardDisplayModel?
    ) {
        // Add tealium tracking

        val trackingData: MutableMap<String, String> = hashMapOf(
            TrackingKey.HOME_SPECIALS_DESTINATION.trackingValue to (special?.destinationCode.orEmpty()),
            TrackingKey.HOME_SPECIALS_CABIN.trackingValue to (special?.cabin.orEmpty()),
            TrackingKey.HOME_SPECIALS_FAREBRAND.trackingValue to (special?.fareBrand.orEmpty()),
            TrackingKey.HOME_SPECIALS_TRIPTYPE.trackingValue to (special?.travelDirection.orEmpty()),
            TrackingKey.HOME_SPECIALS_STARTDATE.trackingValue to (special?.startDate.orEmpty()),
            TrackingKey.HOME_SPECIALS_ENDDATE.trackingValue to (special?.travelEndDate.orEmpty()),
            TrackingKey.HOME_SPECIALS_FROMPRICE.trackingValue to (special?.farePrice.toString()),
            TrackingKey.HOME_SPECIALS_BOOKBYDATE.trackingValue to (special?.travelEndDate.orEmpty())

        )
        // Applied after the special fields, so context entries win when keys clash.
        trackingData.putAll(upcomingTripContextData)
        TealiumTracker.trackAction(
            listener = analyticsManager,
            state = TrackingScreen.HOME_VIEW,
            action = AnalyticsEvent.HOME_SPECIALS_ACTION,
            additionalData = trackingData
        )

        // The destination is null only when the special is null. Otherwise a missing code or title
        // becomes an empty string.
        router?.openSpecials(
            origin = currentLocation,
            destination = special?.let {
                SpecialsLocationInfo(
                    code = it.destinationCode.orEmpty(),
                    displayName = it.title.orEmpty()
                )
            }
        )
    }

    private fun openSpecialsWithDefaults() {
        // Uses the interface defaults, so both origin and destination are null.
        router?.openSpecials()
    }

    private fun dismissRouter() {
        router?.dismiss()
    }

    private fun hideLocationCard() {
        // Saves the dismissal time first, then hides the card at once without asking
        // isLocationCardDue again.
        homeSpecialsComponentInteractor.markLocationCardDismissed()
        shouldShowEnableLocationCard.value = false
    }

    /**
     * Builds the origin value compared in onLocationPermissionChanged and placed in the loaded
     * states, using the IATA code and the airport name.
     */
    private fun Airport.toLocation() = SpecialsLocationInfo(
        code = iataCode,
        displayName = name
    )
}
