/*
 * Wraps a given CoroutineDispatcher in a CoroutineScope through the singleton
 * CoroutineScopeModule.INSTANCE, so no module instance is passed in; a null scope throws
 * NullPointerException.
 */
package com.raltevo.android.vhbuildertools.di;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class DefaultDispatcherFactory implements Provider {
    public static CoroutineScope provideDefaultDispatcher(CoroutineDispatcher defaultDispatcher) {
        return Preconditions.checkNotNull(CoroutineScopeModule.INSTANCE.provideCoroutineScope(defaultDispatcher));
    }
}
