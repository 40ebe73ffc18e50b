package com.raltevo.android.vhbuildertools.di;

import android.content.Context;

import com.telmebex.vaapp.domain.database.AppDatabase;

public final class AppDatabaseProvider implements com.raltevo.android.vhbuildertools.gg.f {

    /**
     * Builds the app database from the context, and the result is passed through gg.e.d before it
     * is returned.
     */
    public static AppDatabase provide(DatabaseModule instance, Context context) {
        return com.raltevo.android.vhbuildertools.gg.e.d(instance.provideAppDatabase(context));
    }
}
