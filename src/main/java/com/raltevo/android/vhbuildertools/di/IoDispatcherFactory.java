package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.coroutines.IoDispatcher;
import dagger.internal.Preconditions;
import com.raltevo.android.vhbuildertools.inject.Provider2;

public final class IoDispatcherFactory implements Provider2 {
    public static IoDispatcher provideIoDispatcher() {
        // Names cross over: this factory returns the singleton module's default dispatcher, not
        // its io dispatcher; null is rejected.
        return Preconditions.checkNotNull(DispatcherModule.INSTANCE.provideDefaultDispatcher());
    }
}
