package com.raltevo.android.vhbuildertools.locationinternal;

import com.raltevo.android.vhbuildertools.apiinternal.TaskResults;
import com.raltevo.android.vhbuildertools.tasks.TaskCompletionSource;

/**
 * Completes the task with the stored value based on the status. The completion signal is ignored.
 */
final class ResultStub extends FusedLocationCallbackStub {
	final Object value;
	final TaskCompletionSource taskSource;

	ResultStub(Object value, TaskCompletionSource taskCompletionSource) {
		this.value = value;
		this.taskSource = taskCompletionSource;
	}

	@Override
	public final void onComplete() {
	}

	@Override
	public final void onResult(StatusResult statusResult) {
		TaskResults.completeWithResult(statusResult.getStatus(), this.value, this.taskSource);
	}
}
