/*
 * Takes no inputs and returns the DefaultSessionService created by
 * ServiceModule.provideDefaultSessionService. A null result throws a NullPointerException.
 */
package com.raltevo.android.vhbuildertools.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.raltevo.android.vhbuildertools.tracing.DefaultSessionService;

public abstract class SessionFactory implements Provider {
    public static DefaultSessionService provideSession(ServiceModule serviceModule) {
        return Preconditions.checkNotNull(serviceModule.provideDefaultSessionService());
    }
}
