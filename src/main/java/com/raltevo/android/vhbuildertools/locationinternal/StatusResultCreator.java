/*
 * Reads a StatusResult from SafeParcel data: each header up to the object end is examined, field 1
 * becomes the Status, and all other ids are skipped. If field 1 appears twice the later one wins,
 * and if it is absent the status is null.
 */
package com.raltevo.android.vhbuildertools.locationinternal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusResultCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = SafeParcelReader.validateObjectHeader(parcel);
		Status status = null;
		while (parcel.dataPosition() < end) {
			int header = SafeParcelReader.readHeader(parcel);
			if (SafeParcelReader.getFieldId(header) != 1) {
				SafeParcelReader.skipUnknownField(parcel, header);
			} else {
				status = SafeParcelReader.createParcelable(parcel, header, Status.CREATOR);
			}
		}
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new StatusResult(status);
	}

	@Override
	public final Object[] newArray(int i) {
		return new StatusResult[i];
	}
}
