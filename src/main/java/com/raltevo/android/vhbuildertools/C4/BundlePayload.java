/*
 * Wraps one Bundle for parcelling; BundlePayloadCreator writes it and, as CREATOR, rebuilds the
 * wrapper from a parcel.
 */
package com.raltevo.android.vhbuildertools.C4;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * A bundle carried as safe-parcel field 1 (BundlePayloadCreator).
 */
public final class BundlePayload extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<BundlePayload> CREATOR = new BundlePayloadCreator();

    private final Bundle bundle;

    /**
     * Package-private, so only C4 code builds one; the Bundle is stored as given.
     */
    BundlePayload(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        BundlePayloadCreator.writeToParcel(this, parcel, flags);
    }
}
