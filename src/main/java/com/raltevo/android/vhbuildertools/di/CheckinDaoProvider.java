package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.dao.TravelPeriodDao;
import com.telmebex.vaapp.domain.database.AppDatabase;

public abstract class CheckinDaoProvider implements dagger.internal.Factory {

    /**
     * Obtains the travel period DAO from the given database, and the result is passed through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static TravelPeriodDao provide(DatabaseModule instance, AppDatabase db) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideTravelPeriodDao(db));
    }
}
