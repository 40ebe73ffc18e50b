/*
 * Wraps a single non-null PendingIntent so it can be sent as a safe parcel and compared by value.
 * The constructor rejects null, and equals and hashCode delegate to the wrapped intent.
 * writeToParcel stores the intent under field id 1, which PendingIntentHolderCreator reads back.
 */
package com.raltevo.android.vhbuildertools.identity;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

@Deprecated
public class PendingIntentHolder extends AbstractSafeParcelable {

    @NonNull
    public static final Parcelable.Creator<PendingIntentHolder> CREATOR = new PendingIntentHolderCreator();

    private final PendingIntent pendingIntent;

    public PendingIntentHolder(@NonNull PendingIntent pendingIntent) {
        // Null fails here, so a holder always carries an intent, and a parcel missing field 1
        // cannot be decoded into a holder.
        this.pendingIntent = Preconditions.checkNotNull(pendingIntent);
    }

    @NonNull
    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof PendingIntentHolder)) {
            return false;
        }
        PendingIntentHolder pendingIntentHolder = (PendingIntentHolder) obj;
        // Equality is that of the wrapped PendingIntent, so two separate holders around equal
        // intents compare equal and hash alike.
        return Objects.equal(pendingIntent, pendingIntentHolder.pendingIntent);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(pendingIntent);
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        // The incoming flags are forwarded, so the PendingIntent is written with the same parcel
        // flags as its holder.
        SafeParcelWriter.writeParcelable(parcel, 1, getPendingIntent(), flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
