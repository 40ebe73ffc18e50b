/*
 * A parcelable result holding extras, a feature array, a version code and an optional
 * ConnectionConfig. writeToParcel writes them as SafeParcel fields 1 to 4, and
 * ResolveResultCreator reads those same ids back. The fields are package-visible and not final.
 */
package com.raltevo.android.vhbuildertools.gmsclient;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ResolveResult extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ResolveResult> CREATOR = new ResolveResultCreator();
    Bundle extras;
    int versionCode;
    @Nullable
    ConnectionConfig accountInfo;
    com.google.android.gms.common.Feature[] features;

    ResolveResult(Bundle extras, com.google.android.gms.common.Feature[] features, int versionCode, @Nullable ConnectionConfig accountInfo) {
        this.extras = extras;
        this.features = features;
        this.versionCode = versionCode;
        this.accountInfo = accountInfo;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(dest);
        // With writeNull false, null extras, features or accountInfo are left out, and the reader
        // then keeps null for them.
        SafeParcelWriter.writeBundle(dest, 1, this.extras, false);
        SafeParcelWriter.writeTypedArray(dest, 2, this.features, flags, false);
        SafeParcelWriter.writeInt(dest, 3, this.versionCode);
        SafeParcelWriter.writeParcelable(dest, 4, this.accountInfo, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, beginObjectHeader);
    }

    /**
     * Leaves every field null or 0.
     */
    public ResolveResult() {}
}
