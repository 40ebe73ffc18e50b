/*
 * Keeps each part of the flight search form in its own private MutableStateFlow and merges them,
 * through four per-screen combines and one view combine, into uiState, which is shared eagerly in
 * viewModelScope from construction. The public methods are the screens' only way to change those
 * flows. Network, database and saved-search work runs in coroutines launched in viewModelScope and
 * writes its result back into a flow when it finishes. Navigation and host calls go through
 * router, which the screen must set first; until then they are skipped. Route changes drive the
 * rest: updateRoute clears the dates when the origin changes and opens the calendar once both ends
 * are set.
 */
package com.raltevo.android.vhbuildertools.airportsearch

import android.location.Location
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.L9.NFSPassenger
import com.raltevo.android.vhbuildertools.L9.NFSSearch
import com.raltevo.android.vhbuildertools.L9.NFSSearchWithPassengersAndPorts
import com.raltevo.android.vhbuildertools.callbacks.NfsCallbacks
import com.raltevo.android.vhbuildertools.flightsearch.CalendarDateSelector
import com.raltevo.android.vhbuildertools.flightsearch.SearchAnalytics
import com.raltevo.android.vhbuildertools.flightsearch.SearchModelFactory
import com.raltevo.android.vhbuildertools.nfs.AlertDialogState
import com.raltevo.android.vhbuildertools.nfs.BookFlightUrlModel
import com.raltevo.android.vhbuildertools.nfs.CalendarMonth
import com.raltevo.android.vhbuildertools.nfs.FormState
import com.raltevo.android.vhbuildertools.nfs.LocationState
import com.raltevo.android.vhbuildertools.nfs.NfsAvailablePorts
import com.raltevo.android.vhbuildertools.nfs.NfsState
import com.raltevo.android.vhbuildertools.nfs.NfsViewState
import com.raltevo.android.vhbuildertools.nfs.NfsViewType
import com.raltevo.android.vhbuildertools.nfs.PassengersDisplayModel
import com.raltevo.android.vhbuildertools.nfs.ResultsState
import com.raltevo.android.vhbuildertools.nfs.ReviewState
import com.raltevo.android.vhbuildertools.nfs.Route
import com.raltevo.android.vhbuildertools.nfs.Screen
import com.raltevo.android.vhbuildertools.nfs.SearchDates
import com.raltevo.android.vhbuildertools.nfs.SearchItemData
import com.raltevo.android.vhbuildertools.nfs.SearchesViewState
import com.raltevo.android.vhbuildertools.search.CalendarBuilder
import com.raltevo.android.vhbuildertools.search.PassengerCounts
import com.raltevo.android.vhbuildertools.search.SearchResultMapper
import com.raltevo.android.vhbuildertools.tracking.SearchAnalyticAction
import com.raltevo.android.vhbuildertools.util.NfsUrlBuilder
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The flight search's state and actions: the route from the airport API, the calendar with the
 * fare-calendar's prices, the passengers, the saved (recent and favourite) searches in nfs.db, and
 * the booking page that the search ends on (opened through [router]). The port lists and the
 * nearest port are built by [airportModels], the days picked on the calendar go through
 * [dateSelector], and the screens' events are reported through [analytics].
 */
