package com.raltevo.android.vhbuildertools.locationinternal;

import android.os.RemoteException;

import com.raltevo.android.vhbuildertools.apiinternal.RemoteCall;
import com.raltevo.android.vhbuildertools.location.CurrentLocationRequest;
import com.raltevo.android.vhbuildertools.tasks.CancellationToken;
import com.raltevo.android.vhbuildertools.tasks.TaskCompletionSource;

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
