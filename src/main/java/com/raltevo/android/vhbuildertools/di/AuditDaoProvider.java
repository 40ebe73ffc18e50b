package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.audit.AuditDao;
import com.telmebex.vaapp.domain.database.AppDatabase;

public final class AuditDaoProvider implements com.raltevo.android.vhbuildertools.gg.f {

    /**
     * Obtains the audit DAO from the given database, and the result is passed through gg.e.d
     * before it is returned.
     */
    public static AuditDao provide(DatabaseModule instance, AppDatabase database) {
        return com.raltevo.android.vhbuildertools.gg.e.d(instance.provideAuditDao(database));
    }
}
