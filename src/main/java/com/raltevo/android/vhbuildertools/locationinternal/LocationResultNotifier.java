/*
 * Carries one LocationResult to a registered listener: notifyListener casts the listener to
 * LocationCallback, so any other listener type throws ClassCastException, and a failed delivery
 * does nothing.
 */
package com.raltevo.android.vhbuildertools.locationinternal;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationResult;

final class LocationResultNotifier implements ListenerHolder.Notifier {
	final LocationResult result;

	LocationResultNotifier(LocationCallbackTransport locationCallbackTransport, LocationResult locationResult) {
		this.result = locationResult;
	}

	@Override
	public final void notifyListener(Object listener) {
		((LocationCallback) listener).onLocationResult(this.result);
	}

	@Override
	public final void onNotifyListenerFailed() {
	}
}
