/*
 * Receives the platform's bind callbacks for a ServiceClient. It installs the service broker on
 * connect and clears it on disconnect. Broker writes happen under the client's broker lock. The
 * requestId is passed back on every report so the client can link each callback to the bind
 * attempt that caused it.
 */
package com.raltevo.android.vhbuildertools.gmsclient;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.VisibleForTesting;

@VisibleForTesting
public final class BrokerServiceConnection implements ServiceConnection {
    final ServiceClient client;
    private final int requestId;

    public BrokerServiceConnection(ServiceClient client, int requestId) {
        this.client = client;
        this.requestId = requestId;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // A null binder sets no broker and reports the service as unavailable with code 16.
        if (iBinder == null) {
            ServiceClient.notifyServiceUnavailable(this.client, 16);
            return;
        }
        synchronized (ServiceClient.getServiceBrokerLock(this.client)) {
            ServiceClient serviceClient = this.client;
            // A binder in the same process may return its ServiceBroker directly; any other
            // result, including null, is wrapped in ServiceBrokerProxy for calls across processes.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            ServiceClient.setServiceBroker(serviceClient, (queryLocalInterface == null || !(queryLocalInterface instanceof ServiceBroker)) ? new ServiceBrokerProxy(iBinder) : (ServiceBroker) queryLocalInterface);
        }
        // Runs after the lock is released; reports status 0 with no binder or bundle, tagged with
        // this requestId.
        this.client.onPostServiceBinding(0, null, this.requestId);
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (ServiceClient.getServiceBrokerLock(this.client)) {
            ServiceClient.setServiceBroker(this.client, null);
        }
        ServiceClient serviceClient = this.client;
        int id = this.requestId;
        Handler handler = serviceClient.handler;
        // Disconnect is posted to the client's handler as message 6, with requestId as arg1 and 1
        // as arg2, instead of being handled on this callback.
        handler.sendMessage(handler.obtainMessage(6, id, 1));
    }
}
