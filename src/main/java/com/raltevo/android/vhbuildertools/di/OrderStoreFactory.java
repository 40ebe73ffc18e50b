/*
 * Returns the QualtricsTracker that ServiceModule.provideSessionAnalyticsService builds from a
 * Context and the MemberPreferences. The module, not this method, decides how the two inputs are
 * used; a null result throws a NullPointerException.
 */
package com.raltevo.android.vhbuildertools.di;

import android.content.Context;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.raltevo.android.vhbuildertools.profilestore.ProfilePreferences.MemberPreferences;
import com.raltevo.android.vhbuildertools.qualtrics.QualtricsTracker;

public abstract class OrderStoreFactory implements Provider {
    public static QualtricsTracker provideOrderStore(ServiceModule serviceModule, Context context, MemberPreferences memberPreferences) {
        return Preconditions.checkNotNull(serviceModule.provideSessionAnalyticsService(context, memberPreferences));
    }
}
