/*
 * Remote call for the last known location: a single shared instance builds a default
 * LastLocationRequest on each call and passes it with the task source to
 * LocationClientImpl.getLastLocation.
 */
package com.raltevo.android.vhbuildertools.locationinternal;

import android.os.RemoteException;

import com.raltevo.android.vhbuildertools.apiinternal.RemoteCall;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

final class LastLocationCallback implements RemoteCall {
	static final LastLocationCallback INSTANCE = new LastLocationCallback();

	private LastLocationCallback() {
	}

	@Override
	public final void accept(Object client, Object taskSource) throws RemoteException {
		((LocationClientImpl) client).getLastLocation(new LastLocationRequest.Builder().build(), (TaskCompletionSource) taskSource);
	}
}
