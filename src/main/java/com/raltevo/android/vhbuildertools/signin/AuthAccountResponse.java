/*
 * Immutable parcel holding a version, a ConnectionResult and an optional zav, written as
 * safe-parcel fields 1, 2 and 3. AuthAccountResponseCreator rebuilds it by reading the same ids
 * back. SignInCallbacksStub decodes one for call code 8 and passes it to onSignInResult.
 */
package com.raltevo.android.vhbuildertools.signin;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.zav; // the served library's resolve-account response
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AuthAccountResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AuthAccountResponse> CREATOR = new AuthAccountResponseCreator();
    final int version;
    private final ConnectionResult account;
    @Nullable
    private final zav resolution;

    AuthAccountResponse(int version2, ConnectionResult account2, @Nullable zav resolution2) {
        this.version = version2;
        this.account = account2;
        this.resolution = resolution2;
    }

    public final ConnectionResult getAccount() {
        return this.account;
    }

    @Nullable
    public final zav getResolution() {
        return this.resolution;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int i = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, this.version);
        SafeParcelWriter.writeParcelable(out, 2, this.account, flags, false);
        // With the last argument false, a null resolution writes no field 3 at all, so the creator
        // leaves it null on read.
        SafeParcelWriter.writeParcelable(out, 3, this.resolution, flags, false);
        SafeParcelWriter.finishObjectHeader(out, i);
    }
}
