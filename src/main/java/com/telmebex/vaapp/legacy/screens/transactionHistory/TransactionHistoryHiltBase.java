/*
 * Injects a transaction history activity once its context is available: the constructor registers
 * a listener, and the listener calls inject, which takes the component from this activity as a
 * GeneratedComponentManager and passes itself in as a TransactionHistoryActivity.
 */
package com.telmebex.vaapp.legacy.screens.transactionHistory;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.raltevo.android.vhbuildertools.history.TransactionHistoryComponent;
import com.telmebex.vaapp.SessionActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class TransactionHistoryHiltBase extends SessionActivity {
    private boolean injected = false;
    TransactionHistoryHiltBase() {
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
                        // Set before the component call, so repeated context callbacks do nothing
                        // and a failed injection is not retried.
                        injected = true;
                        ((TransactionHistoryComponent) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(UnsafeCasts.<TransactionHistoryActivity>unsafeCast(this));
                      }
      }
}
