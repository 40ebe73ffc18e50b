package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.dao.PassengerDao2;
import com.telmebex.vaapp.domain.database.AppDatabase;

public final class PromotionDaoProvider implements com.raltevo.android.vhbuildertools.gg.f {

    /**
     * Obtains the passenger DAO from the given database, and the result is passed through gg.e.d
     * before it is returned.
     */
    public static PassengerDao2 provide(DatabaseModule instance, AppDatabase db) {
        return com.raltevo.android.vhbuildertools.gg.e.d(instance.providePassengerDao(db));
    }
}
