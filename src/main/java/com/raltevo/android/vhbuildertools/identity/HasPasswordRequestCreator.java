/*
 * Decodes a BeginSignInRequest.HasPasswordRequest from a safe parcel. Its only known field is a
 * boolean at id 1, and every other id is skipped.
 */
package com.raltevo.android.vhbuildertools.identity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class HasPasswordRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean flag = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                flag = SafeParcelReader.readBoolean(parcel, header);
            }
        }
        // Fails if the fields consumed more bytes than the header declared.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // If field 1 is absent, the request is built with false, which is the local's starting
        // value.
        return new BeginSignInRequest.HasPasswordRequest(flag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BeginSignInRequest.HasPasswordRequest[size];
    }
}
