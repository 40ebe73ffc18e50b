package com.raltevo.android.vhbuildertools.ag;

import android.app.Service;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/**
 * Builder of a service component: Hilt's service builder, whose service setter the component also offers under
 * the names a and setService.
 */
public interface d extends ServiceComponentBuilder {
    d a(Service service);

    d setService(Service service);
}
