/*
 * Injects MSLEntryFormActivity once by fetching MSLEntryFormInjector from the generated component.
 * A listener added in the constructor runs inject when the context becomes available, and the
 * injected flag stops any second injection.
 */
package com.telmebex.vaapp.legacy.screens.msl.entryForm;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.raltevo.android.vhbuildertools.entryform.MSLEntryFormInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import com.telmebex.vaapp.SessionActivity;

public abstract class MSLEntryFormActivityBase extends SessionActivity {
  private boolean injected = false;

  MSLEntryFormActivityBase() {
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
    // Only the first call passes this check, since the flag is never reset.
    if (!injected) {
      injected = true;
      // The checked casts throw ClassCastException unless this is a GeneratedComponentManager and
      // its component an MSLEntryFormInjector.
      MSLEntryFormInjector injector = ((MSLEntryFormInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent());
      MSLEntryFormActivity uncheckedActivity = UnsafeCasts.unsafeCast(this);
      injector.inject(uncheckedActivity);
    }
  }
}
