package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.dao.SaleDao2;
import com.telmebex.vaapp.domain.database.AppDatabase;

public abstract class SegmentDaoProvider implements dagger.internal.Factory {

    /**
     * Obtains the sale DAO from the given database, and the result is passed through Preconditions.checkNotNullFromProvides before
     * it is returned.
     */
    public static SaleDao2 provide(DatabaseModule instance, AppDatabase database) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSaleDao(database));
    }
}
