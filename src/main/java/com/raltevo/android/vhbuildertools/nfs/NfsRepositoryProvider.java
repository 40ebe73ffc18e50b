/*
 * Static factory that passes the AirportService and the remote logger to the module's
 * createNfsRepository and returns the AirportRepository it builds.
 */
package com.raltevo.android.vhbuildertools.nfs;

import com.raltevo.android.vhbuildertools.Q9.NfsServiceModule;
import com.raltevo.android.vhbuildertools.airport.AirportRepository;
import com.raltevo.android.vhbuildertools.airport.AirportService;
import com.raltevo.android.vhbuildertools.logging.RemoteLogger;

/**
 * The airport search repository over the NFS airport API.
 */
public abstract class NfsRepositoryProvider implements dagger.internal.Factory {
    /**
     * The module decides how the repository uses the logger; a null result throws
     * NullPointerException.
     */
    public static AirportRepository provide(NfsServiceModule instance, AirportService nfsApiService, RemoteLogger remoteLogger) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createNfsRepository(nfsApiService, remoteLogger));
    }
}
