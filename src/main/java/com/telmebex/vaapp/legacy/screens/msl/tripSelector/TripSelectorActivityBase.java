package com.telmebex.vaapp.legacy.screens.msl.tripSelector;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.raltevo.android.vhbuildertools.baggagerepository.s;
import com.raltevo.android.vhbuildertools.hiltcomponent.c;
import com.raltevo.android.vhbuildertools.hiltcomponent.e;
import com.telmebex.vaapp.BaseActivity;

/**
 * Base for the trip selector activity; dependencies are injected once, when the context first
 * becomes available.
 */
public abstract class TripSelectorActivityBase extends BaseActivity {
  private boolean injected = false;

  /**
   * The listener must be added during construction or the context callback would be missed.
   */
  TripSelectorActivityBase() {
    this.__registerContextListener();
  }

  // Injection runs once the activity's context becomes available.
  private void __registerContextListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        TripSelectorActivityBase.this.__injectDependencies();
      }
    });
  }

  @Override
  protected void __injectDependencies() {
    // Only the first call injects; later calls return without doing anything.
    if (!this.injected) {
      this.injected = true;
      ((s) ((c) e.a(this)).h()).K((TripSelectorActivity) e.a(this));
    }
  }
}
