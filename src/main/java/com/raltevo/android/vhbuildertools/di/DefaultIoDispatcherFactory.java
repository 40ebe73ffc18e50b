package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.coroutines.IoDispatcher;
import dagger.internal.Preconditions;
import com.raltevo.android.vhbuildertools.inject.Provider2;

public final class DefaultIoDispatcherFactory implements Provider2 {
    /**
     * Names cross over: this returns the singleton module's io dispatcher, while the io dispatcher
     * factory returns the default one.
     */
    public static IoDispatcher provideBackgroundDispatcher() {
        return Preconditions.checkNotNull(DispatcherModule.INSTANCE.provideIoDispatcher());
    }
}
