package com.telmebex.vaapp.screen.journeyDetails;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.raltevo.android.vhbuildertools.hiltcomponent.ObjectComponentProvider;
import com.raltevo.android.vhbuildertools.hiltcomponent.UncheckedCasts;
import com.raltevo.android.vhbuildertools.journeydetails.JourneyDetailsInjector;
import com.telmebex.vaapp.SessionActivity;

/**
 * Base class that injects dependencies into JourneyDetailsActivity once a context is available.
 */
public abstract class JourneyDetailsBaseActivity extends SessionActivity {

    /**
     * Set once injection has run, so later calls to inject() do nothing and members are never
     * injected twice.
     */
    private boolean injected = false;

    JourneyDetailsBaseActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        // Runs inject() as soon as a context exists, before onCreate, so injected members are
        // ready when the subclass starts.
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
            // The flag is set before injecting, so a re-entrant call during injection also returns
            // early.
            injected = true;
            ((JourneyDetailsInjector) ((ObjectComponentProvider) UncheckedCasts.<Object>cast(this)).generatedComponent())
                    .injectActivity(((JourneyDetailsActivity) UncheckedCasts.<Object>cast(this)));
        }
    }

}
