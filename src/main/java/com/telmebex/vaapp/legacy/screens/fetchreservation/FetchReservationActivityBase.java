package com.telmebex.vaapp.legacy.screens.fetchreservation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.raltevo.android.vhbuildertools.fetchreservation.FetchReservationActivityInjector;
import com.raltevo.android.vhbuildertools.hiltcomponent.ObjectComponentProvider;
import com.raltevo.android.vhbuildertools.hiltcomponent.UncheckedCasts;
import com.telmebex.vaapp.SessionActivity;

/**
 * Hilt-style base for FetchReservationActivity. It injects fields once, when the Context becomes
 * available.
 */
public abstract class FetchReservationActivityBase extends SessionActivity {
  private boolean injected = false;

  FetchReservationActivityBase() {
    addContextListener();
  }

  private void addContextListener() {
    // The listener is added in the constructor so that injection happens before subclass onCreate
    // logic reads injected members.
    addOnContextAvailableListener(new OnContextAvailableListener() {
           @Override
           public void onContextAvailable(Context context) {
             inject();
           }
         });
  }

  @Override
  protected void inject() {
    // Makes injection idempotent: repeated calls do nothing.
    if (!injected) {
      injected = true;
      FetchReservationActivityInjector injector = ((FetchReservationActivityInjector) ((ObjectComponentProvider) UncheckedCasts.cast(this)).generatedComponent());
      FetchReservationActivity uncheckedActivity = UncheckedCasts.cast(this);
      injector.inject(uncheckedActivity);
    }
  }
}
