/*
 * Rebuilds a ConnectionConfig from a safe parcel. It reads the object header to learn where the
 * object ends, then walks the field headers one by one, filling locals that start at defaults. All
 * six values then go to the constructor in a single call. Fields may arrive in any order, and any
 * id it does not know is skipped, so a parcel carrying extra fields still reads.
 */
package com.raltevo.android.vhbuildertools.gmsclient;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a ConnectionConfig back from the safe-parcel fields that its writeToParcel writes (1 to 6).
 */
public final class ConnectionConfigCreator implements Parcelable.Creator<ConnectionConfig> {

    @Override
    @NonNull
    public ConnectionConfig createFromParcel(@NonNull Parcel parcel) {
        // Gives the end offset of this object; the loop stops there even if the parcel holds more
        // data after it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Any field absent from the parcel keeps these defaults: null for the telemetry config and
        // both arrays, false for the flags, and 0 for the id.
        RootTelemetryConfiguration config = null;
        boolean useDefaultAccount = false;
        boolean needsRevalidation = false;
        int[] requiredIds = null;
        int primaryId = 0;
        int[] secondaryIds = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Each header carries the field's id and size. If an id repeats, the last value read
            // wins.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: config = SafeParcelReader.createParcelable(parcel, header, RootTelemetryConfiguration.CREATOR); break;
                case 2: useDefaultAccount = SafeParcelReader.readBoolean(parcel, header); break;
                case 3: needsRevalidation = SafeParcelReader.readBoolean(parcel, header); break;
                case 4: requiredIds = SafeParcelReader.createIntArray(parcel, header); break;
                case 5: primaryId = SafeParcelReader.readInt(parcel, header); break;
                case 6: secondaryIds = SafeParcelReader.createIntArray(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if the last field ran past the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ConnectionConfig(config, useDefaultAccount, needsRevalidation, requiredIds, primaryId, secondaryIds);
    }

    @Override
    @NonNull
    public ConnectionConfig[] newArray(int size) {
        return new ConnectionConfig[size];
    }
}
