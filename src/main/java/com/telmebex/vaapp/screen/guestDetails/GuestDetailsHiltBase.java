package com.telmebex.vaapp.screen.guestDetails;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.raltevo.android.vhbuildertools.guestdetails.GuestDetailsComponent;
import com.raltevo.android.vhbuildertools.hiltcomponent.ObjectComponentProvider;
import com.raltevo.android.vhbuildertools.hiltcomponent.UncheckedCasts;
import com.telmebex.vaapp.SessionActivity;

/**
 * Base activity that injects its fields once, the first time a context becomes available.
 */
public abstract class GuestDetailsHiltBase extends SessionActivity {
    private boolean injected = false;
    GuestDetailsHiltBase() {
                registerContextListener();

      }

    /**
     * Registered in the constructor, before the context can become available.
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
                // The guard stops a second injection on later calls.
                if (!injected) {
                        injected = true;
                        ((GuestDetailsComponent) ((ObjectComponentProvider) UncheckedCasts.cast(this)).generatedComponent()).injectGuestDetails(UncheckedCasts.cast(this));
                      }
      }
}
