package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.dao.BoardingPassDao;
import dagger.internal.Preconditions;
import com.raltevo.android.vhbuildertools.inject.Provider2;
import com.telmebex.vaapp.domain.database.AppDatabase;

public final class BoardingPassDaoFactory implements Provider2 {
    public static BoardingPassDao provideBoardingPassDao(DatabaseModule instance, AppDatabase database) {
        // The boarding pass DAO is taken from the shared database via the database module; a null
        // DAO is rejected here.
        return Preconditions.checkNotNull(instance.provideBoardingPassDao(database));
    }
}
