/*
 * Builds the TripRepository that TripRepositoryFactory later consumes, delegating to
 * ServiceModule.provideTripFetcher with an API, two DAOs, the AppDatabase, a logger, an io
 * dispatcher and a DatabaseErrorHandler.
 */
package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.baggage.ReservationApi;
import com.raltevo.android.vhbuildertools.dao.ReservationDao;
import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.raltevo.android.vhbuildertools.logger.RemoteLogger;
import com.raltevo.android.vhbuildertools.accountsync.DatabaseErrorHandler;
import com.raltevo.android.vhbuildertools.accountsync.TripRepository;
import com.telmebex.vaapp.domain.database.AppDatabase;

public abstract class TripFetcherFactory implements Provider {
    /**
     * Two different ReservationDao types arrive here: the database2 one is written fully qualified
     * because the import already binds the simple name to the dao package. AppDatabase sits third
     * here but ninth in TripRepositoryFactory, so keep each call matched to its own module method.
     * A null result throws a NullPointerException.
     */
    public static TripRepository provideTripFetcher(ServiceModule serviceModule, ReservationApi reservationApi, com.raltevo.android.vhbuildertools.database2.ReservationDao tripDatabase, AppDatabase appDatabase, ReservationDao reservationDao, RemoteLogger remoteLogger, CoroutineDispatcher ioDispatcher, DatabaseErrorHandler databaseErrorHandler) {
        return Preconditions.checkNotNull(serviceModule.provideTripFetcher(reservationApi, tripDatabase, appDatabase, reservationDao, remoteLogger, ioDispatcher, databaseErrorHandler));
    }
}
