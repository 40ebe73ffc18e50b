/*
 * Process-wide singleton that coordinates readiness and error reporting. Callbacks given to
 * addListener() are queued until dispatchPending() first runs and are called immediately after
 * that; the fired flag and queue are guarded by the instance lock. postEvent() reduces an
 * ErrorResponse to a log of its message. notifyTokenReady() posts the token listener's callback to
 * the main thread.
 */
package com.raltevo.android.vhbuildertools.signals2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltevo.android.vhbuildertools.signals.ErrorResponse;
import com.raltevo.android.vhbuildertools.signals.PingLogger;
import com.raltevo.android.vhbuildertools.signals.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

public class SignalsBroker {
    /**
     * Volatile so the double-checked locking in getInstance() publishes a fully constructed
     * broker.
     */
    private static volatile SignalsBroker instance;
    /**
     * Guarded by this; once true it is never reset, so the queued callbacks are dispatched at most
     * once.
     */
    private boolean fired = false;

    @NonNull
    private final List<ReadyCallback> pendingListeners = new ArrayList<>();

    @Nullable
    private TokenReadyListener tokenReadyListener = null;

    public static SignalsBroker getInstance() {
        if (instance == null) {
            synchronized (SignalsBroker.class) {
                if (instance == null) {
                    instance = new SignalsBroker();
                }
            }
        }
        return instance;
    }

    /**
     * The listener is checked again on the main thread because the field may change between
     * posting and running; failures to post are logged, not thrown.
     */
    public void notifyTokenReady() {
        if (this.tokenReadyListener != null) {
            try {
                TaskExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (SignalsBroker.this.tokenReadyListener != null) {
                            SignalsBroker.this.tokenReadyListener.onTokenReady();
                        }
                    }
                }, TaskExecutor.ExecutionThread.MAIN_THREAD);
            } catch (Exception e) {
                PingLogger.logWarningWithThrowable(e, "failed to fire tokenReady event");
            }
        }
    }

    public void postEvent(@NonNull ErrorResponse errorResponse) {
        logEvent(errorResponse.getError(), errorResponse.getMessage(), errorResponse.getErrorCode());
    }

    /**
     * Callbacks run synchronously while the broker lock is held; null callbacks are ignored.
     */
    public synchronized void addListener(ReadyCallback readyCallback) {
        if (readyCallback != null) {
            if (this.fired) {
                readyCallback.onReady();
            } else {
                this.pendingListeners.add(readyCallback);
            }
        }
    }

    /**
     * Later calls do nothing, so each queued callback runs at most once through this path.
     */
    public synchronized void dispatchPending() {
        if (!this.fired) {
            this.fired = true;
            for (ReadyCallback readyCallback : this.pendingListeners) {
                if (readyCallback != null) {
                    readyCallback.onReady();
                }
            }
        }
    }

    private SignalsBroker() {
    }

    /**
     * Exceptions from the logger are caught, so reporting an error cannot throw into the caller.
     */
    private void logEvent(final String error, final String message, final String errorCode) {
        try {
            PingLogger.log(5, message);
        } catch (Exception e) {
            PingLogger.logWarningWithThrowable(e, "failed to post event");
        }
    }
}
