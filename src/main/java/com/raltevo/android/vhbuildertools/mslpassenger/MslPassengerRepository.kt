package com.raltevo.android.vhbuildertools.mslpassenger

import com.raltevo.android.vhbuildertools.dao.MslEnteredPassengerDao
import com.raltevo.android.vhbuildertools.dao.ReservationDao
import com.raltevo.android.vhbuildertools.dao.ReservationDetails
import io.reactivex.Completable as b
import io.reactivex.Flowable as h
import io.reactivex.schedulers.Schedulers
import com.raltevo.android.vhbuildertools.model.MSLEnteredPassenger
import com.raltevo.android.vhbuildertools.mslentry.MslPassenger
import com.raltevo.android.vhbuildertools.passengercards.buildEligibility

/**
 * Reads and stores MSL passenger and reservation data through the local DAOs.
 */
class MslPassengerRepository(
    private val reservationDao: ReservationDao,
    private val mslEnteredPassengerDao: MslEnteredPassengerDao
) {
    /**
     * Emits the [MslPassenger] items built from the reservation identified by [recordLocator]
     * and the passengers entered for [flightId].
     */
    fun observePassengers(recordLocator: String, flightId: String): h<List<MslPassenger>> =
        h.combineLatest(
            reservationDao.observeReservationDetails(recordLocator),
            mslEnteredPassengerDao.getMslEnteredPassengersByFlight(flightId)
        ) { reservationDetails: ReservationDetails, enteredPassengers: List<MSLEnteredPassenger> ->
            reservationDetails.buildEligibility(
                flightId = flightId,
                enteredPassengers = enteredPassengers
            )
        }.subscribeOn(Schedulers.io())

    /**
     * Clears all previously entered MSL passenger data from the local database.
     */
    fun clearAll(): b =
        mslEnteredPassengerDao.deleteMslEnteredPassengers()

    /**
     * Deferred until subscribed: the insert runs only when the returned completable is subscribed,
     * not when this method is called.
     */
    fun saveEnteredPassenger(mslEnteredPassenger: MSLEnteredPassenger): b =
        b.fromCallable(
            { mslEnteredPassengerDao.insertMslEnteredPassenger(mslEnteredPassenger) }
        )
}
