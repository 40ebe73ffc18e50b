/*
 * Listener-holder notifier for the end of an update stream: it ignores the listener passed in and
 * calls notifyFinished on the owning transport's delegate.
 */
package com.raltevo.android.vhbuildertools.locationinternal;

import com.google.android.gms.common.api.internal.ListenerHolder;

final class FinishedNotifier implements ListenerHolder.Notifier {
	final LocationCallbackTransport owner;

	FinishedNotifier(LocationCallbackTransport locationCallbackTransport) {
		this.owner = locationCallbackTransport;
	}

	@Override
	public final void notifyListener(Object listener) {
		this.owner.getHolder().notifyFinished();
	}

	@Override
	public final void onNotifyListenerFailed() {
	}
}
