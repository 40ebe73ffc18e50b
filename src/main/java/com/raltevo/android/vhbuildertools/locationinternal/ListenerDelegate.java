/*
 * Lets a callback transport reach its ListenerHolder, swap it, and signal completion.
 */
package com.raltevo.android.vhbuildertools.locationinternal;

import com.google.android.gms.common.api.internal.ListenerHolder;

public interface ListenerDelegate {
	ListenerHolder getHolder();

	void notifyFinished();

	void setHolder(ListenerHolder listenerHolder);
}
