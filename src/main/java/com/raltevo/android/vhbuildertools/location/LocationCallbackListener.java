/*
 * One callback for the end of updates, declared to throw RemoteException as binder calls can.
 */
package com.raltevo.android.vhbuildertools.location;

import android.os.RemoteException;

/**
 * Told when a location request's updates have finished (locationinternal.TaskCompletionStub).
 */
public interface LocationCallbackListener {
	void onFinished() throws RemoteException;
}
