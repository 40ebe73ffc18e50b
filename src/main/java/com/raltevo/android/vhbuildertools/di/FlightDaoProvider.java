package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.dao.FlightDao;
import com.telmebex.vaapp.domain.database.AppDatabase;

public abstract class FlightDaoProvider implements dagger.internal.Factory {

    /**
     * Obtains the flight DAO from the given database, and the result is passed through Preconditions.checkNotNullFromProvides
     * before it is returned.
     */
    public static FlightDao provide(DatabaseModule instance, AppDatabase appDatabase) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideFlightDao(appDatabase));
    }
}
