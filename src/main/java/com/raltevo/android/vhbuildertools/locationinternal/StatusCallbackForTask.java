/*
 * IStatusCallback receiver that settles a task: a successful Status completes it with the value
 * fixed at construction, and any other Status fails it with an ApiException built from that
 * status.
 */
package com.raltevo.android.vhbuildertools.locationinternal;

import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.common.api.Status;

final class StatusCallbackForTask extends IStatusCallback.Stub {
	final Object value;
	final TaskCompletionSource taskSource;

	StatusCallbackForTask(Object value, TaskCompletionSource taskCompletionSource) {
		this.value = value;
		this.taskSource = taskCompletionSource;
	}

	@Override
	public final void onResult(Status status) {
		TaskUtil.setResultOrApiException(status, this.value, this.taskSource);
	}
}
