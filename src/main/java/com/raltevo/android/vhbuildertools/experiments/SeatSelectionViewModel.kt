/*
 * Drives the seat selection screen through three LiveData streams. load chains the interactor's
 * flight lookup, one emission of the booking's passengers and the seat map fetch; onSeatMap then
 * shows the flight and stores the map. All picks live in the selections list. selectPassenger and
 * selectSeat replace that list, and publishSelections rebuilds the tabs and, once a map is stored,
 * the grid through compose. picksByFlight keeps each flight's picks, so moving to a neighbouring
 * flight and back restores them.
 */
package com.raltevo.android.vhbuildertools.experiments

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.baggage.SeatMapApi
import com.raltevo.android.vhbuildertools.dao.PassengerWithInclusions
import com.raltevo.android.vhbuildertools.flightcard3.Resource
import com.raltevo.android.vhbuildertools.flightloading.LoadFlightsResult
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener
import com.raltevo.android.vhbuildertools.reservationsync.ReservationRepository2
import com.raltevo.android.vhbuildertools.seatmap.FlightUiModel
import com.raltevo.android.vhbuildertools.seatmap.SeatMapUiModel
import com.raltevo.android.vhbuildertools.seatmap.TabItem
import com.raltevo.android.vhbuildertools.seatmap.TabsUiModel
import com.raltevo.android.vhbuildertools.seatmap2.AisleItem
import com.raltevo.android.vhbuildertools.seatmap2.ColumnItem
import com.raltevo.android.vhbuildertools.seatmap2.GridItem
import com.raltevo.android.vhbuildertools.seatmap2.SeatItem
import com.raltevo.android.vhbuildertools.seatmap3.SeatMapRepository
import com.raltevo.android.vhbuildertools.seatmap5.ComposeSeatMapAction
import com.raltevo.android.vhbuildertools.seatmap5.ComposeSeatMapResult
import com.raltevo.android.vhbuildertools.seatmap5.PassengerSeatSelections
import com.raltevo.android.vhbuildertools.seatmap6.LoadSeatMapAction
import com.raltevo.android.vhbuildertools.seatmap6.LoadSeatMapResult
import com.raltevo.android.vhbuildertools.seatselection.SeatSelectionInteractor
import com.raltevo.android.vhbuildertools.tealium.TealiumTracker
import com.raltevo.android.vhbuildertools.tracking2.AnalyticsEvent
import com.raltevo.android.vhbuildertools.tracking2.TrackingScreen
import com.telmebex.vaapp.legacy.screens.seatselection.models.exception.FlightDataException
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The seat selection screen's state: the flight shown (with its neighbours on the booking, through
 * the [interactor]), the passengers' tabs (the booking's passengers on the flight, from the
 * [reservationRepository], with their Velocity tiers) and the seat map grid, fetched through
 * [SeatMapRepository] for the booking's flight. A pick is kept per passenger until the screen is left.
 */
