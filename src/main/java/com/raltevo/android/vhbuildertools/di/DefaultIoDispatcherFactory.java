/*
 * Takes no arguments and returns the dispatcher from
 * DispatcherModule.INSTANCE.provideIoDispatcher(), throwing NullPointerException if that
 * dispatcher is null.
 */
package com.raltevo.android.vhbuildertools.di;

import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class DefaultIoDispatcherFactory implements Provider {
    public static CoroutineDispatcher provideBackgroundDispatcher() {
        return Preconditions.checkNotNull(DispatcherModule.INSTANCE.provideIoDispatcher());
    }
}
