/*
 * Produces a stream of trip summary items paired with manually entered passengers. The stream is
 * rebuilt whenever either the stored reservations or the entered passenger list emits.
 * buildPassengerCards expands each reservation into flight summary items, and the items from all
 * reservations are flattened into one list.
 */
package com.raltevo.android.vhbuildertools.baggagerepository

import android.content.Context
import io.reactivex.schedulers.Schedulers
import com.raltevo.android.vhbuildertools.baggage4.BaggageTrackingRules
import com.raltevo.android.vhbuildertools.config.AppConfigStore
import com.raltevo.android.vhbuildertools.dao.MslEnteredPassengerDao
import com.raltevo.android.vhbuildertools.dao.ReservationDao
import com.raltevo.android.vhbuildertools.dao.ReservationDetails
import com.raltevo.android.vhbuildertools.flightcard3.FlightItem
import io.reactivex.Flowable
import com.raltevo.android.vhbuildertools.model.MSLEnteredPassenger
import com.raltevo.android.vhbuildertools.passengercards.buildPassengerCards

class BaggageTrackingSource(
    private val reservationDao: ReservationDao,
    private val mslEnteredPassengerDao: MslEnteredPassengerDao,
    private val context: Context,
    private val config: AppConfigStore,
    private val trackBaggageTrackingService: BaggageTrackingRules,
) {
    fun loadBaggageData(): Flowable<Pair<List<FlightItem.FlightSummaryItem>, List<MSLEnteredPassenger>>> =
        Flowable
            .combineLatest(
                reservationDao.getAllReservationDetails(),
                mslEnteredPassengerDao.getMslEnteredPassengers(),
                ::combineTrips
            )
            .subscribeOn(Schedulers.io())

    private fun combineTrips(
        reservations: List<ReservationDetails>,
        mslPassengers: List<MSLEnteredPassenger>
    ): Pair<List<FlightItem.FlightSummaryItem>, List<MSLEnteredPassenger>> {
        val trips = reservations
            .map { it.buildPassengerCards(context, emptyList(), config, trackBaggageTrackingService) }
            .flatten()
        return Pair(trips, mslPassengers)
    }
}
