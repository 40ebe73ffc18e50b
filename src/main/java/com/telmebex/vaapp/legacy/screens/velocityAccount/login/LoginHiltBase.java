package com.telmebex.vaapp.legacy.screens.velocityAccount.login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.raltevo.android.vhbuildertools.hiltcomponent.ObjectComponentProvider;
import com.raltevo.android.vhbuildertools.hiltcomponent.UncheckedCasts;
import com.raltevo.android.vhbuildertools.velocitylogin.LoginComponent;
import com.telmebex.vaapp.SessionActivity;

/**
 * Base activity that injects its fields once, when the context first becomes available.
 */
public abstract class LoginHiltBase extends SessionActivity {
    private boolean injected = false;
    LoginHiltBase() {
                registerContextListener();

      }

    /**
     * Registered in the constructor, before the context can become available.
     */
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
                // The flag makes injection run only once per instance.
                if (!injected) {
                        injected = true;
                        ((LoginComponent) ((ObjectComponentProvider) UncheckedCasts.cast(this)).generatedComponent()).injectLogin(UncheckedCasts.cast(this));
                      }
      }
}
