/*
 * FusedLocationCallback receiver that splits its two events: onResult settles the task with a null
 * result on success or an ApiException on failure, while onComplete is forwarded to the
 * LocationCallbackListener's onFinished.
 */
package com.raltevo.android.vhbuildertools.locationinternal;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.TaskUtil;
import com.raltevo.android.vhbuildertools.location.LocationCallbackListener;
import com.google.android.gms.tasks.TaskCompletionSource;

final class TaskCompletionStub extends FusedLocationCallbackStub {
	final TaskCompletionSource taskSource;
	final LocationCallbackListener callback;

	TaskCompletionStub(TaskCompletionSource taskCompletionSource, LocationCallbackListener locationCallbackListener) {
		this.taskSource = taskCompletionSource;
		this.callback = locationCallbackListener;
	}

	@Override
	public final void onComplete() throws RemoteException {
		// Runs independently of onResult; the task is not touched here.
		this.callback.onFinished();
	}

	@Override
	public final void onResult(StatusResult statusResult) {
		TaskUtil.setResultOrApiException(statusResult.getStatus(), this.taskSource);
	}
}
