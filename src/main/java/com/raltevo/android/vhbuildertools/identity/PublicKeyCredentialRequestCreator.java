/*
 * Decodes a BeginSignInRequest.PublicKeyCredentialRequest from a safe parcel. It reads a boolean
 * at id 1, a byte array at id 2 and a string at id 3 until it reaches the header's end offset.
 */
package com.raltevo.android.vhbuildertools.identity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PublicKeyCredentialRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        boolean flag = false;
        // Stays null, not an empty array, when field 2 is missing.
        byte[] bytes = null;
        String text = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                flag = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId == 2) {
                // Reads the array as one length-prefixed block, so the position lands on the next
                // field's header.
                bytes = SafeParcelReader.createByteArray(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                text = SafeParcelReader.createString(parcel, header);
            }
        }
        // Throws when the last field overran the declared end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The values go to the constructor in id order: 1, 2, 3.
        return new BeginSignInRequest.PublicKeyCredentialRequest(flag, bytes, text);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BeginSignInRequest.PublicKeyCredentialRequest[size];
    }
}
