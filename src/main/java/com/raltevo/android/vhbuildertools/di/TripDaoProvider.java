package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.dao.SpecialServiceRequestDao;
import com.telmebex.vaapp.domain.database.AppDatabase;

public final class TripDaoProvider implements com.raltevo.android.vhbuildertools.gg.f {

    /**
     * Obtains the special service request DAO from the given database, and the result is passed
     * through gg.e.d before it is returned.
     */
    public static SpecialServiceRequestDao provide(DatabaseModule instance, AppDatabase database) {
        return com.raltevo.android.vhbuildertools.gg.e.d(instance.provideSpecialServiceRequestDao(database));
    }
}
