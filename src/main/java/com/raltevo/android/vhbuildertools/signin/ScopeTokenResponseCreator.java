/*
 * Rebuilds a ScopeTokenResponse from a safe-parcel by reading field 1 as a string list and field 2
 * as a string, skipping other ids, up to the object's end.
 */
package com.raltevo.android.vhbuildertools.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ScopeTokenResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        int validate = SafeParcelReader.validateObjectHeader(source);
        // Both stay null when their field is absent, which is how a null list or token written by
        // ScopeTokenResponse comes back.
        ArrayList<String> scopes = null;
        String token = null;
        while (source.dataPosition() < validate) {
            int readHeader = SafeParcelReader.readHeader(source);
            int fieldId = SafeParcelReader.getFieldId(readHeader);
            if (fieldId == 1) {
                scopes = SafeParcelReader.createStringList(source, readHeader);
            } else if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(source, readHeader);
            } else {
                token = SafeParcelReader.createString(source, readHeader);
            }
        }
        // Checks that reading ended at the object boundary.
        SafeParcelReader.ensureAtEnd(source, validate);
        return new ScopeTokenResponse(scopes, token);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ScopeTokenResponse[size];
    }
}
