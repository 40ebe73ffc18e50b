package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.database2.ReservationDao;
import com.telmebex.vaapp.domain.database.AppDatabase;

public abstract class AuditDaoProvider implements dagger.internal.Factory {

    /**
     * Obtains the audit DAO from the given database, and the result is passed through Preconditions.checkNotNullFromProvides
     * before it is returned.
     */
    public static ReservationDao provide(DatabaseModule instance, AppDatabase database) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideTripSyncDao(database));
    }
}
