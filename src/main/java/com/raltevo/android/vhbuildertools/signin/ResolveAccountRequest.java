/*
 * Request parcel carrying a version and a zat as safe-parcel fields 1 and 2.
 * SignInServiceProxy.signIn writes it, and ResolveAccountRequestCreator reads it back by the same
 * ids.
 */
package com.raltevo.android.vhbuildertools.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.zat; // the served library's resolve-account request
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ResolveAccountRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ResolveAccountRequest> CREATOR = new ResolveAccountRequestCreator();
    final int version;
    final zat accountInfo;

    ResolveAccountRequest(int version, zat accountInfo) {
        this.version = version;
        this.accountInfo = accountInfo;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int i = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, this.version);
        // A null accountInfo is left out rather than written, so it reads back as null.
        SafeParcelWriter.writeParcelable(out, 2, this.accountInfo, flags, false);
        SafeParcelWriter.finishObjectHeader(out, i);
    }
}
