/*
 * Declares the Room database: the eleven entity classes that become its tables and the DAO
 * accessors Room generates implementations for. Any change to an entity's schema needs the version
 * raised and a migration or destructive fallback where the database is built, or Room fails when
 * opening an existing database.
 */
package com.telmebex.vaapp.domain.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.raltevo.android.vhbuildertools.dao.AncillaryOfferDao
import com.raltevo.android.vhbuildertools.dao.BoardingPassDao
import com.raltevo.android.vhbuildertools.dao.CartItemDao
import com.raltevo.android.vhbuildertools.dao.FlightDao
import com.raltevo.android.vhbuildertools.dao.InclusionDao
import com.raltevo.android.vhbuildertools.dao.MslEnteredPassengerDao
import com.raltevo.android.vhbuildertools.dao.PassengerDao2
import com.raltevo.android.vhbuildertools.dao.ReservationDao
import com.raltevo.android.vhbuildertools.dao.SaleDao2
import com.raltevo.android.vhbuildertools.dao.SpecialServiceRequestDao
import com.raltevo.android.vhbuildertools.dao.TravelPeriodDao
import com.raltevo.android.vhbuildertools.database2.ReservationDao as CommonDao
import com.raltevo.android.vhbuildertools.model.AncillaryOffer
import com.raltevo.android.vhbuildertools.model.BoardingPass
import com.raltevo.android.vhbuildertools.model.CartItem
import com.raltevo.android.vhbuildertools.model.Flight
import com.raltevo.android.vhbuildertools.model.Inclusion
import com.raltevo.android.vhbuildertools.model.MSLEnteredPassenger
import com.raltevo.android.vhbuildertools.model.Passenger
import com.raltevo.android.vhbuildertools.model.Reservation
import com.raltevo.android.vhbuildertools.model.SaleItem
import com.raltevo.android.vhbuildertools.model.SpecialServiceRequest
import com.raltevo.android.vhbuildertools.model.TravelPeriod

/**
 * Each class listed here is a table; adding one also needs a version increase.
 */
@Database(
    entities = [
        Reservation::class,
        Flight::class,
        Passenger::class,
        BoardingPass::class,
        Inclusion::class,
        SaleItem::class,
        TravelPeriod::class,
        SpecialServiceRequest::class,
        CartItem::class,
        AncillaryOffer::class,
        MSLEnteredPassenger::class
    ],
    version = 22
)
/**
 * Room generates the concrete subclass; each abstract accessor returns that generated DAO
 * implementation bound to this database.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun reservationDao(): ReservationDao
    abstract fun flightDao(): FlightDao
    abstract fun passengerDao(): PassengerDao2
    abstract fun boardingPassDao(): BoardingPassDao
    abstract fun inclusionDao(): InclusionDao
    abstract fun saleDao(): SaleDao2
    abstract fun travelPeriodDao(): TravelPeriodDao
    abstract fun specialServiceRequestDao(): SpecialServiceRequestDao
    abstract fun ancillaryOfferDao(): AncillaryOfferDao
    abstract fun cartItemDao(): CartItemDao
    abstract fun mslEnteredPassengerDao(): MslEnteredPassengerDao
    /**
     * This is the ReservationDao from the database2 package, imported under the CommonDao alias so
     * it does not clash with the ReservationDao returned by reservationDao().
     */
    abstract fun commonDao(): CommonDao
}
