package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.dao.FlightDao;
import com.telmebex.vaapp.domain.database.AppDatabase;

public final class FlightDaoProvider implements com.raltevo.android.vhbuildertools.gg.f {

    /**
     * Obtains the flight DAO from the given database, and the result is passed through gg.e.d
     * before it is returned.
     */
    public static FlightDao provide(DatabaseModule instance, AppDatabase appDatabase) {
        return com.raltevo.android.vhbuildertools.gg.e.d(instance.provideFlightDao(appDatabase));
    }
}
