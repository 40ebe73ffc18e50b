/*
 * Writes a sign-in intent request as one safe-parcel object: four strings at ids 1 to 4, a flag at
 * 5 and an int at 6. A header records the object's size so the reader knows where it ends.
 */
package com.raltevo.android.vhbuildertools.identity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** The sign-in intent request that PasswordRequestCreator reads (field ids 1 to 6). */
public final class PasswordRequest extends AbstractSafeParcelable {

    public static final Parcelable.Creator<PasswordRequest> CREATOR = new PasswordRequestCreator();

    private final String serverClientId;
    private final String hostedDomainFilter;
    private final String sessionId;
    private final String nonce;
    private final boolean requestVerifiedPhoneNumber;
    private final int theme;

    /**
     * Stores the arguments unchecked; any of the four strings may be null.
     */
    PasswordRequest(String serverClientId, String hostedDomainFilter, String sessionId, String nonce,
            boolean requestVerifiedPhoneNumber, int theme) {
        this.serverClientId = serverClientId;
        this.hostedDomainFilter = hostedDomainFilter;
        this.sessionId = sessionId;
        this.nonce = nonce;
        this.requestVerifiedPhoneNumber = requestVerifiedPhoneNumber;
        this.theme = theme;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // A null string is left out rather than written, so the reader keeps its default for that
        // id.
        SafeParcelWriter.writeString(parcel, 1, serverClientId, false);
        SafeParcelWriter.writeString(parcel, 2, hostedDomainFilter, false);
        SafeParcelWriter.writeString(parcel, 3, sessionId, false);
        SafeParcelWriter.writeString(parcel, 4, nonce, false);
        // The flag and the theme are always present, even as false or 0.
        SafeParcelWriter.writeBoolean(parcel, 5, requestVerifiedPhoneNumber);
        SafeParcelWriter.writeInt(parcel, 6, theme);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
