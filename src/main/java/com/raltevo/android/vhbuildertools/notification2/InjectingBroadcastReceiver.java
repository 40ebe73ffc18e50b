/*
 * Base broadcast receiver that gets its generated component from the receiving Context and injects
 * itself, as a RetrySubscriptionReceiver, once per instance. The injection is started by
 * onReceive, so subclasses that override it must call super first to have their fields set.
 */
package com.raltevo.android.vhbuildertools.notification2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import com.telmebex.vaapp.common.services.notification.RetrySubscriptionReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectingBroadcastReceiver extends BroadcastReceiver {
    /**
     * Volatile so that the unsynchronized first check sees a true written by another thread.
     */
    private volatile boolean injected = false;
    private final Object lock = new Object();

    protected void injectOnce(Context context) {
        // Double-checked so members are injected only on the first broadcast.
        if (!this.injected) {
            synchronized (this.lock) {
                if (!this.injected) {
                    ((RetryReceiverComponent) BroadcastReceiverComponentManager.generatedComponent(context))
                            .injectRetrySubscriptionReceiver(UnsafeCasts.<RetrySubscriptionReceiver>unsafeCast(this));
                    this.injected = true;
                }
            }
        }
    }

    @Override
    @CallSuper
    public void onReceive(Context context, Intent intent) {
        injectOnce(context);
    }
}
