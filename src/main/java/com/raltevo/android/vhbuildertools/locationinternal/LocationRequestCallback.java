package com.raltevo.android.vhbuildertools.locationinternal;

import android.os.RemoteException;

import com.raltevo.android.vhbuildertools.apiinternal.RemoteCall;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Runs a current-location request. The client receives null as its cancellation argument.
 */
final class LocationRequestCallback implements RemoteCall {
	private final CurrentLocationRequest request;

	LocationRequestCallback(CurrentLocationRequest currentLocationRequest, CancellationToken cancellationToken) {
		this.request = currentLocationRequest;
	}

	@Override
	public final void accept(Object client, Object taskSource) throws RemoteException {
		((LocationClientImpl) client).getCurrentLocation(this.request, null, (TaskCompletionSource) taskSource);
	}
}
