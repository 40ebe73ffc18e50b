package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.audit.AuditDao;
import com.telmebex.vaapp.domain.database.AppDatabase;

public abstract class AuditDaoProvider implements dagger.internal.Factory {

    /**
     * Obtains the audit DAO from the given database, and the result is passed through Preconditions.checkNotNullFromProvides
     * before it is returned.
     */
    public static AuditDao provide(DatabaseModule instance, AppDatabase database) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAuditDao(database));
    }
}
