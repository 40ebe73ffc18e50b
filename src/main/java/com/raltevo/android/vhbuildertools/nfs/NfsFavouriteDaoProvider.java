/*
 * Static factory returning whatever SearchDao the module's provideFavouriteDao builds from the
 * given database.
 */
package com.raltevo.android.vhbuildertools.nfs;

import com.raltevo.android.vhbuildertools.Q9.NfsDatabaseModule;
import com.raltevo.android.vhbuildertools.database.SearchDao;
import com.telmebex.features.nativeflightsearch.database.NFSDatabase;

/**
 * The flight search's saved-flights DAO, as the module's provideFavouriteDao types it.
 */
public abstract class NfsFavouriteDaoProvider implements dagger.internal.Factory {
    /**
     * Only forwards the database and rejects a null result with NullPointerException.
     */
    public static SearchDao provide(NfsDatabaseModule instance, NFSDatabase database) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideFavouriteDao(database));
    }
}
