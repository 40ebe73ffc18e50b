/*
 * Remote call built by FusedLocationProviderClient.getCurrentLocation: it holds the request and
 * the token. When accept runs, it casts its arguments and forwards both values plus the task
 * source to LocationClientImpl.getCurrentLocation.
 */
package com.raltevo.android.vhbuildertools.locationinternal;

import android.os.RemoteException;

import com.raltevo.android.vhbuildertools.apiinternal.RemoteCall;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Runs a current-location request. The client receives the caller's cancellation token.
 */
final class LocationRequestCallback implements RemoteCall {
	/**
	 * Built with only a priority set; see FusedLocationProviderClient.getCurrentLocation.
	 */
	private final CurrentLocationRequest request;
	private final CancellationToken cancellationToken;

	LocationRequestCallback(CurrentLocationRequest currentLocationRequest, CancellationToken cancellationToken) {
		this.request = currentLocationRequest;
		this.cancellationToken = cancellationToken;
	}

	@Override
	public final void accept(Object client, Object taskSource) throws RemoteException {
		((LocationClientImpl) client).getCurrentLocation(this.request, this.cancellationToken, (TaskCompletionSource) taskSource);
	}
}
