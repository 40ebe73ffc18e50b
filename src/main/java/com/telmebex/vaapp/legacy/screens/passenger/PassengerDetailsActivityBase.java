package com.telmebex.vaapp.legacy.screens.passenger;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.raltevo.android.vhbuildertools.hiltcomponent.e;
import com.raltevo.android.vhbuildertools.passenger.k;
import com.telmebex.vaapp.BaseActivity;

/**
 * Base for the passenger details activity; it injects itself once, from the context callback.
 */
public abstract class PassengerDetailsActivityBase extends BaseActivity {
  private boolean injected = false;

  /**
   * The constructor registration means injection runs before the activity is created.
   */
  PassengerDetailsActivityBase() {
    this.__registerContextListener();
  }

  // Injection runs once the activity's context becomes available.
  private void __registerContextListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        PassengerDetailsActivityBase.this.__injectDependencies();
      }
    });
  }

  @Override
  protected void __injectDependencies() {
    // The flag keeps injection to one run per activity instance.
    if (!this.injected) {
      this.injected = true;
      ((k) ((com.raltevo.android.vhbuildertools.fg.c) e.a(this)).h()).F((PassengerDetailsActivity) e.a(this));
    }
  }
}
