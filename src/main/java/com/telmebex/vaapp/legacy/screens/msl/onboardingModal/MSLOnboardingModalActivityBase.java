/*
 * Defers field injection of the onboarding modal activity until its context exists, then has the
 * activity's own component inject it once. The constructor registers a context listener, the
 * listener calls inject(), and the injected flag turns every later call into a no-op.
 */
package com.telmebex.vaapp.legacy.screens.msl.onboardingModal;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.raltevo.android.vhbuildertools.mslonboarding.MSLOnboardingModalActivityInjector;
import com.telmebex.vaapp.SessionActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class MSLOnboardingModalActivityBase extends SessionActivity {
  /**
   * Set before the injector runs, so a failed or reentrant injection is not attempted again.
   */
  private boolean injected = false;

  MSLOnboardingModalActivityBase() {
    this.__registerContextListener();
  }

  // Injection runs once the activity's context becomes available.
  private void __registerContextListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        MSLOnboardingModalActivityBase.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!this.injected) {
      this.injected = true;
      ((MSLOnboardingModalActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((MSLOnboardingModalActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
