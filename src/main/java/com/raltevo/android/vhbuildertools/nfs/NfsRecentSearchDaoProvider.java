/*
 * Static factory returning the PortDao that the module's provideRecentSearchDao builds from the
 * given database.
 */
package com.raltevo.android.vhbuildertools.nfs;

import com.raltevo.android.vhbuildertools.Q9.NfsDatabaseModule;
import com.raltevo.android.vhbuildertools.database.PortDao;
import com.telmebex.features.nativeflightsearch.database.NFSDatabase;

/**
 * The flight search's recent-search DAO, as the module's provideRecentSearchDao types it.
 */
public abstract class NfsRecentSearchDaoProvider implements dagger.internal.Factory {
    /**
     * Passes the database through unchanged; a null DAO from the module throws
     * NullPointerException instead of being returned.
     */
    public static PortDao provide(NfsDatabaseModule instance, NFSDatabase database) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRecentSearchDao(database));
    }
}
