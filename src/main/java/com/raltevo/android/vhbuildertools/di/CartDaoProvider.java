package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.dao.CartDao;
import com.telmebex.vaapp.domain.database.AppDatabase;

public final class CartDaoProvider implements com.raltevo.android.vhbuildertools.gg.f {

    /**
     * Obtains the cart DAO from the given database, and the result is passed through gg.e.d before
     * it is returned.
     */
    public static CartDao provide(DatabaseModule instance, AppDatabase db) {
        return com.raltevo.android.vhbuildertools.gg.e.d(instance.provideCartDao(db));
    }
}
