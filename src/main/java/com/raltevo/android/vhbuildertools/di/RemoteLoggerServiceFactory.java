/*
 * Returns a DatabaseErrorHandler, not a logger service, built by
 * ServiceModule.provideDatabaseErrorHandler from the injected RemoteLogger; a null result throws
 * NullPointerException before injection.
 */
package com.raltevo.android.vhbuildertools.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.raltevo.android.vhbuildertools.logger.RemoteLogger;
import com.raltevo.android.vhbuildertools.accountsync.DatabaseErrorHandler;

public abstract class RemoteLoggerServiceFactory implements Provider {
    public static DatabaseErrorHandler provideRemoteLoggerService(ServiceModule instance, RemoteLogger remoteLogger) {
        return Preconditions.checkNotNull(instance.provideDatabaseErrorHandler(remoteLogger));
    }
}
