package com.raltevo.android.vhbuildertools.di;

import android.content.Context;

import com.telmebex.vaapp.domain.database.AppDatabase;

public abstract class AppDatabaseProvider implements dagger.internal.Factory {

    /**
     * Builds the app database from the context, and the result is passed through Preconditions.checkNotNullFromProvides before it
     * is returned.
     */
    public static AppDatabase provide(DatabaseModule instance, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAppDatabase(context));
    }
}
