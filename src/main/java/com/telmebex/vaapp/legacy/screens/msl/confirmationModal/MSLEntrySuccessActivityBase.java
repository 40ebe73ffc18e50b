/*
 * Carries out MSLEntrySuccessActivity's dependency injection through the
 * MSLEntrySuccessActivityInjector exposed by the generated component. The constructor's
 * context-available listener calls inject as soon as the activity has a context, and the injected
 * flag makes that the only run.
 */
package com.telmebex.vaapp.legacy.screens.msl.confirmationModal;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.raltevo.android.vhbuildertools.confirmation.MSLEntrySuccessActivityInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import com.telmebex.vaapp.SessionActivity;

public abstract class MSLEntrySuccessActivityBase extends SessionActivity {
  private boolean injected = false;

  MSLEntrySuccessActivityBase() {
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
    // The flag is set before the injector is called, so repeated or reentrant inject calls return
    // without injecting.
    if (!injected) {
      injected = true;
      // Needs this to be a GeneratedComponentManager whose component is an
      // MSLEntrySuccessActivityInjector; otherwise the cast throws ClassCastException.
      MSLEntrySuccessActivityInjector injector = ((MSLEntrySuccessActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent());
      MSLEntrySuccessActivity uncheckedActivity = UnsafeCasts.unsafeCast(this);
      injector.inject(uncheckedActivity);
    }
  }
}
