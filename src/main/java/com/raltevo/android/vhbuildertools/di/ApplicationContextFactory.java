package com.raltevo.android.vhbuildertools.di;

import android.content.Context;

import dagger.internal.Preconditions;
import com.raltevo.android.vhbuildertools.inject.Provider2;

/**
 * Supplies the application Context derived by the app module from the given Context.
 */
public final class ApplicationContextFactory implements Provider2 {
    public static Context provideApplicationContext(AppModule appModule, Context context) {
        return Preconditions.checkNotNull(appModule.provideApplicationContext(context));
    }
}
