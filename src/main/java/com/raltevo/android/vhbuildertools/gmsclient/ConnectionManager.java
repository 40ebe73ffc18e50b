/*
 * Supplies one process-wide binding manager. Other code asks for it by Context and binds services
 * through it by name. getInstance lazily creates a ConnectionManagerImpl under a static lock,
 * using the application context and either a shared handler thread's looper or the main looper.
 * Subclasses do the binding itself through the two abstract methods.
 */
package com.raltevo.android.vhbuildertools.gmsclient;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.HandlerThread;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.concurrent.Executor;

public abstract class ConnectionManager {
    @Nullable
    private static ConnectionManagerImpl sharedInstance;
    /**
     * Read only when the singleton is first created, so changing it afterwards does not affect an
     * existing instance.
     */
    private static boolean useHandlerThread;
    @Nullable
    @VisibleForTesting
    static HandlerThread handlerThread;
    @Nullable
    private static Executor executor;
    private static final Object lock = new Object();

    public static int getMinApkVersion() {
        return 4225;
    }

    @NonNull
    public static ConnectionManager getInstance(@NonNull Context context) {
        // getHandlerThread takes the same lock from inside this block; this works because Java
        // monitors are reentrant.
        synchronized (lock) {
            if (sharedInstance == null) {
                sharedInstance = new ConnectionManagerImpl(
                        context.getApplicationContext(),
                        useHandlerThread ? ConnectionManager.getHandlerThread().getLooper() : context.getMainLooper(),
                        executor
                );
            }
        }
        // Read after the lock is released; once set, the field is never reset in this class.
        return sharedInstance;
    }

    @NonNull
    public static HandlerThread getHandlerThread() {
        synchronized (lock) {
            if (handlerThread == null) {
                // Created and started at most once under the lock; later calls return the same
                // running thread.
                handlerThread = new HandlerThread("GoogleApiHandler", 9);
                handlerThread.start();
                return handlerThread;
            }
            return handlerThread;
        }
    }

    public final void bindByName(@NonNull String action, @NonNull String packageName, int flags, @NonNull ServiceConnection serviceConnection, @NonNull String realClientName, boolean useDynamicLookup) {
        // The request carries 4225, the same value getMinApkVersion returns; the action, package
        // and lookup flag go with it.
        bindServiceConnection(new ConnectionRequest(action, packageName, 4225, useDynamicLookup), serviceConnection, realClientName);
    }

    protected abstract void bindServiceConnection(ConnectionRequest connectionRequest, ServiceConnection serviceConnection, String realClientName);

    protected abstract boolean bindWithExecutor(ConnectionRequest connectionRequest, ServiceConnection serviceConnection, String realClientName, @Nullable Executor executor);
}
