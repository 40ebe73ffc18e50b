package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.dao.CartItemDao;
import com.telmebex.vaapp.domain.database.AppDatabase;

public abstract class CartDaoProvider implements dagger.internal.Factory {

    /**
     * Obtains the cart DAO from the given database, and the result is passed through Preconditions.checkNotNullFromProvides before
     * it is returned.
     */
    public static CartItemDao provide(DatabaseModule instance, AppDatabase db) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCartItemDao(db));
    }
}
