/*
 * Static provider that asks the DatabaseModule for the inclusion DAO of the given database.
 * checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
 * never receive null.
 */
package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.dao.InclusionDao;
import com.telmebex.vaapp.domain.database.AppDatabase;

/**
 * The trip's inclusions DAO from the app database: the one DAO of the database module that no
 * other factory provides.
 */
public abstract class TripDaoFactory implements dagger.internal.Factory {
    public static InclusionDao provideTripDao(DatabaseModule instance, AppDatabase database) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideInclusionDao(database));
    }
}
