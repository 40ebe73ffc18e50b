/*
 * Returns DispatcherModule.INSTANCE.provideDefaultDispatcher() with no arguments, so no module
 * instance is injected; a null dispatcher throws NullPointerException.
 */
package com.raltevo.android.vhbuildertools.di;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class IoDispatcherFactory implements Provider {
    public static CoroutineDispatcher provideIoDispatcher() {
        return Preconditions.checkNotNull(DispatcherModule.INSTANCE.provideDefaultDispatcher());
    }
}
