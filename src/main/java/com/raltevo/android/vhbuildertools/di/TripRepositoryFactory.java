/*
 * Builds a TripSyncManager through ServiceModule.provideTripService from thirteen inputs: a
 * ReservationApi, two ReservationDao types, flight, passenger, inclusion and
 * special-service-request DAOs, a RemoteLogger, the AppDatabase, the LoginManager, a
 * TripRepository, a DatabaseErrorHandler and a BagTrackingGate.
 */
package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.baggage.ReservationApi;
import com.raltevo.android.vhbuildertools.dao.FlightDao;
import com.raltevo.android.vhbuildertools.dao.InclusionDao;
import com.raltevo.android.vhbuildertools.dao.PassengerDao2;
import com.raltevo.android.vhbuildertools.dao.ReservationDao;
import com.raltevo.android.vhbuildertools.dao.SpecialServiceRequestDao;
import com.raltevo.android.vhbuildertools.bagtrackinggate.BagTrackingGate;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.raltevo.android.vhbuildertools.logger.RemoteLogger;
import com.raltevo.android.vhbuildertools.login4.LoginManager;
import com.raltevo.android.vhbuildertools.accountsync.DatabaseErrorHandler;
import com.raltevo.android.vhbuildertools.accountsync.TripRepository;
import com.raltevo.android.vhbuildertools.accountsync.TripSyncManager;
import com.telmebex.vaapp.domain.database.AppDatabase;

public abstract class TripRepositoryFactory implements Provider {
    /**
     * The TripRepository argument has the type TripFetcherFactory returns, so that object has to
     * be built before this one. The parameter named tripDatabase is the database2 ReservationDao,
     * while reservationDao is the imported dao one. Arguments are forwarded in exactly the
     * declared order, which must match provideTripService because several share similar roles. A
     * null result throws a NullPointerException.
     */
    public static TripSyncManager provideTripRepository(ServiceModule serviceModule, ReservationApi reservationApi, com.raltevo.android.vhbuildertools.database2.ReservationDao tripDatabase, ReservationDao reservationDao, FlightDao flightDao, PassengerDao2 passengerDao2, InclusionDao inclusionDao, SpecialServiceRequestDao specialServiceRequestDao, RemoteLogger remoteLogger, AppDatabase appDatabase, LoginManager loginManager, TripRepository tripRepository, DatabaseErrorHandler databaseErrorHandler, BagTrackingGate bagTrackingGate) {
        return Preconditions.checkNotNull(serviceModule.provideTripService(reservationApi, tripDatabase, reservationDao, flightDao, passengerDao2, inclusionDao, specialServiceRequestDao, remoteLogger, appDatabase, loginManager, tripRepository, databaseErrorHandler, bagTrackingGate));
    }
}
