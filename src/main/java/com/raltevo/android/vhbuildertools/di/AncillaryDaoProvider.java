package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.dao.AncillaryOfferDao;
import com.telmebex.vaapp.domain.database.AppDatabase;

public abstract class AncillaryDaoProvider implements dagger.internal.Factory {

    /**
     * Obtains the ancillary DAO from the given database, and the result is passed through Preconditions.checkNotNullFromProvides
     * before it is returned.
     */
    public static AncillaryOfferDao provide(DatabaseModule instance, AppDatabase db) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAncillaryOfferDao(db));
    }
}
