/*
 * Turns the result of a service-broker binding into a connected ServiceClient, or into a reported
 * failure. handleSuccess checks that the broker binder's interface descriptor matches the one the
 * client expects. It then builds the service interface, moves the client's state and calls the
 * connection callbacks. handleFailure passes the ConnectionResult to the client's
 * connection-failed listener, if there is one, and then to the client.
 */
package com.raltevo.android.vhbuildertools.gmsclient;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.BinderThread;
import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

@Instrumented
public final class BinderCallbackTask extends CallbackTask {
    final ServiceClient client;

    @Nullable
    public final IBinder brokerBinder;

    @BinderThread
    public BinderCallbackTask(ServiceClient client, int statusCode, IBinder iBinder, Bundle bundle) {
        super(client, statusCode, bundle);
        this.client = client;
        this.brokerBinder = iBinder;
    }

    @Override
    protected final void handleFailure(com.google.android.gms.common.ConnectionResult result) {
        // The listener is optional, so it is called only when present; the client's own
        // handleConnectionFailed runs in both cases, after the listener.
        if (ServiceClient.getConnectionFailedListener(this.client) != null) {
            ServiceClient.getConnectionFailedListener(this.client).onConnectionFailed(result);
        }
        this.client.handleConnectionFailed(result);
    }

    @Override
    protected final boolean handleSuccess() {
        try {
            IBinder iBinder = this.brokerBinder;
            Preconditions.checkNotNull(iBinder);
            String interfaceDescriptor = iBinder.getInterfaceDescriptor();
            // A different descriptor means the binder does not implement the interface this client
            // expects, so it returns false before any interface is created or any state changes.
            if (!this.client.getServiceDescriptor().equals(interfaceDescriptor)) {
                String message = "service descriptor mismatch: " + this.client.getServiceDescriptor() + " vs. " + interfaceDescriptor;
                LogInstrumentation.w("GmsClient", message);
                return false;
            }
            IInterface serviceInterface = this.client.createServiceInterface(this.brokerBinder);
            if (serviceInterface != null) {
                // The second replace runs only when the first fails, so a client in state 2 or
                // state 3 moves to state 4 with the new interface; in any other state nothing
                // changes and the result is false.
                if (ServiceClient.replaceStateIfMatches(this.client, 2, 4, serviceInterface) || ServiceClient.replaceStateIfMatches(this.client, 3, 4, serviceInterface)) {
                    // Clears the stored connection result once the client has connected.
                    ServiceClient.setLastConnectionResult(this.client, null);
                    Bundle connectionHint = this.client.getConnectionHint();
                    if (ServiceClient.getConnectionCallbacks(this.client) != null) {
                        ServiceClient.getConnectionCallbacks(this.client).onConnected(connectionHint);
                    }
                    return true;
                }
            }
            return false;
        } catch (RemoteException e) {
            LogInstrumentation.w("GmsClient", "service probably died");
            return false;
        }
    }
}
