/*
 * Decodes a SavePasswordRequest from a safe parcel. Id 1 is a nested AccountData, id 2 is a string
 * and id 3 is an int, and other ids are skipped.
 */
package com.raltevo.android.vhbuildertools.identity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SavePasswordRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String text = null;
        int number = 0;
        AccountData accountData = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                // Decoding runs through AccountDataCreator and the AccountData constructor. A
                // nested account without an identifier or password therefore throws here and
                // aborts decoding of the whole request.
                accountData = SafeParcelReader.createParcelable(parcel, header, AccountData.CREATOR);
            } else if (fieldId == 2) {
                text = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                number = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Absent fields reach the constructor as null, null and 0 respectively.
        return new SavePasswordRequest(accountData, text, number);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SavePasswordRequest[size];
    }
}
