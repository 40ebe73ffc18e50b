/*
 * Adds one-time field injection to a WebContentsActivity subclass. A listener registered in the
 * constructor calls inject() once a context is available. That method obtains the SSO contents
 * injector from the activity's component and passes it the instance cast to SsoContentsActivity,
 * with a flag limiting this to one run.
 */
package com.telmebex.vaapp.legacy.screens.ssoContent;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.raltevo.android.vhbuildertools.injection.SsoContentsActivityInjector;
import com.telmebex.vaapp.legacy.screens.webContent.WebContentsActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SsoWebContentsActivityBase extends WebContentsActivity {
  private boolean injected = false;

  SsoWebContentsActivityBase() {
    this.__registerContextListener();
  }

  // Injection runs once the activity's context becomes available.
  private void __registerContextListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        SsoWebContentsActivityBase.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!this.injected) {
      // Marked first, so an exception from the injector leaves the flag set and the injection is
      // not retried.
      this.injected = true;
      ((SsoContentsActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((SsoContentsActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
