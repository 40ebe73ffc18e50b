/*
 * Carries one LocationAvailability value to a registered listener: notifyListener casts the
 * listener to LocationCallback and passes the stored value, and a failed delivery does nothing.
 */
package com.raltevo.android.vhbuildertools.locationinternal;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationAvailability;

final class LocationAvailabilityNotifier implements ListenerHolder.Notifier {
	/**
	 * Fixed at construction, so the same value reaches whichever listener the holder passes in.
	 */
	final LocationAvailability availability;

	LocationAvailabilityNotifier(LocationCallbackTransport locationCallbackTransport, LocationAvailability locationAvailability) {
		this.availability = locationAvailability;
	}

	@Override
	public final void notifyListener(Object listener) {
		((LocationCallback) listener).onLocationAvailability(this.availability);
	}

	@Override
	public final void onNotifyListenerFailed() {
	}
}
