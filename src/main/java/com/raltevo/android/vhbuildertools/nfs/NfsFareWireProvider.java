/*
 * Static factory that hands the fare API and the remote logger to the module's
 * createFareWireRepository and returns its result.
 */
package com.raltevo.android.vhbuildertools.nfs;

import com.raltevo.android.vhbuildertools.Q9.NfsServiceModule;
import com.raltevo.android.vhbuildertools.farewire.FareWireApi;
import com.raltevo.android.vhbuildertools.farewire.FareWireRepository;
import com.raltevo.android.vhbuildertools.logging.RemoteLogger;

/**
 * The fare repository over the fare API.
 */
public abstract class NfsFareWireProvider implements dagger.internal.Factory {
    /**
     * A null repository from the module is rejected with NullPointerException by Dagger's check
     * instead of being returned.
     */
    public static FareWireRepository provide(NfsServiceModule instance, FareWireApi fareWireApiService, RemoteLogger remoteLogger) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createFareWireRepository(fareWireApiService, remoteLogger));
    }
}
