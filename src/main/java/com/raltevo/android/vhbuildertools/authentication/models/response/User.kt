package com.raltevo.android.vhbuildertools.authentication.models.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Part of an AuthenticationResponse: the user that the flow signs in. */
@Serializable
@SerialName("authentication.models.response.User")
data class User(
    val username: String? = null
)
