/*
 * Injects an account delete activity once its context is available: a listener registered in the
 * constructor calls inject, which takes the component from this activity as a
 * GeneratedComponentManager, casts it to AccountDeleteComponent and injects the activity as an
 * AccountDeleteActivity.
 */
package com.telmebex.vaapp.legacy.screens.webContent;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.raltevo.android.vhbuildertools.webview.AccountDeleteComponent;
import com.telmebex.vaapp.legacy.screens.ssoContent.SsoContentsActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class WebContentSsoHiltBase extends SsoContentsActivity {
    private boolean injected3 = false;
    WebContentSsoHiltBase() {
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
                // injected3 guards this class's inject only; it is set first, so repeated context
                // callbacks do nothing.
                if (!injected3) {
                        injected3 = true;
                        ((AccountDeleteComponent) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(UnsafeCasts.<AccountDeleteActivity>unsafeCast(this));
                      }
      }
}
