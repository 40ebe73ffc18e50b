/*
 * Wires the ReservationRepository2 from a ReservationApi, five DAOs, the AppDatabase itself, a
 * ConnectivityManager and a TripSyncManager, all forwarded to
 * AppModule.provideReservationRepository.
 */
package com.raltevo.android.vhbuildertools.di;

import android.net.ConnectivityManager;

import com.raltevo.android.vhbuildertools.baggage.ReservationApi;
import com.raltevo.android.vhbuildertools.dao.FlightDao;
import com.raltevo.android.vhbuildertools.dao.InclusionDao;
import com.raltevo.android.vhbuildertools.dao.PassengerDao2;
import com.raltevo.android.vhbuildertools.dao.ReservationDao;
import com.raltevo.android.vhbuildertools.dao.SpecialServiceRequestDao;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.raltevo.android.vhbuildertools.reservationsync.ReservationRepository2;
import com.raltevo.android.vhbuildertools.accountsync.TripSyncManager;
import com.telmebex.vaapp.domain.database.AppDatabase;

public abstract class ReservationRepositoryFactory implements Provider {
    /**
     * All nine dependencies must resolve before this runs; they reach the module in declared
     * order, with the DAOs passed alongside the AppDatabase, and a null repository from the module
     * throws NullPointerException here rather than reaching injection sites.
     */
    public static ReservationRepository2 provideReservationRepository(AppModule instance, ReservationApi service, ReservationDao reservationDao, FlightDao flightDao, PassengerDao2 passengerDao, InclusionDao inclusionDao, SpecialServiceRequestDao specialServiceRequestDao, AppDatabase appDatabase, ConnectivityManager connectivityManager, TripSyncManager tripService) {
        return Preconditions.checkNotNull(instance.provideReservationRepository(service, reservationDao, flightDao, passengerDao, inclusionDao, specialServiceRequestDao, appDatabase, connectivityManager, tripService));
    }
}
