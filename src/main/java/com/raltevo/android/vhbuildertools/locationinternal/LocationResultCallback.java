/*
 * LocationCallback that completes a task from the first location result with the value of
 * locationResult.d(). It then removes its own updates under a key made from this instance and the
 * tag GetCurrentLocation.
 */
package com.raltevo.android.vhbuildertools.locationinternal;

import android.os.RemoteException;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.location.LocationResult;

final class LocationResultCallback extends LocationCallback {
	final TaskCompletionSource taskSource;
	final LocationClientImpl client;

	LocationResultCallback(LocationClientImpl locationClient, TaskCompletionSource taskCompletionSource) {
		this.taskSource = taskCompletionSource;
		this.client = locationClient;
	}

	@Override
	public final void onLocationResult(LocationResult locationResult) {
		// trySetResult leaves an already completed task unchanged, so later results are ignored.
		this.taskSource.trySetResult(locationResult.d());
		try {
			this.client.removeLocationUpdates(ListenerHolders.createListenerKey(this, "GetCurrentLocation"), false, new TaskCompletionSource());
		} catch (RemoteException unused) {
		}
	}
}
