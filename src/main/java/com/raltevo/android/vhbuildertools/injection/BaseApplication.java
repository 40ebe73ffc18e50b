/*
 * Builds the app's dependency component and injects this application's members once, before the
 * platform's own onCreate work. componentManager wraps a supplier that builds DaggerAppComponent
 * with an ApplicationContextModule holding this application, and generatedComponent reads the
 * component through that manager. onCreate first calls injectIfNecessary, which casts the
 * component to AppComponent and injects this object through UnsafeCasts.
 */
package com.raltevo.android.vhbuildertools.injection;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import com.telmebex.vaapp.VirginApp;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(
                    new ComponentSupplier() {
                        @Override
                        public Object get() {
                            return DaggerAppComponent.builder()
                                    .setApplicationContextModule(new ApplicationContextModule(BaseApplication.this))
                                    .build();
                        }
                    });

    public final ApplicationComponentManager getComponentManager() {
        return componentManager;
    }

    private boolean injected = false;

    protected void injectIfNecessary() {
        if (!injected) {
            // Set before inject runs, so a nested call made during injection returns without
            // injecting twice.
            injected = true;
            ((AppComponent) generatedComponent()).inject(UnsafeCasts.<VirginApp>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Subclasses overriding onCreate must call super, or this class never injects from onCreate.
     */
    @CallSuper
    @Override
    public void onCreate() {
        injectIfNecessary();
        super.onCreate();
    }
}
