/*
 * Checks whether a booking's flight qualifies for staff priority travel and builds the content
 * shown for it. checkEligibility fetches the passenger data and flight for a record locator.
 * loadEligibility then derives the cabin code, flight number and departure date and asks the
 * repository for priority inventory, and mapResponse turns that answer into StaffPriorityContent.
 * Success or error reaches the caller's handler as a Result, and the shared subscription field
 * keeps only one request alive at a time.
 */
package com.raltevo.android.vhbuildertools.upgrades

import android.content.res.Resources
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener
import com.raltevo.android.vhbuildertools.bindings.isoLocalDateFormatter
import com.raltevo.android.vhbuildertools.config.AppConfigStore
import io.reactivex.disposables.Disposable
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.model.Flight
import com.raltevo.android.vhbuildertools.priorityinventory.InventoryStatus
import com.raltevo.android.vhbuildertools.priorityinventory.PriorityTravelRepository
import com.raltevo.android.vhbuildertools.staffprioritymodel.StaffPriorityContent
import com.raltevo.android.vhbuildertools.staffpriority.PriorityCabinMapper
import io.reactivex.Flowable
import javax.net.ssl.SSLHandshakeException

class EligibilityChecker(
    private val resources: Resources,
    private val analyticsManager: AnalyticsEventListener,
    private val config: AppConfigStore,
    private val repository: PriorityTravelRepository,
) {

    private var subscription: Disposable? = null

    fun checkEligibility(
        pnr: String,
        flightIdentifier: String,
        completionHandler: (Result<StaffPriorityContent>) -> Unit
    ) {
        // Disposing the earlier request first stops its handler from firing after a newer check
        // has started.
        subscription?.dispose()
        subscription = repository.fetchPassengerPairs(pnr, flightIdentifier)
            .flatMap { loadEligibility(pnr, it) }
            .cache()
            .subscribe(
                { completionHandler(Result.success(it)) },
                { completionHandler(Result.failure(it)) }
            )
    }

    /**
     * Returns content flagged ineligible that carries the not-eligible message; no seat or cabin
     * lists are passed.
     */
    fun loadingState(): StaffPriorityContent =
        StaffPriorityContent(
            isFlightIneligible = true,
            flightIneligibleMsg = resources.getString(ResourceIds.eu_apps_flight_not_eligible_for_priority_travel)
        )

    /**
     * Copies the seat and cabin lists from the given model, clears the ineligible flag and keeps
     * the same message.
     */
    fun toLoadedState(staffModel: StaffPriorityContent) =
        StaffPriorityContent(
            seatAvailabilityList = staffModel.seatAvailabilityList,
            cabinSectionList = staffModel.cabinSectionList,
            isFlightIneligible = false,
            flightIneligibleMsg = resources.getString(ResourceIds.eu_apps_flight_not_eligible_for_priority_travel)
        )

    private fun loadEligibility(
        pnr: String,
        input: Pair<PriorityTravelRepository.PriorityTravelMapData, Flight>
    ): Flowable<StaffPriorityContent> {

        val passengerAndFlight = input
        val passenger = passengerAndFlight.first
        val flight = passengerAndFlight.second

        // A tab name equal to the passenger's priority code gives its last character as the cabin
        // code, so a match on "AJ" yields "J". With no match, the flight's own cabin code is used,
        // or an empty string if it has none.
        val cabinClass =
            config.tabNames.find { it == passenger.priorityCode }
                ?.takeLast(1)
                ?: flight.cabin?.code.orEmpty()
        val flightNumber = flight.carrierFlightNumber
        // Departure date as an ISO local date, or empty when the flight has no departure time.
        val flightDate = flight.departure?.dateTime?.format(isoLocalDateFormatter).orEmpty()

        return repository.loadPriorityInventory(
            recordLocator = pnr,
            flightNumber = flightNumber,
            departureDateText = flightDate,
            createDateText = passenger.dateCreated,
            passengers = passenger.passengers,
            cabinCode = cabinClass,
        )
            .map { mapResponse(pnr, it) }
    }

    private fun mapResponse(
        pnr: String,
        it: PriorityTravelRepository.PriorityTravelInventoryDetail
    ): StaffPriorityContent =
        when (it.status) {
            // An ERROR status becomes an error in the stream, so checkEligibility reports it to
            // the handler as Result.failure.
            InventoryStatus.ERROR -> throw SSLHandshakeException("")
            else -> PriorityCabinMapper.toPriorityTravelModel(it, resources, pnr)
        }
}
