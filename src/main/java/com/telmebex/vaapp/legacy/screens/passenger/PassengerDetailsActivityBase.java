/*
 * Injects the passenger details activity's fields once its context is available. The constructor
 * registers the listener, and inject() resolves the details injector from the activity's component
 * and hands it the subclass instance. The flag keeps that to a single run.
 */
package com.telmebex.vaapp.legacy.screens.passenger;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import com.raltevo.android.vhbuildertools.passenger.PassengerDetailsActivityInjector;
import com.telmebex.vaapp.SessionActivity;

public abstract class PassengerDetailsActivityBase extends SessionActivity {
  private boolean injected = false;

  PassengerDetailsActivityBase() {
    this.__registerContextListener();
  }

  // Injection runs once the activity's context becomes available.
  private void __registerContextListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        PassengerDetailsActivityBase.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    // A second call, for example from a subclass calling the hook again, leaves already injected
    // fields untouched.
    if (!this.injected) {
      this.injected = true;
      ((PassengerDetailsActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((PassengerDetailsActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