class SeatSelectionViewModel(
    private val resources: Resources,
    private val seatMapRepository: SeatMapRepository,
    private val reservationRepository: ReservationRepository2,
    private val analyticsManager: AnalyticsEventListener,
    private val interactor: SeatSelectionInteractor,
) : ViewModel() {

    /**
     * Holds the member-change subscription for the whole life of the view model.
     */
    private val disposables = CompositeDisposable()
    /**
     * Holds only the current load. load clears it, so a late result for a flight the user has left
     * never reaches the screen.
     */
    private val loading = CompositeDisposable()
    private val flightData = MutableLiveData<FlightUiModel>()
    private val tabsData = MutableLiveData<TabsUiModel>()
    private val seatMapData = MutableLiveData<SeatMapUiModel>()

    val flight: LiveData<FlightUiModel> get() = flightData
    val tabs: LiveData<TabsUiModel> get() = tabsData
    val seatMap: LiveData<SeatMapUiModel> get() = seatMapData

    /**
     * Kept for the previous and next flight listeners, which reload within the same booking.
     */
    private var recordLocator: String = ""
    /**
     * Null until the first successful fetch. While it is null, publishSelections updates only the
     * tabs.
     */
    private var seatMapRoot: SeatMapApi.SeatMapRoot? = null
    /**
     * One entry per passenger on the current flight. startSelections marks at most one as
     * selected, and every change replaces the list rather than mutating it.
     */
    private var selections: List<PassengerSeatSelections> = emptyList()
    /**
     * Keyed by flightId. It is written on every seat pick, read back by startSelections and never
     * cleared, so picks last as long as the view model.
     */
    private val picksByFlight = mutableMapOf<String, List<PassengerSeatSelections>>()

    init {
        with(TealiumTracker) { analyticsManager.trackState(TrackingScreen.SEAT_SELECTION) }
        interactor.refreshMember()
        // skip(1) ignores the first value from memberChanges. Only later member updates republish
        // the tabs and grid, for example with new tiers.
        disposables.add(
            interactor.memberChanges
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { publishSelections() }
        )
    }

    /** The flight that the screen shows now. */
    var flightId: String = ""
        /**
         * Only load sets this, so the flight listeners and picksByFlight always use the flight
         * last requested.
         */
        private set

    /**
     * Loads the booking's flight [flightId], its passengers and its seat map; [passengerId] is the
     * passenger whose tab is selected first (the first passenger when it is null or not on the flight).
     */
    fun load(recordLocator: String, flightId: String, passengerId: String?) {
        this.recordLocator = recordLocator
        this.flightId = flightId
        // Disposes any load still running, including its pending passenger and seat map work,
        // before the new one starts.
        loading.clear()
        seatMapData.value = SeatMapUiModel(state = SeatMapUiModel.SeatMapState.LOADING)
        // flatMapPublisher turns the single flights result into a stream. take(1) keeps only the
        // first passenger list, so later emissions of that stream start no further fetch. doOnNext
        // builds the selections before the fetch, so they are ready when the map arrives.
        // observeOn delivers results and errors on the main thread, where LiveData.value may be
        // set.
        loading.add(
            interactor.flights(recordLocator, flightId)
                .flatMapPublisher { flights ->
                    Flowable.just(recordLocator to flightId)
                        .compose(reservationRepository.allPassengersWithInclusions())
                        .take(1)
                        .map { passengers -> LoadSeatMapAction(flights, passengers) }
                }
                .doOnNext { action -> startSelections(action.passengers, passengerId) }
                .compose(seatMapRepository.fetchTransformer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onSeatMap) { error -> showError(error) }
        )
    }

    /** Tells analytics that the seats were confirmed when a passenger's pick differs from the seat they hold. */
    fun confirm() {
        // Only reports to analytics; nothing is saved and the selections stay as they are.
        if (selections.any { it.newSelection }) {
            with(TealiumTracker) { analyticsManager.trackAction(TrackingScreen.SEAT_SELECTION, AnalyticsEvent.SEAT_CONFIRMED) }
        }
    }

    /** Selects the tab of [passengerId]. */
    fun selectPassenger(passengerId: String) {
        // Every passenger whose id does not match loses the selection. An unknown id leaves no tab
        // selected, and selectSeat then does nothing.
        selections = selections.map { it.copy(selected = it.passengerId == passengerId) }
        publishSelections()
    }

    /**
     * Gives seat [seatId] to the selected passenger; a seat another passenger picked is left to
     * them, and picking the passenger's own pick again clears it.
     */
    fun selectSeat(seatId: String) {
        val current = selections.firstOrNull { it.selected } ?: return
        // A passenger whose inclusions forbid seat selection keeps their current seat.
        if (!current.selectionAllowed) return
        // A seat already picked by another passenger cannot be taken.
        if (selections.any { it.passengerId != current.passengerId && it.selectedSeatId == seatId }) return
        // Tapping the passenger's current pick returns them to their assigned seat. With 12A
        // assigned and 14C picked, tapping 14C restores 12A and newSelection becomes false. With
        // no assigned seat, the pick is cleared to null.
        val seat = if (current.selectedSeatId == seatId) current.assignedSeatId else seatId
        selections = selections.map {
            if (it.passengerId == current.passengerId) {
                it.copy(selectedSeatId = seat, newSelection = seat != it.assignedSeatId)
            } else {
                it
            }
        }
        // Stored under the current flight so that reloading that flight restores the picks.
        picksByFlight[flightId] = selections
        publishSelections()
    }

    private fun startSelections(passengers: List<PassengerWithInclusions>, passengerId: String?) {
        // Falls back to the first passenger when passengerId is null or not on this flight. An
        // empty passenger list leaves first null and no tab selected.
        val first = passengers.firstOrNull { it.passenger.id == passengerId }?.passenger?.id
            ?: passengers.firstOrNull()?.passenger?.id
        // Earlier picks for this flight, keyed by passenger. Passengers without one start from
        // their assigned seat.
        val kept = picksByFlight[flightId].orEmpty().associateBy { it.passengerId }
        selections = passengers.map {
            // A blank seat string counts as no assigned seat.
            val seat = it.inclusions?.seat?.takeIf { s -> s.isNotBlank() }
            val picked = kept[it.passenger.id]
            // selectionAllowed is false only when the inclusions say so explicitly; null
            // inclusions or a null flag allow selection. newSelection is compared against the seat
            // held now, so a kept pick that the booking has since been given counts as unchanged.
            PassengerSeatSelections(
                passengerId = it.passenger.id,
                selected = it.passenger.id == first,
                selectionAllowed = it.inclusions?.seatSelection != false,
                flightId = flightId,
                assignedSeatId = seat,
                selectedSeatId = if (picked != null) picked.selectedSeatId else seat,
                newSelection = picked != null && picked.selectedSeatId != seat,
                passengerWithInclusions = it,
            )
        }
    }

    private fun onSeatMap(resource: Resource<LoadSeatMapResult>) {
        // The flight header is updated on every emission that carries flights, whatever its
        // status.
        resource.data?.flights?.let { showFlight(it) }
        when (resource.status) {
            Resource.Status.LOADING ->
                seatMapData.value = SeatMapUiModel(state = SeatMapUiModel.SeatMapState.LOADING)
            Resource.Status.ERROR -> showError(resource.error)
            Resource.Status.SUCCESS -> {
                // Stored before publishing, because publishSelections draws the grid only from
                // this field.
                seatMapRoot = resource.data?.seatMap
                publishSelections()
            }
        }
    }

    private fun showFlight(flights: LoadFlightsResult) {
        val flight = flights.flight
        // Carrier code plus flight number, then the two ports joined by " - ", with two spaces
        // between the parts, giving e.g. "XY123  AAA - BBB". Blank parts are dropped, so with no
        // data at all the title is "".
        val title = listOfNotNull(
            flight.marketingCarrier?.code.orEmpty() + flight.marketingFlightNumber.orEmpty(),
            listOfNotNull(flight.departure?.port?.code, flight.arrival?.port?.code)
                .takeIf { it.isNotEmpty() }?.joinToString(" - ")
        ).filter { it.isNotBlank() }.joinToString("  ")
        // A listener exists only when a neighbouring flight is known. Each listener reloads with
        // the selected passenger's id, which startSelections looks for again on the new flight.
        flightData.value = FlightUiModel(
            title = title,
            flightId = flight.flightId,
            previousFlightClickListener = flights.previousFlightId?.let { id ->
                android.view.View.OnClickListener { load(recordLocator, id, selectedPassengerId()) }
            },
            nextFlightClickListener = flights.nextFlightId?.let { id ->
                android.view.View.OnClickListener { load(recordLocator, id, selectedPassengerId()) }
            },
        )
    }

    /**
     * Null when no tab is selected; the tabs model then gets an empty id.
     */
    private fun selectedPassengerId(): String? = selections.firstOrNull { it.selected }?.passengerId

    private fun showError(error: Throwable?) {
        // A null error still shows an error state, using FlightDataException.
        seatMapData.value = SeatMapUiModel(state = SeatMapUiModel.SeatMapState.IDLE, error = error ?: FlightDataException())
    }

    private fun publishSelections() {
        // Tabs are published even before a map exists, so passenger names appear while the map
        // loads.
        tabsData.value = TabsUiModel(
            items = selections.map { tabItem(it) },
            selectedPassengerId = selectedPassengerId().orEmpty(),
            isSeatSelectionAllowedForAllPassengers = selections.all { it.selectionAllowed },
        )
        val root = seatMapRoot ?: return
        val composed = compose(ComposeSeatMapAction(root, selections))
        // showSelectionDisabled is true only when no passenger may pick, while the tabs' flag is
        // true only when all may. With an empty selections list both are true.
        seatMapData.value = SeatMapUiModel(
            state = SeatMapUiModel.SeatMapState.IDLE,
            hasUnsavedSelections = composed.selectionsExist,
            spanCount = composed.spanCount,
            items = composed.items,
            exitRowTermsAndConditions = composed.exitRowTermsAndConditions,
            showSelectionDisabled = selections.none { it.selectionAllowed },
        )
    }

    private fun tabItem(selection: PassengerSeatSelections): TabItem {
        val passenger = selection.passengerWithInclusions.passenger
        return TabItem(
            passengerId = selection.passengerId,
            givenName = passenger.givenName.orEmpty(),
            initials = initials(selection.passengerWithInclusions),
            isSeatSelectionAllowed = selection.selectionAllowed,
            selectedSeat = selection.selectedSeatId,
            velocityTier = interactor.velocityTier(passenger),
        )
    }

    /**
     * First letter of the given name and of the surname, upper-cased: "sam" and "ray" give "SR". A
     * missing or empty part is skipped.
     */
    private fun initials(passenger: PassengerWithInclusions): String =
        listOfNotNull(passenger.passenger.givenName, passenger.passenger.surname)
            .mapNotNull { it.firstOrNull()?.uppercaseChar() }
            .joinToString("")

    /**
     * Lays each cabin out as a header row of column letters, then one grid row per seat row;
     * aisle columns carry the row number. The last cell of a row spans what a narrower cabin
     * leaves free, so every row starts at the grid's left edge.
     */
    private fun compose(action: ComposeSeatMapAction): ComposeSeatMapResult {
        // The widest cabin sets the grid width, floored at 1 when there are no cabins or only
        // empty ones. Cabins of 7 and 4 columns give spanCount 7.
        val spanCount = action.seatMap.cabins.maxOfOrNull { it.columnDetail.size }?.coerceAtLeast(1) ?: 1
        val items = mutableListOf<GridItem>()
        // Price and availability come from the entitlements that belong to this selected
        // passenger.
        val selected = action.passengerSelections.firstOrNull { it.selected }
        action.seatMap.cabins.forEach { cabin ->
            val columns = cabin.columnDetail
            // A 4-column cabin in a 7-wide grid gets rest = 7 - 4 + 1 = 4, so its last cell spans
            // 4 and the row fills all 7 spans.
            val rest = spanCount - columns.size + 1
            fun span(index: Int) = if (index == columns.lastIndex) rest else 1
            // Header row: SEAT columns show their letter, and every other column becomes an aisle
            // cell described by the cabin name.
            columns.forEachIndexed { index, column ->
                items += if (column.type == SEAT) {
                    ColumnItem(id = "${cabin.cabinClass}-${column.column}", spanCount = span(index), text = column.column)
                } else {
                    AisleItem(id = "${cabin.cabinClass}-aisle-$index", spanCount = span(index), row = "", description = cabin.cabinName)
                }
            }
            cabin.seatMap.rows.forEach { row ->
                val seats = row.seats.associateBy { it.column }
                // A non-seat column, or a seat column with no seat in this row, becomes an aisle
                // cell showing the row number.
                columns.forEachIndexed { index, column ->
                    val seat = column.column?.let { seats[it] }
                    items += if (column.type != SEAT || seat == null) {
                        AisleItem(id = "${row.number}-aisle-$index", spanCount = span(index), row = row.number.toString(), description = null)
                    } else {
                        // Row number followed by column, e.g. 12 and A give 12A, the same form the
                        // selections store.
                        val seatId = "${row.number}${seat.column}"
                        // Whichever passenger's current pick is this seat; their initials and tier
                        // are drawn on it.
                        val holder = action.passengerSelections.firstOrNull { it.selectedSeatId == seatId }
                        val holderTier = holder?.let { interactor.velocityTier(it.passengerWithInclusions.passenger) }
                        val entitlement = seat.passengerEntitlements?.firstOrNull { it.passengerId == selected?.passengerId }
                        // A seat held by a pick stays available so its holder can tap it off. Any
                        // other seat needs seat.available and no entitlement marking it
                        // unavailable for the selected passenger. The description joins the
                        // characteristics, the price as "currency amount" and the holder's tier
                        // label with ", ".
                        SeatItem(
                            id = seatId,
                            spanCount = span(index),
                            icon = null,
                            economyX = false,
                            preferred = false,
                            available = holder != null || (seat.available && entitlement?.available != false),
                            description = listOfNotNull(
                                seat.characteristics,
                                entitlement?.price?.totalAmount?.let { "${it.currencyCode} ${it.value}" },
                                holderTier?.let { resources.getString(it.stringRes) },
                            ).joinToString(", "),
                            passengerInitials = holder?.let { initials(it.passengerWithInclusions) },
                            passengerVelocityTier = holderTier,
                        )
                    }
                }
            }
        }
        // Terms from every list are joined one per line, and an empty result becomes null.
        // selectionsExist is true while any passenger's pick differs from their assigned seat.
        return ComposeSeatMapResult(
            spanCount = spanCount,
            items = items,
            exitRowTermsAndConditions = action.seatMap.termsAndConditionsList
                ?.flatMap { it.termsAndConditions }
                ?.takeIf { it.isNotEmpty() }
                ?.joinToString("\n"),
            selectionsExist = action.passengerSelections.any { it.newSelection },
        )
    }

    override fun onCleared() {
        // Clearing disposes the running load and the member subscription, so no callback sets
        // LiveData after the view model is gone.
        loading.clear()
        disposables.clear()
    }

    private companion object {
        /**
         * The column type that marks a seat column; every other type is laid out as an aisle.
         */
        const val SEAT = "SEAT"
    }
}
