package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.dao.SaleDao2;
import com.telmebex.vaapp.domain.database.AppDatabase;

public final class SegmentDaoProvider implements com.raltevo.android.vhbuildertools.gg.f {

    /**
     * Obtains the sale DAO from the given database, and the result is passed through gg.e.d before
     * it is returned.
     */
    public static SaleDao2 provide(DatabaseModule instance, AppDatabase database) {
        return com.raltevo.android.vhbuildertools.gg.e.d(instance.provideSaleDao(database));
    }
}
