/*
 * Delays dependency injection for NativeBagTrackingActivity until the activity has a context. The
 * constructor adds a listener whose callback runs inject. inject reaches the Hilt generated
 * component through this activity, treats it as a NativeBagTrackingInjector and passes this
 * activity to injectActivity. A one-way flag stops the injection from running twice on the same
 * instance.
 */
package com.telmebex.vaapp.screen.nativeBagTracking;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.raltevo.android.vhbuildertools.bagtracking.NativeBagTrackingInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import com.telmebex.vaapp.SessionActivity;

/**
 * Base class that injects dependencies into NativeBagTrackingActivity once a context is available.
 */
public abstract class NativeBagTrackingBaseActivity extends SessionActivity {

    /**
     * Becomes true on the first inject call and is never reset, which turns every later call into
     * a no-op.
     */
    private boolean injected = false;

    NativeBagTrackingBaseActivity() {
        // Registering here means the callback exists before the activity is given a context.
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
            // The flag is flipped before injectActivity runs, so a call that throws is not tried
            // again.
            injected = true;
            ((NativeBagTrackingInjector) ((GeneratedComponentManager<?>) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent())
                    .injectActivity(((NativeBagTrackingActivity) UnsafeCasts.<Object>unsafeCast(this)));
        }
    }

}
