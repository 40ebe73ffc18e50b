/*
 * Opens the app's Room database and hands out its DAOs, each taken from the AppDatabase passed in
 * rather than held here. provideAppDatabase must run first. Every call to it builds a new Room
 * instance on the same file, so all DAOs should come from one shared AppDatabase to share one
 * connection pool and one invalidation tracker.
 */
package com.raltevo.android.vhbuildertools.di

import android.content.Context
import androidx.room.Room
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
import com.raltevo.android.vhbuildertools.dao.getMigration1To2
import com.raltevo.android.vhbuildertools.dao.getMigration2To3
import com.raltevo.android.vhbuildertools.dao.getMigration3To4
import com.raltevo.android.vhbuildertools.dao.getMigration4To5
import com.raltevo.android.vhbuildertools.dao.getMigration5To6
import com.raltevo.android.vhbuildertools.dao.getMigration6To7
import com.raltevo.android.vhbuildertools.dao.getMigration7To8
import com.raltevo.android.vhbuildertools.dao.getMigration8To9
import com.raltevo.android.vhbuildertools.dao.getMigration9To10
import com.raltevo.android.vhbuildertools.dao.getMigration10To11
import com.raltevo.android.vhbuildertools.dao.getMigration11To12
import com.raltevo.android.vhbuildertools.dao.getMigration12To13
import com.raltevo.android.vhbuildertools.dao.getMigration13To14
import com.raltevo.android.vhbuildertools.dao.getMigration14To15
import com.raltevo.android.vhbuildertools.dao.getMigration15To16
import com.raltevo.android.vhbuildertools.dao.getMigration16To17
import com.raltevo.android.vhbuildertools.dao.getMigration17To18
import com.raltevo.android.vhbuildertools.dao.getMigration18To19
import com.raltevo.android.vhbuildertools.dao.getMigration19To20
import com.raltevo.android.vhbuildertools.dao.getMigration20To21
import com.raltevo.android.vhbuildertools.dao.getMigration21To22
import com.raltevo.android.vhbuildertools.dao.TravelPeriodDao
import com.raltevo.android.vhbuildertools.database2.ReservationDao as TripSyncDao
import com.telmebex.vaapp.domain.database.AppDatabase

class DatabaseModule {

    fun provideAncillaryOfferDao(database: AppDatabase): AncillaryOfferDao = database.ancillaryOfferDao()

    fun provideBoardingPassDao(database: AppDatabase): BoardingPassDao = database.boardingPassDao()

    fun provideCartItemDao(database: AppDatabase): CartItemDao = database.cartItemDao()

    /**
     * The file is named virgin.db in the app's database directory. Room runs the registered
     * migrations in sequence from the version on disk: a file at version 5 passes through 5To6,
     * 6To7 and onward up to the version declared on AppDatabase. No destructive fallback is set,
     * so if the chain does not cover a version, Room throws IllegalStateException. That happens
     * when the database is first opened, which is on first access, not in build.
     */
    fun provideAppDatabase(context: Context): AppDatabase =
        Room.databaseBuilder(
            context,
            AppDatabase::class.java,
            "virgin.db")
            .addMigrations(
                getMigration1To2(),
                getMigration2To3(),
                getMigration3To4(),
                getMigration4To5(),
                getMigration5To6(),
                getMigration6To7(),
                getMigration7To8(),
                getMigration8To9(),
                getMigration9To10(),
                getMigration10To11(),
                getMigration11To12(),
                getMigration12To13(),
                getMigration13To14(),
                getMigration14To15(),
                getMigration15To16(),
                getMigration16To17(),
                getMigration17To18(),
                getMigration18To19(),
                getMigration19To20(),
                getMigration20To21(),
                getMigration21To22()
            )
            .build()

    fun provideFlightDao(database: AppDatabase): FlightDao = database.flightDao()

    fun provideInclusionDao(database: AppDatabase): InclusionDao = database.inclusionDao()

    fun provideMslEnteredPassengerDao(database: AppDatabase): MslEnteredPassengerDao = database.mslEnteredPassengerDao()

    fun providePassengerDao(database: AppDatabase): PassengerDao2 = database.passengerDao()

    /**
     * This is the ReservationDao from the dao package; the one from database2 is served separately
     * below as TripSyncDao.
     */
    fun provideReservationDao(database: AppDatabase): ReservationDao = database.reservationDao()

    fun provideSaleDao(database: AppDatabase): SaleDao2 = database.saleDao()

    fun provideSpecialServiceRequestDao(database: AppDatabase): SpecialServiceRequestDao = database.specialServiceRequestDao()

    fun provideTravelPeriodDao(database: AppDatabase): TravelPeriodDao = database.travelPeriodDao()

    /**
     * TripSyncDao is the database2 ReservationDao under an import alias, and AppDatabase exposes
     * it as commonDao. Both reservation DAO types therefore read the same database.
     */
    fun provideTripSyncDao(database: AppDatabase): TripSyncDao = database.commonDao()
}
