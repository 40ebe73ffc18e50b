/*
 * Binder-side location callback that forwards each incoming event through its ListenerDelegate's
 * ListenerHolder. Results and availability are wrapped in notifiers that call the
 * LocationCallback, while onFinished sends a FinishedNotifier that calls back into the delegate.
 * The delegate is fixed, but its holder can be replaced through withListenerHolder.
 */
package com.raltevo.android.vhbuildertools.locationinternal;

import android.os.RemoteException;

import com.raltevo.android.vhbuildertools.location.LocationCallbackStub;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

final class LocationCallbackTransport extends LocationCallbackStub {
	private final ListenerDelegate holder;

	LocationCallbackTransport(ListenerDelegate listenerDelegate) {
		this.holder = listenerDelegate;
	}

	@Override
	public final void onLocationResult(LocationResult locationResult) throws RemoteException {
		this.holder.getHolder().notifyListener(new LocationResultNotifier(this, locationResult));
	}

	final void notifyListeners() {
		// Calls clear on the current holder; no notifier is sent.
		this.holder.getHolder().clear();
	}

	final ListenerDelegate getHolder() {
		return this.holder;
	}

	final LocationCallbackTransport withListenerHolder(ListenerHolder listenerHolder) {
		// A TaskListenerDelegate throws IllegalStateException here.
		this.holder.setHolder(listenerHolder);
		return this;
	}

	@Override
	public final void onLocationAvailability(LocationAvailability locationAvailability) throws RemoteException {
		this.holder.getHolder().notifyListener(new LocationAvailabilityNotifier(this, locationAvailability));
	}

	@Override
	public final void onFinished() {
		this.holder.getHolder().notifyListener(new FinishedNotifier(this));
	}
}
