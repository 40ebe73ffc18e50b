package com.raltevo.android.vhbuildertools.C4;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.K4.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BundleBoxCreator implements Parcelable.Creator<BundleBox> {

    /**
     * Field number 1 here must equal the 1 tested in createFromParcel; change both together or the
     * bundle reads back null.
     */
    static void writeToParcel(final BundleBox box, final Parcel parcel, final int flags) {
        final int start = SafeParcelWriter.a(parcel);
        SafeParcelWriter.e(parcel, 1, box.getBundle(), false);
        SafeParcelWriter.b(parcel, start);
    }

    @Override
    @NonNull
    public final BundleBox createFromParcel(@NonNull final Parcel parcel) {
        final int end = SafeParcelReader.y(parcel);
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.q(parcel);
            // Headers other than field 1 are handed to x and never stored.
            if (SafeParcelReader.l(header) != 1) {
                SafeParcelReader.x(parcel, header);
            }
            else {
                bundle = SafeParcelReader.a(parcel, header);
            }
        }
        SafeParcelReader.k(parcel, end);
        // A missing field 1 leaves bundle null; a repeated field 1 keeps the last value read.
        return new BundleBox(bundle);
    }

    @Override
    @NonNull
    public final BundleBox[] newArray(final int n) {
        return new BundleBox[n];
    }
}
