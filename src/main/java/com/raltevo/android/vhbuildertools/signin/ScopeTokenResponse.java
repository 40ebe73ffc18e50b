/*
 * Result parcel pairing a list of scope strings with an optional token, whose status depends only
 * on whether the token is present. Both values travel as safe-parcel fields 1 and 2, which
 * ScopeTokenResponseCreator reads back.
 */
package com.raltevo.android.vhbuildertools.signin;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.raltevo.android.vhbuildertools.pendingresult.Result2;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.api.Status;

import java.util.List;

public final class ScopeTokenResponse extends AbstractSafeParcelable implements Result2 {
    public static final Parcelable.Creator<ScopeTokenResponse> CREATOR = new ScopeTokenResponseCreator();
    private final List scopes;
    @Nullable
    private final String token;

    public ScopeTokenResponse(List scopes2, @Nullable String token2) {
        this.scopes = scopes2;
        this.token = token2;
    }

    @Override
    public final Status getStatus() {
        // Any non-null token counts as success, whatever the scopes. For example, a scope list
        // with a null token reports Status.RESULT_CANCELED.
        return this.token != null ? Status.RESULT_SUCCESS : Status.RESULT_CANCELED;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        List list = this.scopes;
        int i = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeStringList(out, 1, list, false);
        SafeParcelWriter.writeString(out, 2, this.token, false);
        SafeParcelWriter.finishObjectHeader(out, i);
    }
}
