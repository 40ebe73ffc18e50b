/*
 * Injects a web contents activity once its context is available: the constructor registers a
 * listener that calls inject, and inject obtains a WebContentsComponent from this activity's
 * component and passes the activity in, checked as a WebContentsActivity.
 */
package com.telmebex.vaapp.legacy.screens.webContent;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.raltevo.android.vhbuildertools.webview.WebContentsComponent;
import com.telmebex.vaapp.SessionActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class WebContentsHiltBase extends SessionActivity {
    private boolean injected = false;
    WebContentsHiltBase() {
                registerContextListener();

      }

    private void registerContextListener() {
                addOnContextAvailableListener (new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                      }
                });
      }

    @Override
    protected void inject() {
                if (!injected) {
                        // The explicit WebContentsActivity cast throws ClassCastException if a
                        // subclass is some other activity; the flag is already set by then.
                        injected = true;
                        ((WebContentsComponent) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((WebContentsActivity) UnsafeCasts.unsafeCast(this));
                      }
      }
}
