package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.dao.ReservationDao;
import com.telmebex.vaapp.domain.database.AppDatabase;

/**
 * Obtains the reservation DAO from the given database, and the result is passed through gg.e.d
 * before it is returned.
 */
public final class BaggageDaoProvider implements com.raltevo.android.vhbuildertools.gg.f {

    public static ReservationDao provide(DatabaseModule instance, AppDatabase db) {
        return com.raltevo.android.vhbuildertools.gg.e.d(instance.provideReservationDao(db));
    }
}
