/*
 * Returns the java.security.KeyStore from AppModule.provideAndroidKeyStore, throwing
 * NullPointerException when the module returns null.
 */
package com.raltevo.android.vhbuildertools.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import java.security.KeyStore;

public abstract class KeyStoreFactory implements Provider {
    public static KeyStore provideKeyStore(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideAndroidKeyStore());
    }
}
