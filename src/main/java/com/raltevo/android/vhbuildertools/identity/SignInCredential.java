/*
 * Holds a sign-in result as an immutable, parcelable value: a required id plus eight optional
 * fields. The optional fields are name parts, a profile picture Uri, a password, a Google ID
 * token, a phone number and a FIDO2 PublicKeyCredential. SignInCredentialCreator rebuilds
 * instances through the package-private constructor. writeToParcel uses field ids 1 to 9, which
 * must match the ids that creator reads. equals and hashCode both cover all nine fields, so they
 * stay consistent with each other.
 */
package com.raltevo.android.vhbuildertools.identity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

@Deprecated
public final class SignInCredential extends AbstractSafeParcelable {

    @NonNull
    public static final Parcelable.Creator<SignInCredential> CREATOR = new SignInCredentialCreator();

    /**
     * This is the only required field; every other field may be null.
     */
    private final String id;
    @Nullable
    private final String givenName;
    @Nullable
    private final String familyName;
    @Nullable
    private final String displayName;
    @Nullable
    private final Uri profilePictureUri;
    @Nullable
    private final String password;
    @Nullable
    private final String googleIdToken;
    @Nullable
    private final String phoneNumber;
    @Nullable
    private final PublicKeyCredential publicKeyCredential;

    SignInCredential(
            String id,
            @Nullable String givenName,
            @Nullable String familyName,
            @Nullable String displayName,
            @Nullable Uri uri,
            @Nullable String password,
            @Nullable String googleIdToken,
            @Nullable String phoneNumber,
            @Nullable PublicKeyCredential publicKeyCredential) {

        // Null fails here, so a parcel lacking field 1 cannot be decoded. An empty id is still
        // accepted, because only null is checked.
        this.id = Preconditions.checkNotNull(id);
        this.givenName = givenName;
        this.familyName = familyName;
        this.displayName = displayName;
        this.profilePictureUri = uri;
        this.password = password;
        this.googleIdToken = googleIdToken;
        this.phoneNumber = phoneNumber;
        this.publicKeyCredential = publicKeyCredential;
    }

    @Nullable
    public String getGivenName() {
        return givenName;
    }

    @Nullable
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof SignInCredential)) {
            return false;
        }
        SignInCredential signInCredential = (SignInCredential) obj;
        // All nine fields take part, and Objects.equal treats two nulls as equal. Two credentials
        // with the same id but different passwords are therefore unequal.
        return Objects.equal(id, signInCredential.id) &&
               Objects.equal(givenName, signInCredential.givenName) &&
               Objects.equal(familyName, signInCredential.familyName) &&
               Objects.equal(displayName, signInCredential.displayName) &&
               Objects.equal(profilePictureUri, signInCredential.profilePictureUri) &&
               Objects.equal(password, signInCredential.password) &&
               Objects.equal(googleIdToken, signInCredential.googleIdToken) &&
               Objects.equal(phoneNumber, signInCredential.phoneNumber) &&
               Objects.equal(publicKeyCredential, signInCredential.publicKeyCredential);
    }

    @Nullable
    public String getFamilyName() {
        return familyName;
    }

    @Nullable
    public String getGoogleIdToken() {
        return googleIdToken;
    }

    @Override
    public int hashCode() {
        // Uses the same nine fields as equals, so equal credentials always hash alike. Changing
        // the field set in one method without the other breaks that contract.
        return Objects.hashCode(id, givenName, familyName, displayName, profilePictureUri, password, googleIdToken, phoneNumber, publicKeyCredential);
    }

    @NonNull
    public String getId() {
        return id;
    }

    @Nullable
    public String getPassword() {
        return password;
    }

    /**
     * The phone-number getter is deprecated, but the value is still written as field 8 and still
     * compared in equals.
     */
    @Deprecated
    @Nullable
    public String getPhoneNumber() {
        return phoneNumber;
    }

    @Nullable
    public Uri getProfilePictureUri() {
        return profilePictureUri;
    }

    @Nullable
    public PublicKeyCredential getPublicKeyCredential() {
        return publicKeyCredential;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // beginObjectHeader reserves the length slot, and finishObjectHeader fills it once all
        // nine fields are written.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        // Field ids 1 to 9 here must stay aligned with the cases in SignInCredentialCreator, or
        // values would land in the wrong fields on the other side.
        SafeParcelWriter.writeString(parcel, 1, getId(), false);
        // With writeNull false, a null optional field is left out of the parcel entirely, and the
        // reader then keeps it at its null default.
        SafeParcelWriter.writeString(parcel, 2, getGivenName(), false);
        SafeParcelWriter.writeString(parcel, 3, getFamilyName(), false);
        SafeParcelWriter.writeString(parcel, 4, getDisplayName(), false);
        // The Uri and, at id 9, the PublicKeyCredential are nested parcelables, and the caller's
        // flags are forwarded to them.
        SafeParcelWriter.writeParcelable(parcel, 5, getProfilePictureUri(), flags, false);
        SafeParcelWriter.writeString(parcel, 6, getPassword(), false);
        SafeParcelWriter.writeString(parcel, 7, getGoogleIdToken(), false);
        SafeParcelWriter.writeString(parcel, 8, getPhoneNumber(), false);
        SafeParcelWriter.writeParcelable(parcel, 9, getPublicKeyCredential(), flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
