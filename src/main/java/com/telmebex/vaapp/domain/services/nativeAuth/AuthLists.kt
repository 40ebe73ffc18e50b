package com.telmebex.vaapp.domain.services.nativeAuth

import net.openid.appauth.AuthorizationException

/**
 * Private and unused in this file; lists the states that count as a session.
 */
private val sessionStates =
    listOf(KeycloakAuthManager.AuthState.LOGGED_IN, KeycloakAuthManager.AuthState.LOGIN_EXPIRED)

/**
 * AppAuth error codes in this list mark errors that may pass on retry.
 */
val transientErrors = listOf(
    AuthorizationException.b.e,
    AuthorizationException.b.f
)

/**
 * AppAuth error code in this list marks the user cancelling the login.
 */
val cancelErrors = listOf(AuthorizationException.b.d)
