/*
 * FusedLocationCallback receiver that completes a task with a value fixed at construction when the
 * reported status succeeds, and fails it with an ApiException from that status otherwise;
 * onComplete does nothing.
 */
package com.raltevo.android.vhbuildertools.locationinternal;

import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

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
		TaskUtil.setResultOrApiException(statusResult.getStatus(), this.value, this.taskSource);
	}
}
