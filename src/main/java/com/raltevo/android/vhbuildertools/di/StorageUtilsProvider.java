package com.raltevo.android.vhbuildertools.di;

import android.content.Context;

import com.raltevo.android.vhbuildertools.mishandledbaggage2.MishandledBaggageStorage;

public abstract class StorageUtilsProvider implements dagger.internal.Factory {

    /**
     * Builds the baggage storage from the context, and the result is passed through Preconditions.checkNotNullFromProvides before
     * it is returned.
     */
    public static MishandledBaggageStorage provide(ServiceModule instance, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMishandledBaggageStorage(context));
    }
}
