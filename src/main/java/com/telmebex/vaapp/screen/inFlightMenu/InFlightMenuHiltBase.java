package com.telmebex.vaapp.screen.inFlightMenu;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.raltevo.android.vhbuildertools.hiltcomponent.ObjectComponentProvider;
import com.raltevo.android.vhbuildertools.hiltcomponent.UncheckedCasts;
import com.raltevo.android.vhbuildertools.inflightmenu.InFlightMenuComponent;
import com.telmebex.vaapp.SessionActivity;

/**
 * Base activity that injects its fields once, as soon as a context first becomes available.
 */
public abstract class InFlightMenuHiltBase extends SessionActivity {
    private boolean injected = false;
    InFlightMenuHiltBase() {
                registerContextListener();

      }

    /**
     * Registered in the constructor so the callback is in place before the context becomes
     * available.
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
                // Guard against a second injection of the same instance.
                if (!injected) {
                        injected = true;
                        ((InFlightMenuComponent) ((ObjectComponentProvider) UncheckedCasts.cast(this)).generatedComponent()).injectInFlightMenu(UncheckedCasts.cast(this));
                      }
      }
}
