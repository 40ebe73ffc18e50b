/*
 * Injects ContactActivity a single time through the generated component's ContactActivityInjector.
 * The constructor's listener fires inject once the context is available; the injected flag turns
 * further calls into no-ops.
 */
package com.telmebex.vaapp.legacy.screens.more;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.raltevo.android.vhbuildertools.more.ContactActivityInjector;
import com.telmebex.vaapp.SessionActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ContactActivityBase extends SessionActivity {
  private boolean injected = false;

  ContactActivityBase() {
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
    if (!injected) {
      // The next statement casts this to GeneratedComponentManager and ContactActivity and the
      // component to ContactActivityInjector, each throwing ClassCastException on a mismatch.
      injected = true;
      ((ContactActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((ContactActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
