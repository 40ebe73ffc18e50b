package com.soltefen.mobile.screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.soltefen.mobile.capture2.NetworkUtils;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Fans out connectivity broadcasts to registered listeners; the list is not synchronized, but
 * each broadcast iterates over a copy, so listeners may add or remove during a broadcast.
 */
public class NetworkReceiver extends BroadcastReceiver {

    public static final Logger logger = LogFactory.getLogger(NetworkReceiver.class);

    public Collection<NetworkChangeListener> listeners = new ArrayList<>();

    /**
     * Reset all listeners recorded so far
     */
    public void clearListeners() {
        listeners.clear();
    }

    /**
     * Remove a single listener.
     */
    public void removeListener(NetworkChangeListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        logger.log('i', "Network connectivity change");
        // Other actions are logged above but otherwise ignored.
        if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            // Connectivity is read once and the same value is passed to every listener.
            boolean online = NetworkUtils.isConnected(context);
            for (NetworkChangeListener listener : new ArrayList<>(listeners)) {
                // A failing listener is logged and skipped so the remaining listeners are still
                // notified.
                try {
                    listener.onConnectivityChanged(online);
                } catch (Throwable e) {
                    //ignore any listener exception, but log it for developers
                    logger.log('i', "Error when notifying listener of type %s", listener.getClass());
                }
            }
        }
    }

    /**
     * Add a single listener.
     */
    public void addListener(NetworkChangeListener listener) {
        listeners.add(listener);
    }

    public interface NetworkChangeListener {
        /**
         * Called when the network connectivity changes.
         */
        void onConnectivityChanged(boolean connected);
    }

}
