/*
 * Builds passenger detail cards for a reservation and tracks which cards are expanded.
 * requestPassengers pushes a (record locator, flight id) pair into a BehaviorSubject. The
 * repository turns each pair into passengers with inclusions, and buildPassengerCards maps them on
 * the io scheduler into the passengers LiveData. fetchPassengers refreshes the repository, reports
 * progress through uiState and then calls pushCurrentValue on the subject. The expandedFlags list
 * is shared state: it is rebuilt on every emission and changed by each card's expand callback,
 * which also posts the tapped index to expandedIndex.
 */
package com.raltevo.android.vhbuildertools.passenger

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.bindings.UriParser
import com.raltevo.android.vhbuildertools.bindings.getStringFormatted
import com.raltevo.android.vhbuildertools.bindings.getStringFormattedFromResIds
import com.raltevo.android.vhbuildertools.bindings.observableToFlowableBuffered
import com.raltevo.android.vhbuildertools.bindings.pushCurrentValue
import com.raltevo.android.vhbuildertools.bindings.requireDrawable
import com.raltevo.android.vhbuildertools.bindings.resolveColor
import com.raltevo.android.vhbuildertools.bindings.postedValue
import com.raltevo.android.vhbuildertools.config.AppConfigStore
import com.raltevo.android.vhbuildertools.dao.PassengerWithInclusions
import com.raltevo.android.vhbuildertools.flightcard3.Resource
import com.raltevo.android.vhbuildertools.flightfilter.ListItem
import com.raltevo.android.vhbuildertools.injection.IdIds
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.model.Passenger
import com.raltevo.android.vhbuildertools.naming.Named
import com.raltevo.android.vhbuildertools.reservationsync.ReservationRepository
import com.raltevo.android.vhbuildertools.strings.ColorIds
import com.raltevo.android.vhbuildertools.utils2.toCapitalized
import com.raltevo.android.vhbuildertools.utils2.toLowerCaseSafe
import android.view.View
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class PassengerListViewModel(
    private val config: AppConfigStore,
    private val resources: Resources,
    private val repository: ReservationRepository
) : ViewModel() {

    /**
     * It is declared read-only but is set through a cast to MutableLiveData in each card's click
     * listener.
     */
    val selectedRecordLocator: LiveData<String> = MutableLiveData()

    /**
     * Holds the current refresh call so that a new fetch can dispose the previous one first.
     */
    private var passengerSubscription: Disposable? = null

    val expandedIndex = MutableLiveData<Int>()
    /**
     * Holds one entry per card, by position, and is replaced whenever a new passenger list
     * arrives.
     */
    private val expandedFlags = mutableListOf<Boolean>()
    /**
     * As a BehaviorSubject it keeps the latest request, so the pipeline can be fed again without a
     * new requestPassengers call.
     */
    private val recordLocatorSubject = BehaviorSubject.create<Pair<String, String>>()

    /**
     * Moves from loading to success or error with each fetchPassengers call.
     */
    val uiState = MutableLiveData<Resource<Any?>>()

    // Every (record locator, flight id) request rebuilds the passenger cards.
    val passengers: LiveData<List<PassengerDetailsItem>> =
        (
            recordLocatorSubject
                .observableToFlowableBuffered()
                .compose(repository.allPassengersWithInclusions())
                .map { cards -> buildPassengerCards(cards) }
                .subscribeOn(Schedulers.io())
        ).toLiveData()

    /**
     * Clears and refills expandedFlags while mapping, so the flags always match the newest list by
     * index. A lone passenger starts expanded; with three passengers every flag starts false.
     */
    private fun buildPassengerCards(passengersList: List<PassengerWithInclusions>): List<PassengerDetailsItem> {
        this.expandedFlags.clear()
        return passengersList.mapIndexed { i, passengerWithInclusions ->
            this.expandedFlags.add(passengersList.size == 1)

            val passenger = passengerWithInclusions.passenger
            // The child check comes first, so a child never gets the lap-child label, even when an
            // infant is attached.
            val nameToDisplay = if (passenger.getPassengerType() == Passenger.PassengerType.CHILD) {
                resources.getStringFormatted(ResourceIds.child_passenger_with_name, passenger.fullName(true))
            } else if (passengerWithInclusions.infant != null) {
                resources.getStringFormatted(ResourceIds.lap_child_passenger_with_name, passenger.fullName(true))
            } else {
                passenger.fullName(true)
            }
            val expandableItem = ListItem.ExpandableItem(
                passenger.id,
                nameToDisplay,
                null,
                iconColor = resources.resolveColor(ColorIds.colorRef50),
                iconContentDescription = resources.getStringFormatted(ResourceIds.lap_child_expandable_description),
                isExpanded = expandedFlags[i]
            ).apply {
                // The callback captures index i, so it toggles the flag at that index in whatever
                // list is current when tapped.
                callback = {
                    isExpanded = !isExpanded
                    setPassengerExpanded(isExpanded, i)
                }
            }

            val isAdult = passenger.getPassengerType() == Passenger.PassengerType.ADULT
            val encodedInfant = passengerWithInclusions.infant?.fullName(true)?.let { name ->
                UriParser.encodeSegment(name)
            }

            val loyalty = passenger.loyalty
            // When loyalty or its programId is null, the lookup uses an empty key instead.
            val fullLoyaltyProgram = config.frequentFlyerPrograms[loyalty?.programId ?: ""]
            // The logo is shown only when isVirtualAirline is exactly true; false or null gives no
            // icon.
            val tierLogoDrawable = if (loyalty?.isVirtualAirline == true) {
                resources.requireDrawable(IdIds.ic_virtual_airline_logo)
            } else {
                null
            }

            val tier = passenger.getActiveLoyalty()?.getTier()
            // With no active tier, the tier color is null, and colorRef30 is passed alongside it
            // to resolveColor.
            val tierColor = resources.resolveColor(tier?.colorRes, ColorIds.colorRef30)
            val tierString = tier?.let { activeTier -> resources.getStringFormattedFromResIds(ResourceIds.tier_chip_label, activeTier.stringRes) }
            // The active loyalty's parsed number is preferred; failing that, the base loyalty's
            // raw membership id is used, and otherwise an empty string.
            val membershipId = passenger.getActiveLoyalty()?.membershipId?.let { UriParser.parseAccountNumber(it) }
                ?: loyalty?.membershipId.orEmpty()

            val passengerItem = PassengerDetailsItem(
                _id = "${passenger.id}_details",
                givenName = passenger.givenName.orEmpty().toCapitalized(),
                action = resources.getStringFormatted(ResourceIds.encoded_passenger_name_format, Named.NameFormatter.fullName(passenger, false)),
                isAdult = isAdult,
                infantName = encodedInfant,
                contactPhone = passenger.fullPhoneNumber,
                contactEmail = passenger.contactEmail?.toLowerCaseSafe(),
                loyaltyProgram = fullLoyaltyProgram?.first,
                loyaltyIcon = tierLogoDrawable,
                loyaltyColor = tierColor,
                loyaltyTier = tierString,
                loyaltyMemberId = membershipId,
                expandable = expandableItem
            )
            // A tap sets selectedRecordLocator to the passenger's id, not to a record locator
            // value.
            passengerItem.onClickListener = View.OnClickListener {
                (selectedRecordLocator as MutableLiveData<String>).value = passenger.id
            }
            passengerItem
        }
    }

    fun fetchPassengers(recordLocator: String) {
        // Disposing first stops an older refresh from posting its result after a newer fetch has
        // started.
        passengerSubscription?.dispose()
        uiState.postedValue = Resource.loading()
        passengerSubscription = repository.refresh()
            .subscribe(
                {
                    uiState.postedValue = Resource.success()
                    // This runs only after a successful refresh; on error the subject is not
                    // touched, and the passenger list keeps its last value.
                    recordLocatorSubject.pushCurrentValue()
                },
                { error ->
                    uiState.postedValue = Resource.error(error)
                }
            )
    }

    fun isPassengerExpanded(index: Int): Boolean {
        // An index at or past the end, such as 5 with three flags, returns false and does not
        // throw.
        return expandedFlags.takeIf { index < it.size }?.get(index) ?: false
    }

    fun requestPassengers(recordLocator: String, flightId: String) {
        // Each pair passes through the repository and rebuilds every card, which resets all
        // expansion flags.
        recordLocatorSubject.onNext(recordLocator to flightId)
    }

    private fun setPassengerExpanded(expanded: Boolean, index: Int) {
        expandedFlags[index] = expanded
        // The tapped index is posted even when the card collapses, so observers must read the flag
        // for that index to learn the new state.
        expandedIndex.postedValue = index
        AppLogger.d(PassengerListViewModel::class.java.simpleName, "===== updateExpandedPassengers $expanded")
    }
}
