/*
 * Decodes a ResolveRequest from a safe parcel whose only known field is a PendingIntent at id 1.
 * Other ids are skipped.
 */
package com.raltevo.android.vhbuildertools.identity;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PendingIntentRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        PendingIntent pendingIntent = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                // The intent is decoded by PendingIntent.CREATOR from a length-prefixed block. If
                // id 1 appears more than once, the later block replaces the earlier one.
                pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // If the field is absent, null is passed to the ResolveRequest constructor.
        return new ResolveRequest(pendingIntent);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ResolveRequest[size];
    }
}
