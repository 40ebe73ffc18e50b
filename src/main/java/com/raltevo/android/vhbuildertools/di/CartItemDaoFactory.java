/*
 * Hands Dagger the CartItemDao by passing the AppDatabase to DatabaseModule.provideCartItemDao,
 * throwing NullPointerException from checkNotNull when the module returns null.
 */
package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.dao.CartItemDao;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.telmebex.vaapp.domain.database.AppDatabase;

public abstract class CartItemDaoFactory implements Provider {
    public static CartItemDao provideCartItemDao(DatabaseModule instance, AppDatabase database) {
        return Preconditions.checkNotNull(instance.provideCartItemDao(database));
    }
}
