/*
 * Hands Dagger the BoardingPassDao by passing the shared AppDatabase to DatabaseModule, throwing
 * NullPointerException from checkNotNull if the module returns null for it.
 */
package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.dao.BoardingPassDao;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.telmebex.vaapp.domain.database.AppDatabase;

public abstract class BoardingPassDaoFactory implements Provider {
    public static BoardingPassDao provideBoardingPassDao(DatabaseModule instance, AppDatabase database) {
        return Preconditions.checkNotNull(instance.provideBoardingPassDao(database));
    }
}
