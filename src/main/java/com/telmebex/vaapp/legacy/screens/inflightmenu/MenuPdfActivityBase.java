/*
 * Performs MenuPdfActivity's field injection once, using the MenuPdfActivityInjector taken from
 * the generated component. Registering the listener in the constructor ties the inject call to the
 * moment the context becomes available, and the injected flag blocks repeat runs.
 */
package com.telmebex.vaapp.legacy.screens.inflightmenu;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.raltevo.android.vhbuildertools.inflightmenu.MenuPdfActivityInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import com.telmebex.vaapp.SessionActivity;

public abstract class MenuPdfActivityBase extends SessionActivity {
  private boolean injected = false;

  MenuPdfActivityBase() {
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
    // Setting the flag before the injector runs means a reentrant inject call during injection
    // also returns early.
    if (!injected) {
      injected = true;
      // A ClassCastException results if this is not a GeneratedComponentManager or its component
      // is not a MenuPdfActivityInjector.
      MenuPdfActivityInjector injector = ((MenuPdfActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent());
      MenuPdfActivity uncheckedActivity = UnsafeCasts.unsafeCast(this);
      injector.inject(uncheckedActivity);
    }
  }
}
