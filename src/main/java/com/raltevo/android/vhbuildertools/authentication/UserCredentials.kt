/*
 * Username and password pair, serialized under fixed field names. Both fields default to empty
 * strings, so decoding tolerates either one being absent.
 */
package com.raltevo.android.vhbuildertools.authentication

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("authentication.models.UserCredentials")
data class UserCredentials(
    @SerialName("username") val username: String = "",
    @SerialName("password") val password: String = ""
)
