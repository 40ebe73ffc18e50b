/*
 * Obtains the DeepLinkResolver from AppModule.provideContextHelper using the injected Context, so
 * that module method decides its construction; a null return throws NullPointerException.
 */
package com.raltevo.android.vhbuildertools.di;

import android.content.Context;

import com.raltevo.android.vhbuildertools.bindings.DeepLinkResolver;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class DeepLinkResolverFactory implements Provider {
    public static DeepLinkResolver provideDeepLinkResolver(AppModule instance, Context context) {
        return Preconditions.checkNotNull(instance.provideContextHelper(context));
    }
}
