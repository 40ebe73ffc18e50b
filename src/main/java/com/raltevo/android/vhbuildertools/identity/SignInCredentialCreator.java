/*
 * Rebuilds a SignInCredential from a safe parcel written by SignInCredential.writeToParcel. It
 * reads tagged fields up to the end offset from the object header and maps ids 1 to 9 onto the
 * same fields the writer used. It then passes them to the package-private constructor, which
 * requires a non-null id.
 */
package com.raltevo.android.vhbuildertools.identity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String displayName = null;
        // This is the offset just past this object; the loop reads fields until the position
        // reaches it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String familyName = null;
        String givenName = null;
        String id = null;
        Uri uri = null;
        String password = null;
        String googleIdToken = null;
        String phoneNumber = null;
        PublicKeyCredential publicKeyCredential = null;
        // Optional fields the writer left out because they were null never appear and keep their
        // null default. If an id repeats, the later value wins.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    id = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    givenName = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    familyName = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    displayName = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    // The Uri here and the PublicKeyCredential at id 9 are decoded by their own
                    // CREATORs from length-prefixed blocks.
                    uri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 6:
                    password = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    googleIdToken = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    phoneNumber = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    publicKeyCredential = SafeParcelReader.createParcelable(parcel, header, PublicKeyCredential.CREATOR);
                    break;
                default:
                    // Unrecognised ids are skipped by their length, so extra fields from another
                    // writer do not break decoding.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if a field's length carried the position past the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // A missing id makes the constructor throw, so this method never returns a credential
        // without one.
        return new SignInCredential(id, givenName, familyName, displayName, uri, password, googleIdToken, phoneNumber, publicKeyCredential);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInCredential[size];
    }
}
