package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.dao.AncillaryDao;
import com.telmebex.vaapp.domain.database.AppDatabase;

public final class AncillaryDaoProvider implements com.raltevo.android.vhbuildertools.gg.f {

    /**
     * Obtains the ancillary DAO from the given database, and the result is passed through gg.e.d
     * before it is returned.
     */
    public static AncillaryDao provide(DatabaseModule instance, AppDatabase db) {
        return com.raltevo.android.vhbuildertools.gg.e.d(instance.provideAncillaryDao(db));
    }
}
