/*
 * Builds the connected client for FusedLocationProviderClient.API: each call to buildClient
 * creates a new LocationClientImpl from the context, looper, settings and both connection
 * listeners.
 */
package com.raltevo.android.vhbuildertools.locationinternal;

import android.content.Context;
import android.os.Looper;

import com.raltevo.android.vhbuildertools.apiinternal.ConnectionCallbacks;
import com.raltevo.android.vhbuildertools.apiinternal.OnConnectionFailedListener;
import com.raltevo.android.vhbuildertools.gmsclient.ClientSettings;
import com.google.android.gms.common.api.Api;

final class ClientBuilderFactory extends Api.AbstractClientBuilder {
	ClientBuilderFactory() {
	}

	@Override
	public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
		// The options argument is not passed on; FusedLocationProviderClient supplies NO_OPTIONS.
		return new LocationClientImpl(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
	}
}
