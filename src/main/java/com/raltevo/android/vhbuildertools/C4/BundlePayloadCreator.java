/*
 * Converts a BundlePayload to and from a Parcel in the SafeParcel format, where its Bundle is the
 * only field and carries number 1. writeToParcel writes that field between an opened header and
 * its closing length. createFromParcel reads fields until it reaches the header's end, keeps field
 * 1, and returns a new BundlePayload built from the Bundle it found.
 */
package com.raltevo.android.vhbuildertools.C4;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BundlePayloadCreator implements Parcelable.Creator<BundlePayload> {

    static void writeToParcel(final BundlePayload payload, final Parcel parcel, final int flags) {
        final int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBundle(parcel, 1, payload.getBundle(), false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    @NonNull
    public final BundlePayload createFromParcel(@NonNull final Parcel parcel) {
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        // If field 1 never appears, bundle stays null and the new BundlePayload holds null. If
        // field 1 is repeated, only the last copy survives.
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            // Headers other than field 1 are skipped and never stored.
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
            else {
                bundle = SafeParcelReader.createBundle(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new BundlePayload(bundle);
    }

    @Override
    @NonNull
    public final BundlePayload[] newArray(final int n) {
        return new BundlePayload[n];
    }
}
