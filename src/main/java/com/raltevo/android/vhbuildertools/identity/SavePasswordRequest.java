/*
 * Writes a save-password request as a safe-parcel object: account data nested at id 1, a session
 * id at 2 and a theme at 3. A header records the object's total size.
 */
package com.raltevo.android.vhbuildertools.identity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** The save-password request that SavePasswordRequestCreator reads (field ids 1 to 3). */
public final class SavePasswordRequest extends AbstractSafeParcelable {

    public static final Parcelable.Creator<SavePasswordRequest> CREATOR = new SavePasswordRequestCreator();

    private final AccountData accountData;
    private final String sessionId;
    private final int theme;

    SavePasswordRequest(AccountData accountData, String sessionId, int theme) {
        this.accountData = accountData;
        this.sessionId = sessionId;
        this.theme = theme;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // The AccountData writes its own sized object inside this field; if it is null, field 1 is
        // left out and the reader keeps its default.
        SafeParcelWriter.writeParcelable(parcel, 1, accountData, flags, false);
        // A null session id is likewise omitted.
        SafeParcelWriter.writeString(parcel, 2, sessionId, false);
        // The theme is always written, 0 included.
        SafeParcelWriter.writeInt(parcel, 3, theme);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
