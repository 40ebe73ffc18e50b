/*
 * ListenerDelegate whose holder is fixed at construction: setHolder always throws
 * IllegalStateException. notifyFinished completes the task with null through trySetResult, so
 * repeated finish signals after the first are ignored.
 */
package com.raltevo.android.vhbuildertools.locationinternal;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.common.api.internal.ListenerHolder;

final class TaskListenerDelegate implements ListenerDelegate {
	final ListenerHolder holder;
	final TaskCompletionSource taskSource;

	TaskListenerDelegate(LocationClientImpl locationClient, ListenerHolder listenerHolder, TaskCompletionSource taskCompletionSource) {
		this.holder = listenerHolder;
		this.taskSource = taskCompletionSource;
	}

	@Override
	public final void setHolder(ListenerHolder listenerHolder) {
		throw new IllegalStateException();
	}

	@Override
	public final void notifyFinished() {
		this.taskSource.trySetResult(null);
	}

	@Override
	public final ListenerHolder getHolder() {
		return this.holder;
	}
}
