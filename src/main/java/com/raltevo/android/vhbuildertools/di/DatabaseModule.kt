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
import com.raltevo.android.vhbuildertools.dao.TravelDatabaseMigrations
import com.raltevo.android.vhbuildertools.dao.TravelPeriodDao
import com.raltevo.android.vhbuildertools.tripsync.TripSyncDao
import com.telmebex.vaapp.domain.database.AppDatabase

class DatabaseModule {

    /**
     * Each DAO comes from the one AppDatabase passed in, so all DAOs share its connection and
     * transactions.
     */
    fun provideAncillaryOfferDao(database: AppDatabase): AncillaryOfferDao = database.ancillaryOfferDao()

    fun provideBoardingPassDao(database: AppDatabase): BoardingPassDao = database.boardingPassDao()

    fun provideCartItemDao(database: AppDatabase): CartItemDao = database.cartItemDao()

    /**
     * The file name "virgin.db" identifies the existing on-device database; renaming it opens an
     * empty one. The migrations must form an unbroken chain from version 1 up to the schema
     * version of AppDatabase. If a step is missing, Room throws when it opens a database at that
     * older version, because no destructive fallback is set. Any new schema version needs its step
     * added to this list.
     */
    fun provideAppDatabase(context: Context): AppDatabase =
        Room.databaseBuilder(
            context,
            AppDatabase::class.java,
            "virgin.db")
            .addMigrations(
                TravelDatabaseMigrations.getMigration1To2(),
                TravelDatabaseMigrations.getMigration2To3(),
                TravelDatabaseMigrations.getMigration3To4(),
                TravelDatabaseMigrations.getMigration4To5(),
                TravelDatabaseMigrations.getMigration5To6(),
                TravelDatabaseMigrations.getMigration6To7(),
                TravelDatabaseMigrations.getMigration7To8(),
                TravelDatabaseMigrations.getMigration8To9(),
                TravelDatabaseMigrations.getMigration9To10(),
                TravelDatabaseMigrations.getMigration10To11(),
                TravelDatabaseMigrations.getMigration11To12(),
                TravelDatabaseMigrations.getMigration12To13(),
                TravelDatabaseMigrations.getMigration13To14(),
                TravelDatabaseMigrations.getMigration14To15(),
                TravelDatabaseMigrations.getMigration15To16(),
                TravelDatabaseMigrations.getMigration16To17(),
                TravelDatabaseMigrations.getMigration17To18(),
                TravelDatabaseMigrations.getMigration18To19(),
                TravelDatabaseMigrations.getMigration19To20(),
                TravelDatabaseMigrations.getMigration20To21(),
                TravelDatabaseMigrations.getMigration21To22()
            )
            .build()

    fun provideFlightDao(database: AppDatabase): FlightDao = database.flightDao()

    fun provideInclusionDao(database: AppDatabase): InclusionDao = database.inclusionDao()

    fun provideMslEnteredPassengerDao(database: AppDatabase): MslEnteredPassengerDao = database.mslEnteredPassengerDao()

    fun providePassengerDao(database: AppDatabase): PassengerDao2 = database.passengerDao()

    fun provideReservationDao(database: AppDatabase): ReservationDao = database.reservationDao()

    fun provideSaleDao(database: AppDatabase): SaleDao2 = database.saleDao()

    fun provideSpecialServiceRequestDao(database: AppDatabase): SpecialServiceRequestDao = database.specialServiceRequestDao()

    fun provideTravelPeriodDao(database: AppDatabase): TravelPeriodDao = database.travelPeriodDao()

    fun provideTripSyncDao(database: AppDatabase): TripSyncDao = database.tripSyncDao()
}
