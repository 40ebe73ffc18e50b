/*
 * Injects a login activity once its context is available: a listener registered in the constructor
 * calls inject, which casts the activity's own component to LoginComponent and injects the
 * activity as a LoginActivity.
 */
package com.telmebex.vaapp.legacy.screens.velocityAccount.login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.raltevo.android.vhbuildertools.velocitylogin.LoginComponent;
import com.telmebex.vaapp.SessionActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class LoginHiltBase extends SessionActivity {
    private boolean injected = false;
    LoginHiltBase() {
                // Registering in the constructor puts the listener in place before onCreate
                // dispatches the context, so injection is done by the time subclass code after
                // super.onCreate runs.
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
                        injected = true;
                        ((LoginComponent) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(UnsafeCasts.<LoginActivity>unsafeCast(this));
                      }
      }
}
