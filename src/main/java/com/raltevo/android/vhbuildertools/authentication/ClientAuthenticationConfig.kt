/*
 * Holds client identifiers, server address, scope group and logging and silent-login switches for
 * authentication, serializable with kotlinx.
 */
package com.raltevo.android.vhbuildertools.authentication

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults let decoding fill missing keys; the fixed serial name survives package moves.
 */
@Serializable
@SerialName("authentication.models.ClientAuthenticationConfig")
data class ClientAuthenticationConfig(
    val clientId: String = "YOUR_CLIENT_ID",
    val transactionalMfaClientId: String = "YOUR_TRANSACTIONAL_MFA_CLIENT_ID",
    val baseUrl: String = "https://auth-sit.example",
    val requestedScopeGroup: String = "mobile_group_scopes",
    val pingSignalEnvironmentId: String = "YOUR_PING_SIGNAL_ENVIRONMENT_ID",
    val enableLogging: Boolean = false,
    val silentLoginIn: Boolean = true,
)
