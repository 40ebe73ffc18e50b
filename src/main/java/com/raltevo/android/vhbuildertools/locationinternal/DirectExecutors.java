/*
 * Exposes Guava's direct executor, which runs each task on the thread that submits it.
 */
package com.raltevo.android.vhbuildertools.locationinternal;

import java.util.concurrent.Executor;

public final class DirectExecutors {
	public static Executor getDirectExecutor() {
		return com.google.common.util.concurrent.MoreExecutors.directExecutor();
	}
}
