/*
 * Delegates to the module's provideDatabase with the context, and throws NullPointerException if
 * the module returns null.
 */
package com.raltevo.android.vhbuildertools.nfs;

import android.content.Context;
import com.raltevo.android.vhbuildertools.Q9.NfsDatabaseModule;
import com.telmebex.features.nativeflightsearch.database.NFSDatabase;

/**
 * Opens the flight search's Room database (nfs.db) through the NFS database module.
 */
public abstract class NfsDatabaseProvider implements dagger.internal.Factory {
    /**
     * Nothing is cached here; each call asks the module again.
     */
    public static NFSDatabase provide(NfsDatabaseModule instance, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDatabase(context));
    }
}
