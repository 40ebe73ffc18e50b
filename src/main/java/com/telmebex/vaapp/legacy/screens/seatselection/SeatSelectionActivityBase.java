/*
 * Binds the seat selection activity through its component once a context is available. The
 * constructor registers a listener that calls inject(). That method views the component as a
 * SeatSelectionListener and calls bindSeatSelection with the activity, at most once.
 */
package com.telmebex.vaapp.legacy.screens.seatselection;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import com.raltevo.android.vhbuildertools.experiments.SeatSelectionListener;
import com.telmebex.vaapp.SessionActivity;

public abstract class SeatSelectionActivityBase extends SessionActivity {
  private boolean injected = false;

  SeatSelectionActivityBase() {
    this.__registerContextListener();
  }

  // Injection runs once the activity's context becomes available.
  private void __registerContextListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        SeatSelectionActivityBase.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!this.injected) {
      // Set before bindSeatSelection runs, so a reentrant or failing bind is not repeated.
      this.injected = true;
      ((SeatSelectionListener) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).bindSeatSelection((SeatSelectionActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
