/*
 * Runs field injection for the trip detail deep link activity the first time its context becomes
 * available. The constructor's listener calls inject(), which casts the activity to a component
 * manager and passes it to the deep link injector from that component, guarded by one flag.
 */
package com.telmebex.vaapp.legacy.screens.reservationdeeplink;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.raltevo.android.vhbuildertools.reservationmedia.TripDetailDeepLinkInjector;
import com.telmebex.vaapp.SessionActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class TripDetailDeepLinkActivityBase extends SessionActivity {
  private boolean injected = false;

  TripDetailDeepLinkActivityBase() {
    this.__registerContextListener();
  }

  // Injection runs once the activity's context becomes available.
  private void __registerContextListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        TripDetailDeepLinkActivityBase.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!this.injected) {
      // The explicit type argument supplies the injector's parameter type, so the call needs no
      // separate cast expression.
      this.injected = true;
      ((TripDetailDeepLinkInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(UnsafeCasts.<TripDetailDeepLinkActivity>unsafeCast(this));
    }
  }
}
