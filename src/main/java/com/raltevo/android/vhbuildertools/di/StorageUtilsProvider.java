package com.raltevo.android.vhbuildertools.di;

import android.content.Context;

import com.raltevo.android.vhbuildertools.mishandledbaggage2.MishandledBaggageStorage;

public final class StorageUtilsProvider implements com.raltevo.android.vhbuildertools.gg.f {

    /**
     * Builds the baggage storage from the context, and the result is passed through gg.e.d before
     * it is returned.
     */
    public static MishandledBaggageStorage provide(ServiceModule instance, Context context) {
        return com.raltevo.android.vhbuildertools.gg.e.d(instance.provideMishandledBaggageStorage(context));
    }
}
