/*
 * Sets up one-time field injection for the onboarding activity. Construction adds a context
 * listener, and the listener's call to inject() passes the activity to the onboarding injector
 * obtained from its component. The injected flag blocks any second run.
 */
package com.telmebex.vaapp.legacy.screens.onboarding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.raltevo.android.vhbuildertools.injection.OnboardingActivityInjector;
import com.telmebex.vaapp.SessionActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class OnboardingActivityBase extends SessionActivity {
  private boolean injected = false;

  OnboardingActivityBase() {
    this.__registerContextListener();
  }

  // Injection runs once the activity's context becomes available.
  private void __registerContextListener() {
    // With AndroidX, a listener added after the context is already available is called at once.
    // Otherwise it fires when the activity is created.
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        OnboardingActivityBase.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!this.injected) {
      this.injected = true;
      ((OnboardingActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((OnboardingActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
