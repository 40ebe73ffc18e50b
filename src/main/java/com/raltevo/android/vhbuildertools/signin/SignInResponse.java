/*
 * Result parcel holding a version, a status code and an optional Intent, where getStatus turns the
 * code into a success or canceled Status. The three values travel as safe-parcel fields 1 to 3,
 * which SignInResponseCreator reads back through the package-private constructor.
 */
package com.raltevo.android.vhbuildertools.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.raltevo.android.vhbuildertools.pendingresult.Result2;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.api.Status;

public final class SignInResponse extends AbstractSafeParcelable implements Result2 {
    public static final Parcelable.Creator<SignInResponse> CREATOR = new SignInResponseCreator();
    final int version;
    private int statusCode;
    @Nullable
    private Intent data;

    /**
     * Defaults to version 2, status 0 and no Intent, so getStatus reports Status.RESULT_SUCCESS.
     */
    public SignInResponse() {
        this(2, 0, (Intent) null);
    }

    @Override
    public final Status getStatus() {
        // Only status code 0 maps to Status.RESULT_SUCCESS; any other code, including negative ones, maps to
        // Status.RESULT_CANCELED.
        return this.statusCode == 0 ? Status.RESULT_SUCCESS : Status.RESULT_CANCELED;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int version2 = this.version;
        int i = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, version2);
        SafeParcelWriter.writeInt(out, 2, this.statusCode);
        // A null data Intent is left out of the parcel and reads back as null.
        SafeParcelWriter.writeParcelable(out, 3, this.data, flags, false);
        SafeParcelWriter.finishObjectHeader(out, i);
    }

    /**
     * Used by SignInResponseCreator and by the public constructor. Values are stored as given,
     * with no range check on statusCode.
     */
    SignInResponse(int version2, int statusCode2, @Nullable Intent data2) {
        this.version = version2;
        this.statusCode = statusCode2;
        this.data = data2;
    }
}
