package com.raltevo.android.vhbuildertools.locationinternal;

import com.raltevo.android.vhbuildertools.locationinternal.ListenerHolder;

/**
 * Provides access to the listener holder, which the transport uses to deliver events.
 */
public interface ListenerDelegate {
	ListenerHolder getHolder();

	void notifyFinished();

	void setHolder(ListenerHolder listenerHolder);
}
