/*
 * A parcelable pair of an error code and an optional message. equals compares both fields, and
 * hashCode uses only the code. writeToParcel writes them as SafeParcel fields 1 and 2 for
 * ErrorStatusCreator to read back.
 */
package com.raltevo.android.vhbuildertools.gmsclient;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class ErrorStatus extends AbstractSafeParcelable {

    @NonNull
    public static final Parcelable.Creator<ErrorStatus> CREATOR = new ErrorStatusCreator();

    public final int errorCode;
    @Nullable
    public final String errorMessage;

    public ErrorStatus(int errorCode, @Nullable String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public final boolean equals(@androidx.annotation.Nullable Object other) {
        if (other == this) {
            return true;
        }

        if (!(other instanceof ErrorStatus)) {
            return false;
        }

        ErrorStatus errorStatus = (ErrorStatus) other;
        // Objects.equal treats two null messages as equal and a null against a non-null message as
        // different.
        return errorStatus.errorCode == errorCode && Objects.equal(errorStatus.errorMessage, errorMessage);
    }

    @Override
    public final int hashCode() {
        // Objects that are equal always share a code, so hashing on the code alone keeps the
        // equals contract; (5, "a") and (5, "b") share a hash but are not equal.
        return errorCode;
    }

    @NonNull
    @Override
    public final String toString() {
        // A null message is printed as the text null, so code 7 with no message gives "7:null".
        return errorCode + ":" + errorMessage;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        int code = errorCode;
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Field ids 1 and 2 must match what the reader expects.
        SafeParcelWriter.writeInt(parcel, 1, code);
        SafeParcelWriter.writeString(parcel, 2, this.errorMessage, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
