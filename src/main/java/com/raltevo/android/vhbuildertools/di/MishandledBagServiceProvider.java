/*
 * Supplies the mishandled baggage repository by handing the baggage API and its storage helper to
 * ServiceModule.provideMishandledBaggageService. checkNotNullFromProvides turns a null result into
 * an exception.
 */
package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.baggage.MishandledBaggageApi;
import com.raltevo.android.vhbuildertools.mishandledbaggage.MishandledBaggageRepository;
import com.raltevo.android.vhbuildertools.mishandledbaggage2.MishandledBaggageStorage;

public abstract class MishandledBagServiceProvider implements dagger.internal.Factory {

    public static MishandledBaggageRepository provide(
            ServiceModule instance,
            MishandledBaggageApi mishandledBaggageApiService,
            MishandledBaggageStorage mishandledBaggageStorageUtils
    ) {
        // The API comes first and the storage second, matching the order of the method's
        // parameters.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMishandledBaggageService(mishandledBaggageApiService, mishandledBaggageStorageUtils));
    }
}
