package com.raltevo.android.vhbuildertools.injection;

import android.app.Application;

import androidx.annotation.CallSuper;

import com.raltevo.android.vhbuildertools.cg.f;
import com.telmebex.vaapp.VirginApp;

/**
 * Application base that builds the app component and injects the VirginApp instance once, before
 * the framework's onCreate work runs.
 */
public abstract class BaseApplication extends Application implements com.raltevo.android.vhbuildertools.fg.c {
    private final com.raltevo.android.vhbuildertools.cg.d componentManager =
            new com.raltevo.android.vhbuildertools.cg.d(
                    new f() {
                        // Creates a new component, bound to this application as context, each time
                        // it is invoked.
                        @Override
                        public Object get() {
                            return DaggerAppComponent.builder()
                                    .applicationContextModule(new com.raltevo.android.vhbuildertools.dg.a(BaseApplication.this))
                                    .build();
                        }
                    });

    public final com.raltevo.android.vhbuildertools.cg.d getComponentManager() {
        return componentManager;
    }

    /**
     * Set before inject() runs, so a call made while injection is in progress returns without
     * injecting a second time.
     */
    private boolean injected = false;

    protected void injectIfNecessary() {
        if (!injected) {
            injected = true;
            ((AppComponent) h()).inject((VirginApp) com.raltevo.android.vhbuildertools.fg.e.a(this));
        }
    }

    /**
     * Hands out whatever the component manager returns; injectIfNecessary casts that result to
     * AppComponent.
     */
    @Override
    public final Object h() {
        return getComponentManager().h();
    }

    @CallSuper
    @Override
    public void onCreate() {
        // Injection runs before super.onCreate() so injected fields are already set when the
        // superclass's onCreate runs.
        injectIfNecessary();
        super.onCreate();
    }
}
