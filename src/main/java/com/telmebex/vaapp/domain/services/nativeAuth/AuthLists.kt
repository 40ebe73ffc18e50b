/*
 * Groups AppAuth general error codes into lists that callers test membership against, keeping
 * server and parsing errors apart from network errors.
 */
package com.telmebex.vaapp.domain.services.nativeAuth

import net.openid.appauth.AuthorizationException

private val sessionStates =
    listOf(AuthManager.LoginState.LOGGED_IN, AuthManager.LoginState.LOGIN_EXPIRED)

val transientErrors = listOf(
    AuthorizationException.GeneralErrors.SERVER_ERROR,
    AuthorizationException.GeneralErrors.JSON_DESERIALIZATION_ERROR
)

val cancelErrors = listOf(AuthorizationException.GeneralErrors.NETWORK_ERROR)
