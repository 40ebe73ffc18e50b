/*
 * Injects a guest details activity once its context is available: the constructor registers a
 * listener that calls inject, which gets a GuestDetailsComponent from this activity's component
 * and hands the activity to its injectGuestDetails method.
 */
package com.telmebex.vaapp.screen.guestDetails;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.raltevo.android.vhbuildertools.guestdetails.GuestDetailsComponent;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import com.telmebex.vaapp.SessionActivity;

public abstract class GuestDetailsHiltBase extends SessionActivity {
    private boolean injected = false;
    GuestDetailsHiltBase() {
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
                        // Set before injection, so a second call to inject does nothing and a call
                        // that throws is not repeated.
                        injected = true;
                        ((GuestDetailsComponent) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectGuestDetails(UnsafeCasts.unsafeCast(this));
                      }
      }
}
