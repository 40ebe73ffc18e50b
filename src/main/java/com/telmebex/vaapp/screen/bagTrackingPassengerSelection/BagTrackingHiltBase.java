package com.telmebex.vaapp.screen.bagTrackingPassengerSelection;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.raltevo.android.vhbuildertools.bagtracking.BagTrackingComponent;
import com.raltevo.android.vhbuildertools.hiltcomponent.ObjectComponentProvider;
import com.raltevo.android.vhbuildertools.hiltcomponent.UncheckedCasts;
import com.telmebex.vaapp.SessionActivity;

/**
 * Base activity that injects its fields once, as soon as a context becomes available.
 */
public abstract class BagTrackingHiltBase extends SessionActivity {
    private boolean injected = false;
    BagTrackingHiltBase() {
                registerContextListener();

      }

    /**
     * Registered from the constructor so injection happens before onCreate runs.
     */
    private void registerContextListener() {
                addOnContextAvailableListener (new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                      }
                });
      }

    @Override
    protected void inject() {
                // A second call does nothing, so fields are injected at most once.
                if (!injected) {
                        injected = true;
                        ((BagTrackingComponent) ((ObjectComponentProvider) UncheckedCasts.cast(this)).generatedComponent()).injectBagTracking(UncheckedCasts.cast(this));
                      }
      }
}
