package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.dao.CartItemDao;
import dagger.internal.Preconditions;
import com.raltevo.android.vhbuildertools.inject.Provider2;
import com.telmebex.vaapp.domain.database.AppDatabase;

public final class CartItemDaoFactory implements Provider2 {
    public static CartItemDao provideCartItemDao(DatabaseModule instance, AppDatabase database) {
        // The cart item DAO comes from the shared database through the database module, and a null
        // result throws.
        return Preconditions.checkNotNull(instance.provideCartItemDao(database));
    }
}
