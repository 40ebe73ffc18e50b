/*
 * Parcelable Result that wraps a single Status: writeToParcel stores it as SafeParcel field 1
 * inside an object header. StatusResultCreator reads field 1 back, so the two must keep the same
 * field id.
 */
package com.raltevo.android.vhbuildertools.locationinternal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.api.Status;

public final class StatusResult extends AbstractSafeParcelable implements Result {
	public static final Parcelable.Creator<StatusResult> CREATOR = new StatusResultCreator();
	/**
	 * Shared instance that wraps Status.RESULT_SUCCESS.
	 */
	public static final StatusResult DEFAULT_RESULT = new StatusResult(Status.RESULT_SUCCESS);
	private final Status status;

	public StatusResult(Status status) {
		this.status = status;
	}

	@Override
	public final Status getStatus() {
		return this.status;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int i) {
		int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
		// With writeNull false, a null status is left out entirely, and reading it back gives a
		// StatusResult whose status is null.
		SafeParcelWriter.writeParcelable(parcel, 1, this.status, i, false);
		SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
	}
}
