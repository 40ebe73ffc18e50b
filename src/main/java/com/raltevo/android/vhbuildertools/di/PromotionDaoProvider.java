package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.dao.PassengerDao2;
import com.telmebex.vaapp.domain.database.AppDatabase;

public abstract class PromotionDaoProvider implements dagger.internal.Factory {

    /**
     * Obtains the passenger DAO from the given database, and the result is passed through Preconditions.checkNotNullFromProvides
     * before it is returned.
     */
    public static PassengerDao2 provide(DatabaseModule instance, AppDatabase db) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePassengerDao(db));
    }
}
