/*
 * Debounces work on a given Looper: each schedule call cancels the task it posted last and posts
 * the new one, so at most one of its tasks waits at a time.
 */
package com.raltevo.android.vhbuildertools.signals;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

public class DelayedTask {

    @Nullable
    private Handler handler;

    @Nullable
    private Runnable pendingTask;

    public DelayedTask(@Nullable Looper looper) {
        // Without a Looper no Handler exists, and every schedule call does nothing.
        if (looper == null) {
            return;
        }

        this.handler = new Handler(looper);
    }

    public void schedule(Runnable task, long delayMillis) {

        if (handler == null) {
            return;
        }

        try {
            if (pendingTask != null) {
                this.handler.removeCallbacks(pendingTask);
            }

            pendingTask = task;

            this.handler.postDelayed(task, delayMillis);
        } catch (Exception e) {
            PingLogger.logError("handler failed to execute task");
        }
    }
}
