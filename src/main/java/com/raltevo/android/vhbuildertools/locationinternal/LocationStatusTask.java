/*
 * Bridges LocationStatusCallback to a task: each status report succeeds the task with the location
 * when the status is successful. Otherwise it fails the task with an ApiException built from the
 * status.
 */
package com.raltevo.android.vhbuildertools.locationinternal;

import android.location.Location;

import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.common.api.Status;

final class LocationStatusTask extends LocationStatusCallbackStub {
	final TaskCompletionSource taskSource;

	LocationStatusTask(TaskCompletionSource taskCompletionSource) {
		this.taskSource = taskCompletionSource;
	}

	@Override
	public final void onLocationStatus(Status status, Location location) {
		TaskUtil.setResultOrApiException(status, location, this.taskSource);
	}
}
