/*
 * Decodes a BeginSignInRequest.GoogleIdTokenRequest from a safe parcel by reading seven tagged
 * fields: booleans at ids 1, 4 and 7, strings at ids 2, 3 and 5, and a string list at id 6. A
 * field that is not present keeps its default of false or null. The values then go to the
 * constructor in id order.
 */
package com.raltevo.android.vhbuildertools.identity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class GoogleIdTokenRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String firstText = null;
        ArrayList<String> textList = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean flag = false;
        boolean secondFlag = false;
        boolean thirdFlag = false;
        String secondText = null;
        String thirdText = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 2:
                    firstText = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    secondText = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    thirdText = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    // If field 6 is absent, the list stays null rather than becoming an empty
                    // list.
                    textList = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 7:
                    thirdFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped by their length, so a writer that adds fields still
                    // produces a readable parcel.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Three booleans and three strings share types, so the argument order here must match the
        // ids exactly. For example, firstText is id 2 and goes second, after the boolean from id
        // 1.
        return new BeginSignInRequest.GoogleIdTokenRequest(flag, firstText, secondText, secondFlag, thirdText, textList, thirdFlag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BeginSignInRequest.GoogleIdTokenRequest[size];
    }
}
