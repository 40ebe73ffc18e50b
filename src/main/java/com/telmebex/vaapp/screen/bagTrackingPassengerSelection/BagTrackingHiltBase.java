/*
 * Injects a bag tracking activity once its context is available: a listener added in the
 * constructor calls inject, which gets a BagTrackingComponent from this activity's component and
 * passes the activity in, with the target type taken from that component's inject parameter.
 */
package com.telmebex.vaapp.screen.bagTrackingPassengerSelection;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.raltevo.android.vhbuildertools.bagtracking.BagTrackingComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import com.telmebex.vaapp.SessionActivity;

public abstract class BagTrackingHiltBase extends SessionActivity {
    private boolean injected = false;
    BagTrackingHiltBase() {
                registerContextListener();

      }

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
                if (!injected) {
                        // Set before the component call, so a repeated call to inject does
                        // nothing.
                        injected = true;
                        ((BagTrackingComponent) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
                      }
      }
}
