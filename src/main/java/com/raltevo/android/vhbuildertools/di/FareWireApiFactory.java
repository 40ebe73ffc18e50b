package com.raltevo.android.vhbuildertools.di;

import com.raltevo.android.vhbuildertools.farewire.FareWireApi;
import dagger.internal.Preconditions;
import com.raltevo.android.vhbuildertools.inject.Provider2;

import retrofit2.Retrofit;

public final class FareWireApiFactory implements Provider2 {
    /**
     * Names differ: the module's document API binding supplies the fare wire API from Retrofit;
     * null is rejected here.
     */
    public static FareWireApi provideFareWireApi(ServiceModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNull(instance.provideDocumentApi(retrofit));
    }
}
