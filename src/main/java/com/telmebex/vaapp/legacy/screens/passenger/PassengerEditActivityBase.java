/*
 * Provides one-time field injection for the passenger edit activity. A listener added in the
 * constructor triggers inject() once a context exists, and inject() then feeds the activity to the
 * edit injector taken from its component.
 */
package com.telmebex.vaapp.legacy.screens.passenger;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import com.raltevo.android.vhbuildertools.passenger.PassengerEditActivityInjector;
import com.telmebex.vaapp.SessionActivity;

public abstract class PassengerEditActivityBase extends SessionActivity {
  private boolean injected = false;

  PassengerEditActivityBase() {
    // Registering here means every subclass instance gets the listener before any lifecycle
    // callback can run.
    this.__registerContextListener();
  }

  // Injection runs once the activity's context becomes available.
  private void __registerContextListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        PassengerEditActivityBase.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!this.injected) {
      // Marked first so that an exception from the injector still leaves the flag set.
      this.injected = true;
      ((PassengerEditActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((PassengerEditActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
