package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.dao.AncillaryOfferDao;
import dagger.internal.Preconditions;
import com.raltevo.android.vhbuildertools.inject.Provider2;
import com.telmebex.vaapp.domain.database.AppDatabase;

public final class AncillaryOfferDaoFactory implements Provider2 {
    public static AncillaryOfferDao provideAncillaryOfferDao(DatabaseModule instance, AppDatabase database) {
        // Obtains the offer DAO from the shared database through the database module; a null DAO
        // throws instead of being injected.
        return Preconditions.checkNotNull(instance.provideAncillaryOfferDao(database));
    }
}
