package com.telmebex.vaapp.legacy.screens.msl.onboardingModal;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.raltevo.android.vhbuildertools.ad.h;
import com.raltevo.android.vhbuildertools.hiltcomponent.c;
import com.raltevo.android.vhbuildertools.hiltcomponent.e;
import com.telmebex.vaapp.BaseActivity;

/**
 * Base for the onboarding modal activity; it requests its own injection once, when a context
 * becomes available.
 */
public abstract class MSLOnboardingModalActivityBase extends BaseActivity {
  private boolean injected = false;

  /**
   * The listener is registered in the constructor so it is in place before the activity's context
   * becomes available.
   */
  MSLOnboardingModalActivityBase() {
    this.__registerContextListener();
  }

  // Injection runs once the activity's context becomes available.
  private void __registerContextListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        MSLOnboardingModalActivityBase.this.__injectDependencies();
      }
    });
  }

  @Override
  protected void __injectDependencies() {
    // The flag stops a second context callback from injecting the same activity twice.
    if (!this.injected) {
      this.injected = true;
      ((h) ((c) e.a(this)).h()).y((MSLOnboardingModalActivity) e.a(this));
    }
  }
}
