package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.coroutines.IoDispatcher;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class DefaultIoDispatcherFactory implements Provider {
    /**
     * Names cross over: this returns the singleton module's io dispatcher, while the io dispatcher
     * factory returns the default one.
     */
    public static IoDispatcher provideBackgroundDispatcher() {
        return Preconditions.checkNotNull(DispatcherModule.INSTANCE.provideIoDispatcher());
    }
}
