/*
 * Delays dependency injection for NativeFlightSearchActivity until the activity has a context. The
 * constructor registers a listener, and its callback calls inject. inject casts this activity to
 * Hilt's GeneratedComponentManager, reads the generated component as a
 * NativeFlightSearchActivityInjector and injects this activity, cast to
 * NativeFlightSearchActivity. A guard flag allows a single injection per instance.
 */
package com.telmebex.vaapp.screen.nativeFlightSearch;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.raltevo.android.vhbuildertools.injection.NativeFlightSearchActivityInjector;
import com.telmebex.vaapp.SessionActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that injects dependencies into NativeFlightSearchActivity once a context is available.
 */
public abstract class NativeFlightSearchBaseActivity extends SessionActivity {

    /**
     * Guards inject: it is false until the first call, then stays true for the life of the
     * instance.
     */
    private boolean injected = false;

    NativeFlightSearchBaseActivity() {
        // Registering in the constructor makes sure the callback is set before the context
        // arrives.
        registerContextListener();
    }

    private void registerContextListener() {

        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    @Override
    protected void inject() {
        if (!injected) {
            // The flag is marked before the component call, so a thrown or re-entrant call does
            // not inject twice.
            injected = true;
            ((NativeFlightSearchActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent())
                    .inject(((NativeFlightSearchActivity) UnsafeCasts.<Object>unsafeCast(this)));
        }
    }

}
