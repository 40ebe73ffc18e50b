/*
 * Holds the sign-in client settings and support links, each with a default, and makes them
 * Parcelable so the whole set can be written into and rebuilt from an Android Parcel.
 * writeToParcel and CREATOR must handle the fields in the same order and with the same types, so
 * any field added to one must be added to the other at the same position.
 */
package com.raltevo.android.vhbuildertools.ciam

import android.os.Parcel
import android.os.Parcelable

data class AuthClientConfigs(
    val isFromVAApp: Boolean = false,
    val clientId: String = "YOUR_CLIENT_ID",
    val transactionalMfaClientId: String = "YOUR_TRANSACTIONAL_MFA_CLIENT_ID",
    val baseUrl: String = "https://auth-stg.loyalty.example",
    val requestedScopeGroup: String = "app_mobile_group_scopes",
    val pingSignalEnvironmentId: String = "YOUR_PING_SIGNAL_ENVIRONMENT_ID",
    val enableLogging: Boolean = false,
    val joinUrl: String = "https://staging1-join.loyalty.example/",
    val termsOfUseUrl: String = "https://staging1.loyalty.example/member-support/terms-of-use",
    val visitSupportUrl: String = "https://staging1.loyalty.example/member-support",
    val forgotPasswordUrl: String = "https://staging1.loyalty.example/reset-password-request",
    val forgotMembershipUrl: String = "https://staging1.loyalty.example/forgot-membership-form",
    val contactSupportUrl: String = "https://staging1.loyalty.example/member-support#contact-phone",
    val privacyPolicyUrl: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are stored as 1 or 0. They are read back with != 0, so any nonzero int gives
        // true.
        parcel.writeInt(if (isFromVAApp) 1 else 0)
        // The write order here must match the read order in createFromParcel. One string out of
        // place shifts every later field into the wrong property.
        parcel.writeString(clientId)
        parcel.writeString(transactionalMfaClientId)
        parcel.writeString(baseUrl)
        parcel.writeString(requestedScopeGroup)
        parcel.writeString(pingSignalEnvironmentId)
        parcel.writeInt(if (enableLogging) 1 else 0)
        parcel.writeString(joinUrl)
        parcel.writeString(termsOfUseUrl)
        parcel.writeString(visitSupportUrl)
        parcel.writeString(forgotPasswordUrl)
        parcel.writeString(forgotMembershipUrl)
        parcel.writeString(contactSupportUrl)
        parcel.writeString(privacyPolicyUrl)
    }

    /**
     * Returning 0 declares that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthClientConfigs> = object : Parcelable.Creator<AuthClientConfigs> {
            // Each string is asserted non-null with !!, so a parcel holding a null string where a
            // field is expected throws NullPointerException instead of producing a config.
            override fun createFromParcel(parcel: Parcel): AuthClientConfigs = AuthClientConfigs(
                isFromVAApp = parcel.readInt() != 0,
                clientId = parcel.readString()!!,
                transactionalMfaClientId = parcel.readString()!!,
                baseUrl = parcel.readString()!!,
                requestedScopeGroup = parcel.readString()!!,
                pingSignalEnvironmentId = parcel.readString()!!,
                enableLogging = parcel.readInt() != 0,
                joinUrl = parcel.readString()!!,
                termsOfUseUrl = parcel.readString()!!,
                visitSupportUrl = parcel.readString()!!,
                forgotPasswordUrl = parcel.readString()!!,
                forgotMembershipUrl = parcel.readString()!!,
                contactSupportUrl = parcel.readString()!!,
                privacyPolicyUrl = parcel.readString()!!
            )

            // Returns an array of the requested size filled with nulls, for the framework to fill.
            override fun newArray(size: Int): Array<AuthClientConfigs?> = arrayOfNulls(size)
        }
    }
}
