package com.raltevo.android.vhbuildertools.authentication

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Tokens from the token endpoint (authorization-code and refresh grants).
 */
@Serializable
@SerialName("authentication.models.AccessToken")
data class AccessToken(
    @SerialName("access_token") @SerializedName("access_token") val accessToken: String? = null,
    @SerialName("refresh_token") @SerializedName("refresh_token") val refreshToken: String? = null,
    @SerialName("id_token") @SerializedName("id_token") val idToken: String? = null,
    @SerialName("token_type") @SerializedName("token_type") val tokenType: String? = null,
    @SerialName("expires_in") @SerializedName("expires_in") val expiresIn: Long = 0,
) {
    /** The Authorization header value, or null without an access token. */
    fun getAuthorization(): String? = accessToken?.let { "${tokenType ?: "Bearer"} $it" }
}
