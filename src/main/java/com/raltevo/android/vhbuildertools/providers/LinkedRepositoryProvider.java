/*
 * Static factory that passes two DataListener arguments to provideRemoteLogger in the order given;
 * they share one type, so swapping them still compiles but changes which listener fills which
 * slot.
 */
package com.raltevo.android.vhbuildertools.providers;

public abstract class LinkedRepositoryProvider implements dagger.internal.Factory {
    public static com.raltevo.android.vhbuildertools.logging.RemoteLogger provideLinkedRepository(
            AppLoggingModule instance,
            com.raltevo.android.vhbuildertools.data2.DataListener dataListener,
            com.raltevo.android.vhbuildertools.data2.DataListener dataListener2) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRemoteLogger(dataListener, dataListener2));
    }
}
