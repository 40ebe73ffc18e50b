package com.telmebex.vaapp.legacy.screens.ssoContent;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.raltevo.android.vhbuildertools.hiltcomponent.e;
import com.raltevo.android.vhbuildertools.authlink.d;

/**
 * Base for the SSO contents activity; it uses its own flag, separate from any flag a parent class
 * may have.
 */
public abstract class SsoContentsActivityBase extends SsoContentsActivity {
  private boolean injected2 = false;

  /**
   * The listener is registered at construction so that injection happens when the context becomes
   * available.
   */
  SsoContentsActivityBase() {
    this.__registerContextListener();
  }

  // Injection runs once the activity's context becomes available.
  private void __registerContextListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        SsoContentsActivityBase.this.__injectDependencies();
      }
    });
  }

  @Override
  protected void __injectDependencies() {
    // Only the first context callback injects.
    if (!this.injected2) {
      this.injected2 = true;
      ((d) ((com.raltevo.android.vhbuildertools.fg.c) e.a(this)).h()).t((DXEnabledActivity) e.a(this));
    }
  }
}
