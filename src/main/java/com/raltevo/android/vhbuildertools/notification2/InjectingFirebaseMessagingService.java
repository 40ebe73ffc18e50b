/*
 * Base messaging service that lazily builds one ServiceComponentManager per instance and uses its
 * component to inject itself as a VAFirebaseMessagingService. onCreate runs the injection before
 * super.onCreate, so the fields are set before the base class's creation logic.
 */
package com.raltevo.android.vhbuildertools.notification2;

import androidx.annotation.CallSuper;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.telmebex.vaapp.common.services.notification.VAFirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectingFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManager<Object> {
    /**
     * Volatile for the double-checked creation in getComponent; once it is set, it is never
     * replaced.
     */
    private volatile ServiceComponentManager component;
    private final Object lock = new Object();
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return getComponent().generatedComponent();
    }

    @Override
    @CallSuper
    public void onCreate() {
        injectIfNeeded();
        super.onCreate();
    }

    public final ServiceComponentManager getComponent() {
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    this.component = createComponent();
                }
            }
        }
        return this.component;
    }

    protected ServiceComponentManager createComponent() {
        return new ServiceComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before the injection call, so a later call does nothing even if that
            // injection threw.
            this.injected = true;
            ((FirebaseServiceComponent) generatedComponent()).injectVAFirebaseMessagingService(UnsafeCasts.<VAFirebaseMessagingService>unsafeCast(this));
        }
    }
}
