/*
 * Layers one-time field injection on SsoContentsActivity. The constructor adds a context listener
 * whose call to inject() reaches this override. That method casts the activity to a component
 * manager, takes the DX-enabled injector from its component and injects the instance as a
 * DXEnabledActivity.
 */
package com.telmebex.vaapp.legacy.screens.ssoContent;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.raltevo.android.vhbuildertools.injection.DXEnabledActivityInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SsoContentsActivityBase extends SsoContentsActivity {
  /**
   * Private to this class, so it tracks only this override's injection.
   */
  private boolean injected2 = false;

  SsoContentsActivityBase() {
    this.__registerContextListener();
  }

  // Injection runs once the activity's context becomes available.
  private void __registerContextListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        SsoContentsActivityBase.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!this.injected2) {
      // Set before the injector runs, so repeated or reentrant calls return immediately.
      this.injected2 = true;
      ((DXEnabledActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((DXEnabledActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
