package com.raltevo.android.vhbuildertools.di;

import dagger.internal.Preconditions;
import com.raltevo.android.vhbuildertools.inject.Provider2;

import java.security.KeyStore;

public final class KeyStoreFactory implements Provider2 {
    public static KeyStore provideKeyStore(AppModule instance) {
        // Returns the module's Android key store; a null result throws instead of yielding an
        // unusable store.
        return Preconditions.checkNotNull(instance.provideAndroidKeyStore());
    }
}
