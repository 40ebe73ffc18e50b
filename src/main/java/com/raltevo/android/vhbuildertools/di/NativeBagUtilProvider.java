package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.bagtracking2.NativeBagTrackingStorageUtil;
import com.raltevo.android.vhbuildertools.bagtracking2.PushNudgePolicy;

public final class NativeBagUtilProvider implements com.raltevo.android.vhbuildertools.gg.f {

    /**
     * The push nudge policy is built on top of the storage helper, so that storage must be
     * provided before this policy is created.
     */
    public static PushNudgePolicy provide(ServiceModule instance, NativeBagTrackingStorageUtil nativeBagTrackingStorageUtil) {
        return com.raltevo.android.vhbuildertools.gg.e.d(instance.provideNativeBagTrackingUtil(nativeBagTrackingStorageUtil));
    }
}
