/*
 * Reads a reservation's flights from the local DAO and fetches the priority travel list from the
 * remote API. fetchPassengerPairs turns cached reservation details into per-flight data that a
 * caller can pass into loadPriorityInventory. loadPriorityInventory calls the API on the io
 * scheduler and maps the response through buildInventoryDetail. buildInventoryDetail matches the
 * booking's passengers against the cabin list to get their queue positions. Any failure is turned
 * into the ERROR default, so subscribers never see an error signal.
 */
package com.raltevo.android.vhbuildertools.priorityinventory

import com.raltevo.android.vhbuildertools.baggage.StaffTravelApi
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.bindings.matchesName
import com.raltevo.android.vhbuildertools.bindings.rankMatches
import io.reactivex.Flowable
import com.raltevo.android.vhbuildertools.dao.ReservationDao
import com.raltevo.android.vhbuildertools.model.Flight
import com.raltevo.android.vhbuildertools.model.Passenger
import com.raltevo.android.vhbuildertools.model.findFirstSegment
import com.raltevo.android.vhbuildertools.naming.Named
import io.reactivex.schedulers.Schedulers

class PriorityTravelRepository(
    private val service: StaffTravelApi,
    private val dao: ReservationDao
) {

    /**
     * status is SUCCESS with positions and cabins after a load, and ERROR with both lists empty
     * after a failure.
     */
    data class PriorityTravelInventoryDetail(
        var status: InventoryStatus,
        val positions: List<Int> = emptyList(),
        val cabins: List<StaffTravelApi.Cabin> = emptyList()
    )

    data class PriorityTravelMapData(
        val dateCreated: String, val reservationType: String?, val flightStatus: String,
        val passengers: List<Passenger>, val priorityCode: String?
    )

    fun fetchPassengerPairs(pnr: String, flightId: String): Flowable<Pair<PriorityTravelMapData, Flight>> {
        /**
         * firstElement takes only the first cached emission. If the DAO completes without
         * emitting, nothing is produced.
         */
        return dao.observeReservationDetails(pnr).subscribeOn(Schedulers.io())
            .firstElement().map { details ->
                AppLogger.d(PriorityTravelRepository::class.java.simpleName, "===== priority load  detail result === $details")
                // Only flights whose id equals flightId yield a pair. A missing reservation or
                // boarding pass gives empty strings instead.
                details.flights.filter { it.flightId == flightId }.map { f ->
                    PriorityTravelMapData(
                        details.reservation?.dateCreated ?: "",
                        details.reservation?.type ?: "",
                        details.boardingPasses.firstOrNull { it.flightId == f.flightId }?.displayStatusText ?: "",
                        details.passengers,
                        details.ssrs.findFirstSegment()
                    ) to f
                }
            }.flattenAsFlowable { it }
    }

    fun loadPriorityInventory(
        recordLocator: String, flightNumber: String, departureDateText: String, createDateText: String,
        passengers: List<Passenger>, cabinCode: String
    ): Flowable<PriorityTravelInventoryDetail> {
        // onErrorReturnItem also catches exceptions thrown inside buildInventoryDetail, not just
        // API failures.
        return service.getPriorityList(flightNumber, departureDateText, recordLocator, createDateText).subscribeOn(Schedulers.io())
            .doOnSuccess { AppLogger.d(PriorityTravelRepository::class.java.simpleName, "getPriorityTravel Inventories successful") }
            .doOnError { AppLogger.d(PriorityTravelRepository::class.java.simpleName, "getPriorityTravel Inventories failed") }
            .map { buildInventoryDetail(passengers, cabinCode, recordLocator, it) }
            .onErrorReturnItem(defaultInventory())
            .toFlowable()
    }

    /**
     * The inventory is chosen by comparing each inventory's code with priorityCode, which receives
     * loadPriorityInventory's cabinCode.
     */
    private fun buildInventoryDetail(passengers: List<Passenger>, priorityCode: String, recordLocator: String, response: StaffTravelApi.PriorityTravelListResponse): PriorityTravelInventoryDetail {
        // Positions in the cabin list are 1-based.
        val tmpData = response.inventories.find { it.code == priorityCode }?.passengers?.mapIndexed { index, passenger -> passenger.also { it.index = index + 1 } }?.filter { it.recordLocator == recordLocator }?.toList() ?: emptyList()
        // If no cabin entries match this booking, the result is SUCCESS with no positions but
        // still carries the cabins.
        if (tmpData.isEmpty()) {
            return PriorityTravelInventoryDetail(InventoryStatus.SUCCESS, cabins = response.inventories)
        }

        // The comparator orders by surname, given name, then title. The predicate requires an
        // equal title and surname plus a matchesName given name. The last lambda supplies each
        // entry's 1-based index, or -1 if unset.
        val percentage = rankMatches<Named>(passengers, tmpData,
            compareBy(
                { it.surname() },
                { it.givenName() },
                { it.title }
            ),
            { a, b -> a.title == b.title && a.surname() == b.surname() && a.givenName().matchesName(b.givenName()) },
            { (it as StaffTravelApi.Passenger).index ?: -1 })

        return percentage.sortedBy { (it.first as Passenger).id }.let { listPair ->
            val positionList: ArrayList<Int> = arrayListOf()
            // true holds infants and false holds everyone else.
            val listsMap = listPair.groupBy { (it.first as Passenger).getPassengerType() == Passenger.PassengerType.INFANT }
            val list1 = listsMap[true] ?: emptyList()
            val list2 = listsMap[false] ?: emptyList()
            // Each non-infant passenger is followed by the infant linked to them, if any.
            list2.forEach { (first, position) ->
                val infantList = first as Passenger
                positionList.add(position)
                // An infant is placed right after the passenger whose infantAssociationId matches
                // its id. For example, adult 1 (position 4, linked to infant 3), adult 2 (position
                // 5) and infant 3 (position 6) give [4, 6, 5]. Infants that no one links to are
                // left out.
                infantList.infantAssociationId?.let { id ->
                    list1.find { (it.first as Passenger).id == id }?.let { (_, infantPosition) ->
                        positionList.add(infantPosition)
                    }
                }
            }

            PriorityTravelInventoryDetail(InventoryStatus.SUCCESS, positionList, response.inventories)
        }
    }
}
