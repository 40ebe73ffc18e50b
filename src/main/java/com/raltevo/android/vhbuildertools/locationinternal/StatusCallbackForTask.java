package com.raltevo.android.vhbuildertools.locationinternal;

import com.raltevo.android.vhbuildertools.apiinternal.StatusCallback;
import com.raltevo.android.vhbuildertools.apiinternal.TaskResults;
import com.raltevo.android.vhbuildertools.tasks.TaskCompletionSource;
import com.google.android.gms.common.api.Status;

/**
 * Binder status callback that completes the task with the stored value when the status succeeds.
 */
final class StatusCallbackForTask extends StatusCallback.Stub {
	final Object value;
	final TaskCompletionSource taskSource;

	StatusCallbackForTask(Object value, TaskCompletionSource taskCompletionSource) {
		this.value = value;
		this.taskSource = taskCompletionSource;
	}

	@Override
	public final void onResult(Status status) {
		TaskResults.completeWithResult(status, this.value, this.taskSource);
	}
}
