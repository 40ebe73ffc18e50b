/*
 * Wires one-time field injection for the passenger activity. A listener added in the constructor
 * defers the work until a context is available, and inject() then asks the activity's component
 * for the passenger injector.
 */
package com.telmebex.vaapp.legacy.screens.msl.passenger;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.raltevo.android.vhbuildertools.mslpassenger.MSLPassengerActivityInjector;
import com.telmebex.vaapp.SessionActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class MSLPassengerActivityBase extends SessionActivity {
  private boolean injected = false;

  /**
   * Package-private, so only subclasses in this package can extend it.
   */
  MSLPassengerActivityBase() {
    this.__registerContextListener();
  }

  // Injection runs once the activity's context becomes available.
  private void __registerContextListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        MSLPassengerActivityBase.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    // Repeat calls return without injecting again, whether they come from the listener or from
    // other callers of the inherited hook.
    if (!this.injected) {
      this.injected = true;
      ((MSLPassengerActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((MSLPassengerActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
