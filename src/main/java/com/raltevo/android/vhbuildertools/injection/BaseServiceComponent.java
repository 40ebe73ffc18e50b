/*
 * Abstract service-scoped Hilt component type that combines FirebaseServiceComponent with Hilt's
 * ServiceComponent and GeneratedComponent markers.
 */
package com.raltevo.android.vhbuildertools.injection;

public abstract class BaseServiceComponent
        implements com.raltevo.android.vhbuildertools.notification2.FirebaseServiceComponent,
                   dagger.hilt.android.components.ServiceComponent,
                   dagger.hilt.internal.GeneratedComponent {}
