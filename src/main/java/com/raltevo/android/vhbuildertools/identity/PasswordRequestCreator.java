/*
 * Decodes a PasswordRequest from a safe parcel. Ids 1 to 4 are strings, 5 is a boolean and 6 is an
 * int, read in whatever order they appear until the end offset from the header. The collected
 * values are then passed to the constructor in id order.
 */
package com.raltevo.android.vhbuildertools.identity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PasswordRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String fourthText = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Defaults for absent fields are 0 for the int, null for each string and false for the
        // boolean.
        int number = 0;
        String thirdText = null;
        String secondText = null;
        String firstText = null;
        boolean flag = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    firstText = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    secondText = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    thirdText = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    fourthText = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    number = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Skipping by recorded length keeps decoding aligned when the parcel holds ids
                    // this reader does not know.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the last field carried the read position past the declared end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The four strings are passed in id order, 1 through 4. Their declaration order above
        // differs, so match them by name rather than by position.
        return new PasswordRequest(firstText, secondText, thirdText, fourthText, flag, number);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PasswordRequest[size];
    }
}
