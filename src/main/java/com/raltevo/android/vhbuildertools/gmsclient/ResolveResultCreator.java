/*
 * Rebuilds a ResolveResult from a SafeParcel-format parcel. It reads field headers up to the
 * object's end and stores each known id in a local variable. It then builds the result with
 * defaults for any field that is absent.
 */
package com.raltevo.android.vhbuildertools.gmsclient;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResolveResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the position where this object's data ends, which
        // stops the loop below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        // These defaults stay for any missing field: a parcel holding only field 3 with value 5
        // gives ResolveResult(null, null, 5, null).
        int versionCode = 0;
        com.google.android.gms.common.Feature[] features = null;
        ConnectionConfig connectionConfig = null;
        // Each pass reads one field header and dispatches on its id; ids other than 1 to 4 are
        // skipped, so a parcel with extra fields still reads.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                bundle = SafeParcelReader.createBundle(parcel, header);
            } else if (fieldId != 2) {
                if (fieldId != 3) {
                    if (fieldId != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        connectionConfig = (ConnectionConfig) SafeParcelReader.createParcelable(parcel, header, ConnectionConfig.CREATOR);
                    }
                } else {
                    versionCode = SafeParcelReader.readInt(parcel, header);
                }
            } else {
                features = SafeParcelReader.createTypedArray(parcel, header, com.google.android.gms.common.Feature.CREATOR);
            }
        }
        // Throws if reading did not stop exactly at the end the header declared.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ResolveResult(bundle, features, versionCode, connectionConfig);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an empty array of the given size, as the Parcelable.Creator contract requires.
        return new ResolveResult[size];
    }
}
