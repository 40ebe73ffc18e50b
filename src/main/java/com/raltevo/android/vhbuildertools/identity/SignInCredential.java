package com.raltevo.android.vhbuildertools.identity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltevo.android.vhbuildertools.common.Objects2;
import com.raltevo.android.vhbuildertools.injection3.Preconditions;
import com.raltevo.android.vhbuildertools.credential.PublicKeyCredential;
import com.raltevo.android.vhbuildertools.safeparcel.AbstractSafeParcelable;
import com.raltevo.android.vhbuildertools.safeparcel.SafeParcelWriter;

/**
 * Parcelable sign-in result; only id is required, and every other field may be null.
 */
@Deprecated
public final class SignInCredential extends AbstractSafeParcelable {

    @NonNull
    public static final Parcelable.Creator<SignInCredential> CREATOR = new SignInCredentialCreator();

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

    /**
     * Package-private, so instances come from SignInCredentialCreator or other code in this
     * package.
     */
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

        // Field 1 must be present when reading from a parcel, because a missing id reaches this
        // not-null check.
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
        // Compares all nine fields; a new field must be added here, in hashCode and in
        // writeToParcel together.
        return Objects2.equal(id, signInCredential.id) &&
               Objects2.equal(givenName, signInCredential.givenName) &&
               Objects2.equal(familyName, signInCredential.familyName) &&
               Objects2.equal(displayName, signInCredential.displayName) &&
               Objects2.equal(profilePictureUri, signInCredential.profilePictureUri) &&
               Objects2.equal(password, signInCredential.password) &&
               Objects2.equal(googleIdToken, signInCredential.googleIdToken) &&
               Objects2.equal(phoneNumber, signInCredential.phoneNumber) &&
               Objects2.equal(publicKeyCredential, signInCredential.publicKeyCredential);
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
        // Uses the same nine fields in the same order as equals, so equal credentials hash
        // equally.
        return Objects2.hashCode(id, givenName, familyName, displayName, profilePictureUri, password, googleIdToken, phoneNumber, publicKeyCredential);
    }

    @NonNull
    public String getId() {
        return id;
    }

    @Nullable
    public String getPassword() {
        return password;
    }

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
        // Field ids 1 to 9 must stay in step with the switch in SignInCredentialCreator, or values
        // land in the wrong fields.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, getId(), false);
        SafeParcelWriter.writeString(parcel, 2, getGivenName(), false);
        SafeParcelWriter.writeString(parcel, 3, getFamilyName(), false);
        SafeParcelWriter.writeString(parcel, 4, getDisplayName(), false);
        // Ids 5 and 9 are written as Parcelables, while every other field is written as a string.
        SafeParcelWriter.writeParcelable(parcel, 5, getProfilePictureUri(), flags, false);
        SafeParcelWriter.writeString(parcel, 6, getPassword(), false);
        SafeParcelWriter.writeString(parcel, 7, getGoogleIdToken(), false);
        SafeParcelWriter.writeString(parcel, 8, getPhoneNumber(), false);
        SafeParcelWriter.writeParcelable(parcel, 9, getPublicKeyCredential(), flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
