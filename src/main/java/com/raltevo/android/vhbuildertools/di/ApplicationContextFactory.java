/*
 * Passes a Context through AppModule.provideApplicationContext and returns the Context that comes
 * back. It throws a NullPointerException if that is null.
 */
package com.raltevo.android.vhbuildertools.di;

import android.content.Context;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class ApplicationContextFactory implements Provider {
    public static Context provideApplicationContext(AppModule appModule, Context context) {
        return Preconditions.checkNotNull(appModule.provideApplicationContext(context));
    }
}
