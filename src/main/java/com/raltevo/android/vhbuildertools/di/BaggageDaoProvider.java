package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.dao.ReservationDao;
import com.telmebex.vaapp.domain.database.AppDatabase;

/**
 * Obtains the reservation DAO from the given database, and the result is passed through Preconditions.checkNotNullFromProvides
 * before it is returned.
 */
public abstract class BaggageDaoProvider implements dagger.internal.Factory {

    public static ReservationDao provide(DatabaseModule instance, AppDatabase db) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideReservationDao(db));
    }
}
