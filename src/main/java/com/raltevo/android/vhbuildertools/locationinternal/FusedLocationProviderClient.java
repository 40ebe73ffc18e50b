/*
 * Task-based location client: each public call wraps a RemoteCall in a TaskApiCall with its own
 * method key and hands it to p. The API constant pairs the client key with ClientBuilderFactory,
 * so a connection builds a LocationClientImpl.
 */
package com.raltevo.android.vhbuildertools.locationinternal;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.CurrentLocationRequest;
import com.raltevo.android.vhbuildertools.location.FusedLocationClient;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;

public final class FusedLocationProviderClient extends GoogleApi implements FusedLocationClient {
	static final Api.ClientKey CLIENT_KEY = new Api.ClientKey<>();
	public static final Api API = new Api<>("LocationServices.API", new ClientBuilderFactory(), CLIENT_KEY);
	private static final Object LOCK = new Object();

	public FusedLocationProviderClient(Context context) {
		super(context, API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
	}

	@Override
	public final Task<Location> getLastLocation() {
		// LastLocationCallback is a shared stateless instance, so no per-call object is built.
		return p(TaskApiCall.builder().run(LastLocationCallback.INSTANCE).setMethodKey(2414).build());
	}

	@Override
	public final Task<Location> getCurrentLocation(int i, CancellationToken cancellationToken) {
		// Only the priority is set; every other CurrentLocationRequest field keeps the builder
		// default.
		CurrentLocationRequest.Builder builder = new CurrentLocationRequest.Builder();
		builder.setPriority(i);
		CurrentLocationRequest request = builder.build();
		return p(TaskApiCall.builder().run(new LocationRequestCallback(request, cancellationToken)).setMethodKey(2415).build());
	}

	@Override
	protected final String s(Context context) {
		return null;
	}
}
