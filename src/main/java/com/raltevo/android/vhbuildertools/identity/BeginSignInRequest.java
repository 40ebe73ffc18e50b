/*
 * Writes a sign-in request and its four nested option objects as safe-parcel data for the creator
 * classes to read back. Each object writes a header, then its fields under fixed ids, then patches
 * the header with its size. A nested object is written inside its parent's field, so the parent
 * sees it as one sized field. The constructors are package-private and only store their arguments.
 * The ids used here must match the ids the matching creator reads.
 */
package com.raltevo.android.vhbuildertools.identity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/**
 * The sign-in request that BeginSignInRequestCreator reads: its parts are written under the field ids
 * that the creators read them from.
 */
public final class BeginSignInRequest extends AbstractSafeParcelable {

    /**
     * Android looks up a Parcelable's CREATOR field by name when unparcelling, and this creator
     * reads what writeToParcel below writes.
     */
    public static final Parcelable.Creator<BeginSignInRequest> CREATOR = new BeginSignInRequestCreator();

    private final HasPasswordRequest hasPasswordRequest;
    private final GoogleIdTokenRequest googleIdTokenRequest;
    private final String sessionId;
    private final boolean autoSelect;
    private final int theme;
    private final PublicKeyCredentialRequest publicKeyCredentialRequest;
    private final PasswordSpecification passwordSpecification;
    private final boolean preferImmediatelyAvailable;

    /**
     * Stores each argument as given, without checks. A null option or string is allowed and is
     * then left out of the parcel.
     */
    BeginSignInRequest(HasPasswordRequest hasPasswordRequest, GoogleIdTokenRequest googleIdTokenRequest, String sessionId,
            boolean autoSelect, int theme, PublicKeyCredentialRequest publicKeyCredentialRequest,
            PasswordSpecification passwordSpecification, boolean preferImmediatelyAvailable) {
        this.hasPasswordRequest = hasPasswordRequest;
        this.googleIdTokenRequest = googleIdTokenRequest;
        this.sessionId = sessionId;
        this.autoSelect = autoSelect;
        this.theme = theme;
        this.publicKeyCredentialRequest = publicKeyCredentialRequest;
        this.passwordSpecification = passwordSpecification;
        this.preferImmediatelyAvailable = preferImmediatelyAvailable;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Returns where the object's size goes; finishObjectHeader fills it in after field 8, so
        // every write must sit between these two calls.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // With false as the last argument, a null option is not written at all, so the reader sees
        // no field 1 and keeps its own default.
        SafeParcelWriter.writeParcelable(parcel, 1, hasPasswordRequest, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 2, googleIdTokenRequest, flags, false);
        SafeParcelWriter.writeString(parcel, 3, sessionId, false);
        // Booleans and the theme int are always written, even when false or 0.
        SafeParcelWriter.writeBoolean(parcel, 4, autoSelect);
        SafeParcelWriter.writeInt(parcel, 5, theme);
        SafeParcelWriter.writeParcelable(parcel, 6, publicKeyCredentialRequest, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 7, passwordSpecification, flags, false);
        SafeParcelWriter.writeBoolean(parcel, 8, preferImmediatelyAvailable);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    /**
     * The password option is a single flag at id 1, framed by its own header.
     */
    public static final class HasPasswordRequest extends AbstractSafeParcelable {
        public static final Parcelable.Creator<HasPasswordRequest> CREATOR = new HasPasswordRequestCreator();
        private final boolean supported;

        HasPasswordRequest(boolean supported) {
            this.supported = supported;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            int start = SafeParcelWriter.beginObjectHeader(parcel);
            SafeParcelWriter.writeBoolean(parcel, 1, supported);
            SafeParcelWriter.finishObjectHeader(parcel, start);
        }
    }

    public static final class GoogleIdTokenRequest extends AbstractSafeParcelable {
        public static final Parcelable.Creator<GoogleIdTokenRequest> CREATOR = new GoogleIdTokenRequestCreator();
        private final boolean supported;
        private final String serverClientId;
        private final String nonce;
        private final boolean filterByAuthorizedAccounts;
        private final String linkedServiceId;
        private final List<String> idTokenDepositionScopes;
        private final boolean requestVerifiedPhoneNumber;

        /**
         * Stores arguments unchecked; any of the three strings or the scope list may be null.
         */
        GoogleIdTokenRequest(boolean supported, String serverClientId, String nonce, boolean filterByAuthorizedAccounts,
                String linkedServiceId, List<String> idTokenDepositionScopes, boolean requestVerifiedPhoneNumber) {
            this.supported = supported;
            this.serverClientId = serverClientId;
            this.nonce = nonce;
            this.filterByAuthorizedAccounts = filterByAuthorizedAccounts;
            this.linkedServiceId = linkedServiceId;
            this.idTokenDepositionScopes = idTokenDepositionScopes;
            this.requestVerifiedPhoneNumber = requestVerifiedPhoneNumber;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            int start = SafeParcelWriter.beginObjectHeader(parcel);
            // The three booleans are always written; each null string or list is left out.
            SafeParcelWriter.writeBoolean(parcel, 1, supported);
            SafeParcelWriter.writeString(parcel, 2, serverClientId, false);
            SafeParcelWriter.writeString(parcel, 3, nonce, false);
            SafeParcelWriter.writeBoolean(parcel, 4, filterByAuthorizedAccounts);
            SafeParcelWriter.writeString(parcel, 5, linkedServiceId, false);
            // Writes the whole list under one id; a null list is omitted.
            SafeParcelWriter.writeStringList(parcel, 6, idTokenDepositionScopes, false);
            SafeParcelWriter.writeBoolean(parcel, 7, requestVerifiedPhoneNumber);
            SafeParcelWriter.finishObjectHeader(parcel, start);
        }
    }

    /**
     * Carries a flag, a byte array at id 2 and rpId at id 3.
     */
    public static final class PublicKeyCredentialRequest extends AbstractSafeParcelable {
        public static final Parcelable.Creator<PublicKeyCredentialRequest> CREATOR = new PublicKeyCredentialRequestCreator();
        private final boolean supported;
        private final byte[] challenge;
        private final String rpId;

        PublicKeyCredentialRequest(boolean supported, byte[] challenge, String rpId) {
            this.supported = supported;
            this.challenge = challenge;
            this.rpId = rpId;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            int start = SafeParcelWriter.beginObjectHeader(parcel);
            SafeParcelWriter.writeBoolean(parcel, 1, supported);
            // Writes the array's length and bytes as given; a null array is omitted.
            SafeParcelWriter.writeByteArray(parcel, 2, challenge, false);
            SafeParcelWriter.writeString(parcel, 3, rpId, false);
            SafeParcelWriter.finishObjectHeader(parcel, start);
        }
    }

    /**
     * A flag at id 1 and a string at id 2; the string is written as given, with no parsing here.
     */
    public static final class PasswordSpecification extends AbstractSafeParcelable {
        public static final Parcelable.Creator<PasswordSpecification> CREATOR = new PasswordSpecificationCreator();
        private final boolean supported;
        private final String requestJson;

        PasswordSpecification(boolean supported, String requestJson) {
            this.supported = supported;
            this.requestJson = requestJson;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            int start = SafeParcelWriter.beginObjectHeader(parcel);
            SafeParcelWriter.writeBoolean(parcel, 1, supported);
            SafeParcelWriter.writeString(parcel, 2, requestJson, false);
            SafeParcelWriter.finishObjectHeader(parcel, start);
        }
    }
}
