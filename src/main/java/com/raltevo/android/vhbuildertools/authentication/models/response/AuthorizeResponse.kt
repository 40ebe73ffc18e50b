package com.raltevo.android.vhbuildertools.authentication.models.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Part of an AuthenticationResponse: the authorization code of a completed flow. */
@Serializable
@SerialName("authentication.models.response.AuthorizeResponse")
data class AuthorizeResponse(
    val authorizeCode: String? = null
)
