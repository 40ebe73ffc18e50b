/*
 * Rebuilds a ResolveAccountRequest from a safe-parcel, reading fields until the object's end
 * position and skipping any id other than 1 and 2.
 */
package com.raltevo.android.vhbuildertools.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.zat; // the served library's resolve-account request
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResolveAccountRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        int validate = SafeParcelReader.validateObjectHeader(source);
        int version = 0;
        zat accountInfo = null;
        // If an id repeats, the later value overwrites the earlier one: two field-1 entries
        // holding 1 then 2 give version 2.
        while (source.dataPosition() < validate) {
            int readHeader = SafeParcelReader.readHeader(source);
            int fieldId = SafeParcelReader.getFieldId(readHeader);
            if (fieldId == 1) {
                version = SafeParcelReader.readInt(source, readHeader);
            } else if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(source, readHeader);
            } else {
                accountInfo = (zat) SafeParcelReader.createParcelable(source, readHeader, zat.CREATOR);
            }
        }
        // Checks that reading stopped exactly at the object's end before the request is built.
        SafeParcelReader.ensureAtEnd(source, validate);
        return new ResolveAccountRequest(version, accountInfo);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ResolveAccountRequest[size];
    }
}
