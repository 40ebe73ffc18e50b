/*
 * Gives the trip selector activity one-time field injection that starts when its context becomes
 * available. The constructor's listener calls inject(). That method casts the activity to a
 * component manager, takes its component as the trip selector injector and injects the subclass
 * instance.
 */
package com.telmebex.vaapp.legacy.screens.msl.tripSelector;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.raltevo.android.vhbuildertools.baggagerepository.TripSelectorActivityInjector;
import com.telmebex.vaapp.SessionActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class TripSelectorActivityBase extends SessionActivity {
  private boolean injected = false;

  TripSelectorActivityBase() {
    this.__registerContextListener();
  }

  // Injection runs once the activity's context becomes available.
  private void __registerContextListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        TripSelectorActivityBase.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The cast to the component manager type is checked at run time, so the concrete activity must
    // implement that interface or this line throws ClassCastException.
    if (!this.injected) {
      this.injected = true;
      ((TripSelectorActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((TripSelectorActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
