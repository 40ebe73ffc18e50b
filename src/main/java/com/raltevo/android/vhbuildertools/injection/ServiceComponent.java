package com.raltevo.android.vhbuildertools.injection;

import com.telmebex.vaapp.common.services.notification.VAFirebaseMessagingService;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Service-scoped component in its short form: it fills the messaging service's fields through inject().
 */
public abstract class ServiceComponent implements dagger.hilt.android.components.ServiceComponent, GeneratedComponent {
    public abstract void inject(VAFirebaseMessagingService vAFirebaseMessagingService);
}
