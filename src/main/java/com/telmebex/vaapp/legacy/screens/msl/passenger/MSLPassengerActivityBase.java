package com.telmebex.vaapp.legacy.screens.msl.passenger;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.raltevo.android.vhbuildertools.mslpassenger.i;
import com.raltevo.android.vhbuildertools.hiltcomponent.c;
import com.raltevo.android.vhbuildertools.hiltcomponent.e;
import com.telmebex.vaapp.BaseActivity;

/**
 * Base for the passenger activity; the constructor registers a single member injection tied to
 * context availability.
 */
public abstract class MSLPassengerActivityBase extends BaseActivity {
  private boolean injected = false;

  /**
   * Registering here puts the listener in place before any context callback can fire.
   */
  MSLPassengerActivityBase() {
    this.__registerContextListener();
  }

  // Injection runs once the activity's context becomes available.
  private void __registerContextListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        MSLPassengerActivityBase.this.__injectDependencies();
      }
    });
  }

  @Override
  protected void __injectDependencies() {
    // The injected flag keeps injection to one run per instance, even if the callback fires again.
    if (!this.injected) {
      this.injected = true;
      ((i) ((c) e.a(this)).h()).G((MSLPassengerActivity) e.a(this));
    }
  }
}
