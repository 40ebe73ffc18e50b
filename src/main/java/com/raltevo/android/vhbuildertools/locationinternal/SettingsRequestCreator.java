/*
 * Rebuilds SettingsRequest objects from SafeParcel data: createFromParcel walks each field header
 * up to the object's end. It keeps the fields it knows by id, skips the rest, and passes
 * everything to the SettingsRequest constructor.
 */
package com.raltevo.android.vhbuildertools.locationinternal;

import android.os.Parcel;
import android.os.Parcelable;

import com.raltevo.android.vhbuildertools.Fa.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class SettingsRequestCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = SafeParcelReader.validateObjectHeader(parcel);
		int i = 0;
		String firstText = null;
		String secondText = null;
		String thirdText = null;
		ArrayList arrayList = null;
		SettingsRequest settingsRequest = null;
		// Fields may arrive in any order, and absent ones keep their defaults: a parcel holding
		// only field 1 with value 5 yields SettingsRequest(5, null, null, null, null, null).
		while (parcel.dataPosition() < end) {
			int header = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(header)) {
				case 1:
					i = SafeParcelReader.readInt(parcel, header);
					break;
				case 3:
					firstText = SafeParcelReader.createString(parcel, header);
					break;
				case 4:
					secondText = SafeParcelReader.createString(parcel, header);
					break;
				case 6:
					thirdText = SafeParcelReader.createString(parcel, header);
					break;
				case 7:
					settingsRequest = SafeParcelReader.createParcelable(parcel, header, SettingsRequest.CREATOR);
					break;
				case 8:
					arrayList = SafeParcelReader.createTypedList(parcel, header, Feature.CREATOR);
					break;
				default:
					SafeParcelReader.skipUnknownField(parcel, header);
					break;
			}
		}
		// Throws if reading stopped anywhere other than the recorded end.
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new SettingsRequest(i, firstText, secondText, thirdText, arrayList, settingsRequest);
	}

	@Override
	public final Object[] newArray(int i) {
		return new SettingsRequest[i];
	}
}
