/*
 * A parcelable record of a RootTelemetryConfiguration, two flags, a primary id and two optional id
 * arrays. writeToParcel writes the six fields in SafeParcel format under ids 1 to 6. CREATOR, a
 * ConnectionConfigCreator, must read the same ids back. The fields are final, and the getters
 * return the stored objects themselves.
 */
package com.raltevo.android.vhbuildertools.gmsclient;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class ConnectionConfig extends AbstractSafeParcelable {

    @NonNull
    public static final Parcelable.Creator<ConnectionConfig> CREATOR = new ConnectionConfigCreator();

    private final RootTelemetryConfiguration config;

    private final boolean useDefaultAccount;

    private final boolean needsRevalidation;

    /**
     * Both arrays may be null; the getters hand out the stored arrays themselves, so a caller's
     * change to one alters this object.
     */
    @Nullable
    private final int[] requiredIds;

    private final int primaryId;

    @Nullable
    private final int[] secondaryIds;

    public ConnectionConfig(@NonNull RootTelemetryConfiguration config, boolean useDefaultAccount, boolean needsRevalidation, @Nullable int[] requiredIds, int primaryId, @Nullable int[] secondaryIds) {
        this.config = config;
        this.useDefaultAccount = useDefaultAccount;
        this.needsRevalidation = needsRevalidation;
        this.requiredIds = requiredIds;
        this.primaryId = primaryId;
        this.secondaryIds = secondaryIds;
    }

    public int getPrimaryId() {
        return this.primaryId;
    }

    @Nullable
    public int[] getRequiredIds() {
        return this.requiredIds;
    }

    @Nullable
    public int[] getSecondaryIds() {
        return this.secondaryIds;
    }

    public boolean isUseDefaultAccount() {
        return this.useDefaultAccount;
    }

    public boolean isNeedsRevalidation() {
        return this.needsRevalidation;
    }

    @NonNull
    public final RootTelemetryConfiguration getConfig() {
        return this.config;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        // beginObjectHeader returns the header position that finishObjectHeader needs to fill in
        // the total length, so every field write must sit between these two calls.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(dest);
        // Passing false for writeNull means a null value is left out of the parcel, and the reader
        // then keeps its default for that id.
        SafeParcelWriter.writeParcelable(dest, 1, this.getConfig(), flags, false);
        SafeParcelWriter.writeBoolean(dest, 2, this.isUseDefaultAccount());
        SafeParcelWriter.writeBoolean(dest, 3, this.isNeedsRevalidation());
        SafeParcelWriter.writeIntArray(dest, 4, this.getRequiredIds(), false);
        // The field ids 1 to 6 are the format shared with the reader; changing or reusing one
        // breaks reading of parcels written before.
        SafeParcelWriter.writeInt(dest, 5, this.getPrimaryId());
        SafeParcelWriter.writeIntArray(dest, 6, this.getSecondaryIds(), false);
        SafeParcelWriter.finishObjectHeader(dest, beginObjectHeader);
    }
}
