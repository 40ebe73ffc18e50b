/*
 * Fills BoardingPassesActivity's fields through the generated component's
 * BoardingPassesActivityInjector. The constructor registers a listener that calls inject when the
 * context becomes available, and the injected flag limits injection to a single run however often
 * inject is called.
 */
package com.telmebex.vaapp.legacy.screens.boardingPass;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.raltevo.android.vhbuildertools.boardingpass.BoardingPassesActivityInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import com.telmebex.vaapp.SessionActivity;

public abstract class BoardingPassActivityBase extends SessionActivity {
  private boolean injected = false;

  BoardingPassActivityBase() {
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
    // Guard and flag together make inject idempotent; only the first call reaches the injector.
    if (!injected) {
      injected = true;
      // Fails with ClassCastException if this object is not a GeneratedComponentManager whose
      // component is a BoardingPassesActivityInjector.
      BoardingPassesActivityInjector injector = ((BoardingPassesActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent());
      BoardingPassesActivity uncheckedActivity = UnsafeCasts.unsafeCast(this);
      injector.inject(uncheckedActivity);
    }
  }
}
