package com.telmebex.vaapp.legacy.screens.navigation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.raltevo.android.vhbuildertools.bagnotification.w;
import com.raltevo.android.vhbuildertools.hiltcomponent.c;
import com.raltevo.android.vhbuildertools.hiltcomponent.e;
import com.telmebex.vaapp.BaseActivity;

/**
 * Base for the navigation activity; it injects dependencies once, when the context becomes
 * available.
 */
public abstract class NavigationActivityBase extends BaseActivity {
  private boolean injected = false;

  /**
   * Registering in the constructor ensures injection happens before the activity is created.
   */
  NavigationActivityBase() {
    this.__registerContextListener();
  }

  // Injection runs once the activity's context becomes available.
  private void __registerContextListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        NavigationActivityBase.this.__injectDependencies();
      }
    });
  }

  @Override
  protected void __injectDependencies() {
    // The flag guards against a second injection of the same activity instance.
    if (!this.injected) {
      this.injected = true;
      ((w) ((c) e.a(this)).h()).A((NavigationActivity) e.a(this));
    }
  }
}
