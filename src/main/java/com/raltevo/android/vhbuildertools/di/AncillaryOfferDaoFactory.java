/*
 * Hands Dagger the AncillaryOfferDao by passing the shared AppDatabase to DatabaseModule and
 * rejecting a null result with a NullPointerException before anything is injected.
 */
package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.dao.AncillaryOfferDao;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.telmebex.vaapp.domain.database.AppDatabase;

public abstract class AncillaryOfferDaoFactory implements Provider {
    public static AncillaryOfferDao provideAncillaryOfferDao(DatabaseModule instance, AppDatabase database) {
        return Preconditions.checkNotNull(instance.provideAncillaryOfferDao(database));
    }
}
