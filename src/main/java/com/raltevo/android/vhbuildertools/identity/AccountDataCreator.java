/*
 * Rebuilds an AccountData from a safe parcel written by AccountData.writeToParcel. It reads field
 * 1 as the identifier and field 2 as the password, and skips any other id.
 */
package com.raltevo.android.vhbuildertools.identity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AccountDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String accountId = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String password = null;
        // Fields may arrive in any order, and if an id repeats, the later value wins.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                accountId = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                password = SafeParcelReader.createString(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // A missing field leaves its variable null, so the AccountData constructor throws instead
        // of producing an account without an identifier or password.
        return new AccountData(accountId, password);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AccountData[size];
    }
}
