/*
 * Base for list iterators that cannot change their list: Guava's UnmodifiableIterator already
 * rejects remove, and add and set throw UnsupportedOperationException here.
 */
package com.raltevo.android.vhbuildertools.locationinternal;

import java.util.ListIterator;

public abstract class ReadOnlyListIterator extends com.google.common.collect.UnmodifiableIterator implements ListIterator {
	protected ReadOnlyListIterator() {
	}

	@Override
	@Deprecated
	public final void add(Object obj) {
		throw new UnsupportedOperationException();
	}

	@Override
	@Deprecated
	public final void set(Object obj) {
		throw new UnsupportedOperationException();
	}
}
