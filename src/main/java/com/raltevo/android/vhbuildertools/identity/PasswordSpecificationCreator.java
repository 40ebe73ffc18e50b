/*
 * Decodes a BeginSignInRequest.PasswordSpecification from a safe parcel. It reads a boolean at id
 * 1 and a string at id 2 and skips anything else.
 */
package com.raltevo.android.vhbuildertools.identity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PasswordSpecificationCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        boolean flag = false;
        String text = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // The test for id 1 comes first and any id other than 2 is then skipped, so the final
            // else handles exactly id 2.
            if (fieldId == 1) {
                flag = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                text = SafeParcelReader.createString(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Either field may be absent, which gives false or null for it.
        return new BeginSignInRequest.PasswordSpecification(flag, text);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BeginSignInRequest.PasswordSpecification[size];
    }
}
