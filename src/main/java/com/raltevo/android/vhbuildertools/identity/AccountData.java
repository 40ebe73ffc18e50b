/*
 * Holds an account identifier and a password as an immutable value that can be sent as a safe
 * parcel. The constructor checks and normalizes both values. equals and hashCode compare the same
 * two fields. writeToParcel stores them under field ids 1 and 2, which AccountDataCreator reads
 * back and passes through this same constructor.
 */
package com.raltevo.android.vhbuildertools.identity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

@Deprecated
public class AccountData extends AbstractSafeParcelable {

    @NonNull
    public static final Parcelable.Creator<AccountData> CREATOR = new AccountDataCreator();

    private final String accountId;
    private final String password;

    public AccountData(@NonNull String accountId, @NonNull String password) {
        // A null identifier fails with the first message. Otherwise the value is trimmed before
        // the emptiness check, so " bob " is stored as "bob" and an all-blank identifier such as "
        // " is rejected.
        this.accountId = Preconditions.checkNotEmpty(Preconditions.checkNotNull(accountId, "Account identifier cannot be null").trim(), "Account identifier cannot be empty");
        // The password is not trimmed, so surrounding spaces stay part of it. A null or empty
        // password is rejected.
        this.password = Preconditions.checkNotEmpty(password);
    }

    @NonNull
    public String getAccountId() {
        return accountId;
    }

    @NonNull
    public String getPassword() {
        return password;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof AccountData)) {
            return false;
        }
        AccountData accountData = (AccountData) obj;
        return Objects.equal(accountId, accountData.accountId) &&
               Objects.equal(password, accountData.password);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(accountId, password);
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // These field ids must stay in step with AccountDataCreator. beginObjectHeader reserves a
        // length slot, and finishObjectHeader fills it once both strings are written.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, getAccountId(), false);
        SafeParcelWriter.writeString(parcel, 2, getPassword(), false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
