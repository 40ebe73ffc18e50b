/*
 * Turns the bag tracking storage helper into a PushNudgePolicy through
 * ServiceModule.provideNativeBagTrackingUtil, so the policy needs the storage helper first. A null
 * result makes checkNotNullFromProvides throw.
 */
package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.bagtracking2.NativeBagTrackingStorageUtil;
import com.raltevo.android.vhbuildertools.bagtracking2.PushNudgePolicy;

public abstract class NativeBagUtilProvider implements dagger.internal.Factory {

    public static PushNudgePolicy provide(ServiceModule instance, NativeBagTrackingStorageUtil nativeBagTrackingStorageUtil) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideNativeBagTrackingUtil(nativeBagTrackingStorageUtil));
    }
}
