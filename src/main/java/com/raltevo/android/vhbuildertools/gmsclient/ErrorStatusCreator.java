/*
 * Rebuilds an ErrorStatus from a safe parcel by walking field headers up to the object's end. It
 * keeps the code from id 1 and the message from id 2, and skips any other id by its size.
 */
package com.raltevo.android.vhbuildertools.gmsclient;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads an ErrorStatus back from the safe-parcel fields that its writeToParcel writes (1 code,
 * 2 message).
 */
public final class ErrorStatusCreator implements Parcelable.Creator<ErrorStatus> {

    @Override
    @NonNull
    public ErrorStatus createFromParcel(@NonNull Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // If a field is absent, the code stays 0 and the message null; if an id repeats, the last
        // value read is kept.
        int errorCode = 0;
        String errorMessage = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                errorCode = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                errorMessage = SafeParcelReader.createString(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if the last field overran the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ErrorStatus(errorCode, errorMessage);
    }

    @Override
    @NonNull
    public ErrorStatus[] newArray(int size) {
        return new ErrorStatus[size];
    }
}
