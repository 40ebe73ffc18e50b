/*
 * Returns the Resources that AppModule.provideResources takes from the injected Context, throwing
 * NullPointerException when the module returns null.
 */
package com.raltevo.android.vhbuildertools.di;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class ResourcesFactory implements Provider {
    public static Resources provideResources(AppModule instance, Context context) {
        return Preconditions.checkNotNull(instance.provideResources(context));
    }
}
