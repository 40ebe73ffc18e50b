/*
 * Injects a Velocity account activity once its context is available: the constructor registers a
 * listener that calls inject, which reads the component through this activity as a
 * GeneratedComponentManager and passes itself in as a VelocityActivity.
 */
package com.telmebex.vaapp.legacy.screens.velocityAccount;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.raltevo.android.vhbuildertools.injection.VelocityActivityInjector;
import com.telmebex.vaapp.SessionActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class VelocityAccountHiltBase extends SessionActivity {
    private boolean injected = false;
    VelocityAccountHiltBase() {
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
                        // If this activity is not a GeneratedComponentManager or not a
                        // VelocityActivity at run time, the casts below throw ClassCastException
                        // after the flag is already set.
                        injected = true;
                        ((VelocityActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(UnsafeCasts.<VelocityActivity>unsafeCast(this));
                      }
      }
}
