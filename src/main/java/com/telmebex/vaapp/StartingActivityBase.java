/*
 * Injects StartingActivity's dependencies once its context becomes available, by asking the
 * generated component for the injector and handing it this activity. The constructor registers the
 * listener that triggers inject, and the injected flag turns any later inject call into a no-op.
 */
package com.telmebex.vaapp;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import com.raltevo.android.vhbuildertools.injection.StartingActivityInjector;

public abstract class StartingActivityBase extends SessionActivity {
  private boolean injected = false;

  StartingActivityBase() {
    addContextListener();
  }

  private void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
           @Override
           public void onContextAvailable(Context context) {
             inject();
           }
         });
  }

  @Override
  protected void inject() {
    // The flag is set before injecting, so a call made while injection is running returns at once.
    if (!injected) {
      injected = true;
      // The casts throw ClassCastException unless the runtime object implements
      // GeneratedComponentManager, its component implements StartingActivityInjector, and the
      // object is a StartingActivity.
      StartingActivityInjector injector = ((StartingActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent());
      StartingActivity uncheckedActivity = UnsafeCasts.unsafeCast(this);
      injector.inject(uncheckedActivity);
    }
  }
}
