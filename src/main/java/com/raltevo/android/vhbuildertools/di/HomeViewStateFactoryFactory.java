package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.Rd.HomeViewStateFactory;
import dagger.internal.Preconditions;
import com.raltevo.android.vhbuildertools.inject.Provider2;

public final class HomeViewStateFactoryFactory implements Provider2 {
    /**
     * Takes no dependencies beyond the module; a null from the module throws here instead of
     * surfacing later at use.
     */
    public static HomeViewStateFactory provideHomeViewStateFactory(ServiceModule instance) {
        return Preconditions.checkNotNull(instance.provideHomeViewStateFactory());
    }
}
