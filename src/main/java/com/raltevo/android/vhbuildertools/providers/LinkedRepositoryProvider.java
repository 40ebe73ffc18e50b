package com.raltevo.android.vhbuildertools.providers;

public final class LinkedRepositoryProvider implements com.raltevo.android.vhbuildertools.gg.f {
    /**
     * Takes two DataListener arguments of the same type, so their order is the only thing that
     * tells them apart.
     */
    public static com.raltevo.android.vhbuildertools.remotelog.RemoteLogger provideLinkedRepository(
            AppLoggingModule instance,
            com.raltevo.android.vhbuildertools.data2.DataListener dataListener,
            com.raltevo.android.vhbuildertools.data2.DataListener dataListener2) {
        return com.raltevo.android.vhbuildertools.gg.e.d(instance.e(dataListener, dataListener2));
    }
}
