/*
 * Decodes a BeginSignInRequest from a safe parcel by walking its tagged fields up to the end
 * offset taken from the object header. Fields 1, 2, 6 and 7 are nested parcelables, each decoded
 * by the CREATOR of its own type. Field 3 is a string, 4 and 8 are booleans, and 5 is an int.
 * After the loop, the collected values are passed to the constructor in field-id order.
 */
package com.raltevo.android.vhbuildertools.identity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BeginSignInRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the offset just past this object, and that offset bounds
        // the loop below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Each local starts at the value used when its field is absent: false, 0 or null.
        boolean lastFlag = false;
        BeginSignInRequest.PublicKeyCredentialRequest publicKeyCredentialRequest = null;
        BeginSignInRequest.PasswordSpecification passwordSpecification = null;
        BeginSignInRequest.HasPasswordRequest hasPasswordRequest = null;
        BeginSignInRequest.GoogleIdTokenRequest googleIdTokenRequest = null;
        String text = null;
        int number = 0;
        boolean flag = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    hasPasswordRequest = SafeParcelReader.createParcelable(parcel, header, BeginSignInRequest.HasPasswordRequest.CREATOR);
                    break;
                case 2:
                    googleIdTokenRequest = SafeParcelReader.createParcelable(parcel, header, BeginSignInRequest.GoogleIdTokenRequest.CREATOR);
                    break;
                case 3:
                    text = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    number = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    publicKeyCredentialRequest = SafeParcelReader.createParcelable(parcel, header, BeginSignInRequest.PublicKeyCredentialRequest.CREATOR);
                    break;
                case 7:
                    passwordSpecification = SafeParcelReader.createParcelable(parcel, header, BeginSignInRequest.PasswordSpecification.CREATOR);
                    break;
                case 8:
                    lastFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Ids outside 1 to 8 are skipped by their recorded length, so a parcel with
                    // extra fields still decodes.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the read position went past the end offset, which means a field's length did
        // not fit the declared object size.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The argument order matches field ids 1 through 8. Swapping two arguments of the same
        // type, such as the two booleans, would still compile but would mix up their values.
        return new BeginSignInRequest(hasPasswordRequest, googleIdTokenRequest, text, flag, number, publicKeyCredentialRequest, passwordSpecification, lastFlag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BeginSignInRequest[size];
    }
}
