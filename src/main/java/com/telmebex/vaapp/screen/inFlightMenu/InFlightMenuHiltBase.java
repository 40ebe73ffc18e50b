package com.telmebex.vaapp.screen.inFlightMenu;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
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
                        ((InFlightMenuComponent) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
                      }
      }
}
