/*
 * Injects the navigation activity's fields once, after its context is ready. The
 * constructor-registered listener calls inject(), which looks up the navigation injector on the
 * activity's own component and is guarded by a single flag.
 */
package com.telmebex.vaapp.legacy.screens.navigation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.raltevo.android.vhbuildertools.injection.NavigationActivityInjector;
import com.telmebex.vaapp.SessionActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class NavigationActivityBase extends SessionActivity {
  private boolean injected = false;

  NavigationActivityBase() {
    this.__registerContextListener();
  }

  // Injection runs once the activity's context becomes available.
  private void __registerContextListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        NavigationActivityBase.this.inject();
      }
    });
  }

  /**
   * Because this overrides the inherited inject(), the same guarded version runs however it is
   * reached.
   */
  @Override
  protected void inject() {
    if (!this.injected) {
      // The flag is flipped first, so a call made while injection is still running returns
      // immediately.
      this.injected = true;
      ((NavigationActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((NavigationActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
