/*
 * Takes no dependencies besides the ServiceModule and returns its HomeViewStateFactory;
 * checkNotNull keeps null out of injection sites by throwing NullPointerException instead.
 */
package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.Rd.HomeViewStateFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class HomeViewStateFactoryFactory implements Provider {
    public static HomeViewStateFactory provideHomeViewStateFactory(ServiceModule instance) {
        return Preconditions.checkNotNull(instance.provideHomeViewStateFactory());
    }
}
