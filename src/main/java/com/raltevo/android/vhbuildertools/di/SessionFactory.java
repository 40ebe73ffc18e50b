package com.raltevo.android.vhbuildertools.di;

import dagger.internal.Preconditions;
import com.raltevo.android.vhbuildertools.inject.Provider2;
import com.raltevo.android.vhbuildertools.tracing.DefaultSessionService;

/**
 * Hands out the session service built by the module, rejecting a null result instead of passing it
 * to callers.
 */
public final class SessionFactory implements Provider2 {
    public static DefaultSessionService provideSession(ServiceModule serviceModule) {
        return Preconditions.checkNotNull(serviceModule.provideDefaultSessionService());
    }
}
