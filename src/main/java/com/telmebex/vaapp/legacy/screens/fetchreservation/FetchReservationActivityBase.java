/*
 * Injects FetchReservationActivity through the FetchReservationActivityInjector exposed by its
 * generated component. The public constructor registers a context-available listener that calls
 * inject, so injection happens as soon as the activity has a context, and the injected flag makes
 * every later call return without doing anything.
 */
package com.telmebex.vaapp.legacy.screens.fetchreservation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.raltevo.android.vhbuildertools.fetchreservation.FetchReservationActivityInjector;
import com.telmebex.vaapp.SessionActivity;
import com.telmebex.vaapp.reservation.FetchReservationActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class FetchReservationActivityBase extends SessionActivity {
  /**
   * Stays true after the first injection, keeping the injector from running a second time.
   */
  private boolean injected = false;

  public FetchReservationActivityBase() {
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
    if (!injected) {
      injected = true;
      // Both casts are checked at runtime: this must be a GeneratedComponentManager, its component
      // a FetchReservationActivityInjector, and this a FetchReservationActivity.
      FetchReservationActivityInjector injector = ((FetchReservationActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent());
      FetchReservationActivity uncheckedActivity = UnsafeCasts.unsafeCast(this);
      injector.inject(uncheckedActivity);
    }
  }
}
