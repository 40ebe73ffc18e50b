package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.dao.SpecialServiceRequestDao;
import com.telmebex.vaapp.domain.database.AppDatabase;

public abstract class TripDaoProvider implements dagger.internal.Factory {

    /**
     * Obtains the special service request DAO from the given database, and the result is passed
     * through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static SpecialServiceRequestDao provide(DatabaseModule instance, AppDatabase database) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSpecialServiceRequestDao(database));
    }
}
