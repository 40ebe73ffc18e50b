/*
 * Rebuilds a SignInResponse from a safe-parcel, reading version, status code and Intent by field
 * id until the object's end and skipping unknown ids.
 */
package com.raltevo.android.vhbuildertools.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        int validate = SafeParcelReader.validateObjectHeader(source);
        int version = 0;
        // A missing field 2 leaves statusCode 0, so the response reports success. A parcel holding
        // only field 1 with value 2 reads the same as the default-constructed response.
        int statusCode = 0;
        Intent data = null;
        while (source.dataPosition() < validate) {
            int readHeader = SafeParcelReader.readHeader(source);
            int fieldId = SafeParcelReader.getFieldId(readHeader);
            if (fieldId == 1) {
                version = SafeParcelReader.readInt(source, readHeader);
            } else if (fieldId == 2) {
                statusCode = SafeParcelReader.readInt(source, readHeader);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(source, readHeader);
            } else {
                data = (Intent) SafeParcelReader.createParcelable(source, readHeader, Intent.CREATOR);
            }
        }
        // Checks that reading stopped at the object's end position before the response is built.
        SafeParcelReader.ensureAtEnd(source, validate);
        return new SignInResponse(version, statusCode, data);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInResponse[size];
    }
}
