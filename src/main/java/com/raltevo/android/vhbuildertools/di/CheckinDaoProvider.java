package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.dao.TravelPeriodDao;
import com.telmebex.vaapp.domain.database.AppDatabase;

public final class CheckinDaoProvider implements com.raltevo.android.vhbuildertools.gg.f {

    /**
     * Obtains the travel period DAO from the given database, and the result is passed through
     * gg.e.d before it is returned.
     */
    public static TravelPeriodDao provide(DatabaseModule instance, AppDatabase db) {
        return com.raltevo.android.vhbuildertools.gg.e.d(instance.provideTravelPeriodDao(db));
    }
}