class NfsViewModel(
    val interactor: FlightSearchRepository,
    private val airportModels: SearchModelFactory,
    private val dateSelector: CalendarDateSelector,
    private val analytics: SearchAnalytics,
) : ViewModel() {

    /** The screen's host actions (open a page, dial, settings); set by the screen on each composition. */
    var router: NfsCallbacks? = null
    /**
     * A plain var read inside every combine lambda, so a change shows up only on the next emission
     * of one of their source flows.
     */
    var nfsViewType: NfsViewType = NfsViewType.FLIGHTS

    /**
     * Feeds all four per-screen combines, so each write re-emits landing, port search, calendar
     * and review alike.
     */
    private val route = MutableStateFlow(Route())
    val routeState: StateFlow<Route> = route
    /**
     * Starts empty until setPromoCode's fetch replaces it; nothing in this class ever clears it.
     */
    private val ports = MutableStateFlow(NfsAvailablePorts(emptyList(), false))
    private val location = MutableStateFlow(LocationState())
    private val dates = MutableStateFlow(SearchDates())
    /**
     * Starts as loading and is set back to loading before each fare fetch, so a new route never
     * shows the previous route's months.
     */
    private val pricing = MutableStateFlow<ResultsState>(ResultsState.LoadingState)
    private val passengers = MutableStateFlow(PassengersDisplayModel.defaultInstance)
    private val fareState = MutableStateFlow<FormState>(FormState.DefaultState)
    private val searchState = MutableStateFlow<ReviewState>(ReviewState.InitialState)
    private val alert = MutableStateFlow<Pair<AlertDialogState?, SearchItemData?>?>(null)
    private val tooltip = MutableStateFlow<Boolean?>(null)
    /**
     * Kept beside dates.usePoints: setUsePoints writes both, while openBookingUrl and
     * onRouteRestored read only this field.
     */
    private var usePoints = false

    /** The alert dialog to show and the saved search it is about (null: none). */
    val classSelectionState: StateFlow<Pair<AlertDialogState?, SearchItemData?>?> = alert
    val tooltipViewed: StateFlow<Boolean?> = tooltip

    /** The saved searches: first the favourites, second the recent ones. */
    val routesState: StateFlow<SearchesViewState> = PairMappingFlow(interactor.getFavouritesAndRecent())
        .stateIn(viewModelScope, SharingStarted.Eagerly, SearchesViewState(Pair(emptyList(), emptyList())))

    private val landing = combine(route, routesState, StateCombineFunction())
    /**
     * Offers only the recent searches, the pair's second list, in the port search's list.
     */
    private val portSearch = combine(route, ports, location, routesState) { route, ports, location, saved ->
        NfsState.PortSearchState(nfsViewType, route, ports, location, SearchResultMapper.toResultItems(saved.data.second))
    }
    private val calendar = combine(route, dates, pricing) { route, dates, pricing ->
        NfsState.CalendarState(nfsViewType, route, dates, pricing, null, showFareDisclaimer = true)
    }
    /**
     * Looks for a favourite, the pair's first list, that matches the route, passengers and dates;
     * only the second item of the returned pair is used.
     */
    private val review = combine(route, dates, passengers, routesState) { route, dates, passengers, saved ->
        val (_, search) = SearchResultMapper.findMatchingSearch(route, passengers, dates, saved.data.first)
        // True only when a match exists and its item matches route and count among the favourites;
        // a null search compares null with true and gives false.
        val favourite = search?.let { SearchResultMapper.toResultItem(it).matchesRouteAndCount(SearchResultMapper.toResultItems(saved.data.first)) } == true
        NfsState.ReviewState(nfsViewType, route, dates, passengers, search, favourite)
    }
    private val view = combine(fareState, searchState, StateMapper())

    /**
     * Started eagerly in viewModelScope, so it collects from construction until the view model is
     * cleared; the defaults show until combine has a value from each source.
     */
    val uiState: StateFlow<NfsState> = combine(landing, portSearch, calendar, review, view, StateCombiner())
        .stateIn(
            viewModelScope, SharingStarted.Eagerly,
            NfsState(
                NfsState.LandingState.default, NfsState.PortSearchState.default, NfsState.CalendarState.default,
                NfsState.ReviewState.default, NfsViewState.default
            )
        )

    /** Shows the given alert with no saved search; no argument closes the open one. */
    fun showAlert(type: AlertDialogState? = null) {
        // A null type clears the whole pair rather than storing a pair of nulls.
        alert.value = type?.let { it to null }
    }

    /** Shows the given alert about a saved search (the delete confirmations). */
    fun setClassSelection(type: AlertDialogState, data: SearchItemData) {
        alert.value = type to data
    }

    fun updateTooltipViewed(viewed: Boolean) {
        tooltip.value = viewed
    }

    /** Opens the port search for the origin or the destination, with the ports that can be chosen there. */
    fun onRouteSelected(selected: Route?, originClicked: Boolean, destinationClicked: Boolean) {
        // A null route keeps the current one.
        selected?.let { route.value = it }
        // The form switches to port search before the fetch below finishes, so the list shows the
        // previous ports until then.
        fareState.value = FormState.PortSearchState(originClicked, destinationClicked)
        // A destination tap passes the origin's code so only its destinations load; with no origin
        // chosen, fetchAirports gets null, as for an origin tap.
        setPromoCode(if (destinationClicked) route.value.origin?.code else null)
    }

    /**
     * Loads the ports that can be chosen: the origins without a port code, else the destinations
     * of that port. A failed or empty answer shows the port list's error.
     */
    fun setPromoCode(portCode: String?) {
        viewModelScope.launch {
            // Each call launches its own coroutine and none is cancelled, so when calls overlap,
            // the one that finishes last sets ports.
            ports.value = airportModels.availablePorts(interactor.fetchAirports(portCode))
        }
    }

    /** Closes the port search; a route chosen there is applied (and opens the calendar once complete). */
    fun selectSuggestedPort(selected: Route?, isSuggestedPort: Boolean) {
        if (selected == null) {
            // A null route means the port search was closed without a choice.
            fareState.value = FormState.DefaultState
        } else {
            // shouldReset is true for a port the user picked and false for a suggested one.
            viewModelScope.launch(block = ItemUpdateAction(selected, this, shouldReset = !isSuggestedPort))
        }
    }

    /** Sets the route; with both ends chosen the calendar opens and its fares are fetched. */
    fun updateRoute(selected: Route, notifyChange: Boolean) {
        // Compared before route is overwritten below; a new origin clears the dates, while a new
        // destination alone keeps them.
        if (selected.origin != route.value.origin) {
            dates.value = SearchDates()
        }
        route.value = selected
        // Example: a route with an origin but no destination sets the default form and fetches
        // nothing.
        if (selected.origin != null && selected.destination != null) {
            fareState.value = FormState.CalendarState()
            // With notifyChange false the calendar opens but pricing keeps whatever it held
            // before.
            if (notifyChange) fetchFares(selected)
        } else {
            fareState.value = FormState.DefaultState
        }
    }

    /** After a route is restored: with dates already chosen the search goes to its review. */
    fun onRouteRestored(restored: Route) {
        // The return date is optional; the review takes the usePoints field, not a parameter.
        if (restored.origin != null && restored.destination != null && dates.value.departureDate != null) {
            updateSearchState(usePoints)
        }
    }

    fun selectRoute(selected: Route, notifyListChanged: Boolean) = updateRoute(selected, notifyListChanged)

    /** Restores a recent search with its departure date. */
    fun searchRecent(route: Route, searchId: Int, departureDate: ZonedDateTime?) {
        // Runs first because updateRoute clears the dates on an origin change; a date picked
        // before it would be wiped.
        updateRoute(route, notifyChange = true)
        // A null result from toCalendarDate leaves the calendar open with the route set and no
        // date picked.
        val departure = CalendarBuilder.toCalendarDate(departureDate) ?: return
        // A day the calendar marks disabled is not picked either.
        if (!departure.isEnabled) return
        selectCalendarDate(searchId, departure)
    }

    private fun fetchFares(selected: Route) {
        // Both ends are needed for a fare query; without one, nothing is fetched and pricing is
        // left unchanged.
        val origin = selected.origin ?: return
        val destination = selected.destination ?: return
        pricing.value = ResultsState.LoadingState
        viewModelScope.launch {
            // Prices are hidden when either port has showPrice false; for example, origin true and
            // destination false gives hidePrice true.
            val hidePrice = !origin.showPrice || !destination.showPrice
            // Fares start from today's date in the device's default zone; a success is grouped
            // into months and any failure becomes Error. The cast widens the mapped type so
            // getOrDefault accepts Error.
            pricing.value = interactor.fetchFares(origin.code, destination.code, java.time.LocalDate.now(), hidePrice)
                .map { ResultsState.LoadedState(CalendarBuilder.groupHistogramsByMonth(it)) as ResultsState }
                .getOrDefault(ResultsState.Error)
        }
    }

    fun setFareState(state: FormState) {
        fareState.value = state
    }

    fun setUsePoints(points: Boolean) {
        usePoints = points
        // Copied into dates as well, so the calendar and review flows re-emit with the new choice.
        dates.value = dates.value.copy(usePoints = points)
    }

    /** The search goes to its review. */
    fun updateSearchState(usePoints: Boolean) {
        fareState.value = FormState.DefaultState
        // The review carries the points choice passed in, not the usePoints field.
        searchState.value = ReviewState.Review(usePoints)
    }

    /** The calendar closed: complete, the search goes to its review; else back to the form. */
    fun updateCompletionState(usePoints: Boolean, isComplete: Boolean) {
        viewModelScope.launch(block = ToggleStateAction(isComplete, this, usePoints))
    }

    fun openCalendar() {
        fareState.value = FormState.CalendarState()
    }

    fun dismissCalendar() {
        fareState.value = FormState.DefaultState
    }

    /**
     * A day picked on the calendar: the first pick is the departure, a later day the return;
     * a pick before the departure, or after a return was set, starts again from that day.
     */
    fun selectCalendarDate(index: Int, date: CalendarMonth.CalendarDay) {
        // All pick rules live in dateSelector; this stores the SearchDates it returns, which
        // re-emits the calendar and review.
        dates.value = dateSelector.select(dates.value, date)
    }

    /** One passenger more or less; the counter's rules may raise the 9-passenger or unaccompanied-minor alert. */
    fun onPassengerCountChanged(type: NFSPassenger.PassengerType, isPlus: Boolean) {
        // The returned model is stored before any alert is raised, whatever the warning.
        val (model, warning) = PassengerCounts.updateCount(type, isPlus, passengers.value)
        passengers.value = model
        when (warning) {
            PassengerCounts.PassengerWarning.MORE_THAN_NINE -> showAlert(AlertDialogState.MORE_THAN_NINE_PASSENGERS)
            PassengerCounts.PassengerWarning.UNACCOMPANIED_MINOR -> showAlert(AlertDialogState.UNACCOMPANIED_MINOR)
            PassengerCounts.PassengerWarning.DEFAULT -> Unit
        }
    }

    fun setPassengerTypes(list: List<SearchItemData.Passengers>) {
        // Replaces the whole passenger model with one built from the list.
        passengers.value = PassengerCounts.buildPassengerCounts(list)
    }

    /** The passenger type's information link. */
    fun openPassengerPicker(type: NFSPassenger.PassengerType) {
        // Like the other router calls below, this does nothing while the screen has not set
        // router.
        router?.onAlert(type)
    }

    /** The multi-city search, on the website. */
    fun openViewType(type: NfsViewType) {
        router?.onNfsView(type)
    }

    fun dialNumber(number: String, onFailure: () -> Unit) {
        // With router unset, onFailure never runs either.
        router?.onCall(number, onFailure)
    }

    /** The location alert's confirmation: the app's settings. */
    fun navigateBack() {
        router?.onBack()
    }

    /**
     * Ends the search on the booking page built from the route, dates, passengers, points choice
     * and promo code; the search is kept among the recent ones.
     */
    fun openBookingUrl(bookFlightUrlModel: BookFlightUrlModel, promoCode: String?) {
        val current = route.value
        val chosen = dates.value
        // Without a departure date the method returns before building, saving or opening anything.
        val departure = chosen.departureDate?.date?.atStartOfDay(ZoneId.systemDefault()) ?: return
        // Null when no return is chosen; both dates become midnight of their day in the device's
        // default zone.
        val returning = chosen.returnDate?.date?.atStartOfDay(ZoneId.systemDefault())
        // The promo code is trimmed and a null one becomes empty; for example, " AB1 " is sent as
        // "AB1".
        val uri = NfsUrlBuilder.buildFlightSearchUri(
            nfsViewType, promoCode.orEmpty().trim(), bookFlightUrlModel, current.origin, current.destination,
            departure, returning, passengers.value, usePoints
        )
        // The save runs in its own coroutine, and the page opens without waiting for it.
        viewModelScope.launch(
            block = PairEntrySaveAction(current.origin, current.destination, this, departure, returning, passengers.value)
        )
        // Runs after the save was launched, so with router unset the search is still saved but no
        // page opens.
        router?.onOpenUri(uri)
    }

    /** Starts the search again from an empty form. */
    fun resetSearch() {
        // Resets every form slice except ports, location, alert and tooltip, which keep their
        // values.
        route.value = Route()
        dates.value = SearchDates()
        pricing.value = ResultsState.LoadingState
        passengers.value = PassengersDisplayModel.defaultInstance
        fareState.value = FormState.DefaultState
        searchState.value = ReviewState.InitialState
        usePoints = false
    }

    fun resetRouteState() {
        // Clears only the route; the dates, passengers and form panel stay as they are.
        route.value = Route()
    }

    /** Clears the chosen dates (and the route too when one is given). */
    fun clearSearch(selected: Route?, notify: Boolean) {
        selected?.let { route.value = it }
        dates.value = SearchDates()
        // With notify false the open form panel stays as it is.
        if (notify) fareState.value = FormState.DefaultState
    }

    fun clearRoute() {
        // Unlike resetSearch, this leaves passengers, pricing, the form panel and the points
        // choice untouched.
        route.value = Route()
        dates.value = SearchDates()
    }

    /** Opens a saved search. */
    fun submitSearch(data: SearchItemData) {
        viewModelScope.launch(block = SectionSelectLambda(data, this))
    }

    /** Deletes a saved search. */
    fun updateTripDetails(data: SearchItemData) {
        // Only the database is changed here; this class never edits the saved-search lists.
        viewModelScope.launch { interactor.deleteEntry(data.id) }
    }

    /** Clears the recent searches. */
    fun refreshRoutes() {
        viewModelScope.launch { interactor.clearHistory() }
    }

    /** Makes a recent search a favourite. */
    fun onTripSelected(data: SearchItemData) {
        viewModelScope.launch(block = FavouriteAddAction(data, this))
    }

    /** Saves the reviewed search as a favourite. */
    fun selectFare(data: NFSSearchWithPassengersAndPorts?) {
        data ?: return
        viewModelScope.launch(block = FavouriteRemoveAction(data, this))
    }

    /** True when the favourites are full (the database keeps three of a type). */
    fun hasFullPassengerList(): Boolean = routesState.value.data.first.size >= MAX_FAVOURITES

    /** The location answer: the nearest origin port, when the location may be used. */
    fun loadNearestAirport(location: Location?, isGranted: Boolean) {
        viewModelScope.launch {
            // The origin list is fetched even when location is not granted; a failed fetch gives
            // an empty region list.
            val regions = interactor.fetchAirports(null).getOrNull().orEmpty()
            // Without permission the nearest port stays null and the location is not searched
            // with.
            val nearest = if (isGranted) interactor.findNearestAirport(location, regions) else null
            // Qualified because the parameter named location hides the field.
            this@NfsViewModel.location.value = airportModels.locationState(isGranted, nearest, location)
        }
    }

    // The screens' analytics calls, reported through [analytics] on the screen they happen on.

    /** The origin or destination field was tapped (on the home screen's widget, its own actions). */
    fun trackDateSelectorClick(isOrigin: Boolean, type: NfsViewType) {
        // Example: NFS_WIDGET with isOrigin true gives HOME_SCREEN_FLY_FROM; any other type gives
        // a LANDING_SCREEN action.
        val action = when {
            type == NfsViewType.NFS_WIDGET && isOrigin -> SearchAnalyticAction.HOME_SCREEN_FLY_FROM
            type == NfsViewType.NFS_WIDGET -> SearchAnalyticAction.HOME_SCREEN_FLY_TO
            isOrigin -> SearchAnalyticAction.LANDING_SCREEN_FLY_FROM
            else -> SearchAnalyticAction.LANDING_SCREEN_FLY_TO
        }
        // Reported under the passed type, not nfsViewType, and always on the landing screen.
        analytics.trackAction(Screen.LANDING, type, action)
    }

    /** A favourite search is being removed. */
    fun trackDateSelectorOpened() =
        analytics.trackAction(Screen.LANDING, nfsViewType, SearchAnalyticAction.LANDING_SCREEN_REMOVE_FAVOURITE)

    /** The route and dates were cleared. */
    fun trackPassengerSelectorOpened() =
        analytics.trackAction(Screen.CALENDAR, nfsViewType, SearchAnalyticAction.SEARCH_CALENDAR_SCREEN_CLEAR)

    /** The favourites-are-full alert was confirmed. */
    fun trackScreenClosed() =
        analytics.trackAction(Screen.LANDING, nfsViewType, SearchAnalyticAction.LANDING_SCREEN_MAXIMUM_FAVOURITE)

    /**
     * The only call here that passes the caller's context map on to analytics.
     */
    fun trackEvent(action: SearchAnalyticAction, context: HashMap<String, String>, screen: Screen) =
        analytics.trackAction(screen, nfsViewType, action, context)

    fun trackScreenView(screen: Screen) = analytics.trackScreenView(screen, nfsViewType)

    /** The search was opened from a link. */
    fun trackNfsSearch() =
        analytics.trackAction(Screen.DEEPLINK, nfsViewType, SearchAnalyticAction.LANDING_SCREEN_DEEPLINK)

    /** A saved search was opened: a recent or a favourite one. */
    fun trackSelectionStatic(type: NFSSearch.SearchType?) {
        // A null or any other search type reports nothing.
        val action = when (type) {
            NFSSearch.SearchType.RECENT -> SearchAnalyticAction.LANDING_SCREEN_SEARCH_RECENT
            NFSSearch.SearchType.FAVOURITE -> SearchAnalyticAction.LANDING_SCREEN_SEARCH_FAVOURITE
            else -> return
        }
        analytics.trackAction(Screen.LANDING, nfsViewType, action)
    }

    private companion object {
        /**
         * Compared with >=, so three favourites already count as full.
         */
        const val MAX_FAVOURITES = 3
    }
}
