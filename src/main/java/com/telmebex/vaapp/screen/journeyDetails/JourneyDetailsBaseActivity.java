/*
 * Delays dependency injection for JourneyDetailsActivity until the activity has a context. The
 * constructor registers a context-available listener, and that listener calls inject. inject casts
 * this activity to Hilt's GeneratedComponentManager, takes its generated component as a
 * JourneyDetailsInjector, and hands it this activity to fill in. A flag keeps the injection to one
 * run per instance.
 */
package com.telmebex.vaapp.screen.journeyDetails;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.raltevo.android.vhbuildertools.journeydetails.JourneyDetailsInjector;
import com.telmebex.vaapp.SessionActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that injects dependencies into JourneyDetailsActivity once a context is available.
 */
public abstract class JourneyDetailsBaseActivity extends SessionActivity {

    /**
     * Starts false and flips to true on the first inject call, so any later call returns without
     * touching the component.
     */
    private boolean injected = false;

    JourneyDetailsBaseActivity() {
        // The listener is registered during construction, so it is in place before the activity
        // receives its context.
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
            // The flag is set before the component is called, so a call that throws or re-enters
            // is not repeated.
            injected = true;
            ((JourneyDetailsInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject(UnsafeCasts.<JourneyDetailsActivity>unsafeCast(this));
        }
    }

}
