/*
 * Static factory returning the PassengerDao that the module's provideSearchDao builds from the
 * given database.
 */
package com.raltevo.android.vhbuildertools.nfs;

import com.raltevo.android.vhbuildertools.Q9.NfsDatabaseModule;
import com.raltevo.android.vhbuildertools.database.PassengerDao;
import com.telmebex.features.nativeflightsearch.database.NFSDatabase;

/**
 * The flight search's search-history DAO, as the module's provideSearchDao types it.
 */
public abstract class NfsSearchDaoProvider implements dagger.internal.Factory {
    /**
     * A null DAO is rejected with NullPointerException by Dagger's check, and nothing is cached
     * between calls.
     */
    public static PassengerDao provide(NfsDatabaseModule instance, NFSDatabase database) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSearchDao(database));
    }
}
