/*
 * Reads an AuthAccountResponse back from a safe-parcel. It walks field headers up to the object
 * end, keeps ids 1 to 3 and skips the rest, then builds the response.
 */
package com.raltevo.android.vhbuildertools.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.zav; // the served library's resolve-account response
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AuthAccountResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        // Returns the end position of this object, and the loop below stops there.
        int validate = SafeParcelReader.validateObjectHeader(source);
        int version = 0;
        ConnectionResult account = null;
        zav resolution = null;
        // Fields may come in any order, and a field never seen keeps its default. A parcel without
        // field 3 yields a null resolution, and one without field 1 yields version 0.
        while (source.dataPosition() < validate) {
            int readHeader = SafeParcelReader.readHeader(source);
            int fieldId = SafeParcelReader.getFieldId(readHeader);
            if (fieldId == 1) {
                version = SafeParcelReader.readInt(source, readHeader);
            } else if (fieldId == 2) {
                account = (ConnectionResult) SafeParcelReader.createParcelable(source, readHeader, ConnectionResult.CREATOR);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(source, readHeader);
            } else {
                resolution = (zav) SafeParcelReader.createParcelable(source, readHeader, zav.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(source, validate);
        return new AuthAccountResponse(version, account, resolution);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AuthAccountResponse[size];
    }
}
