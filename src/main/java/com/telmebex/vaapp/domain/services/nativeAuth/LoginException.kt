/*
 * Wraps an AuthErrorMessage and reuses its message text; extends Exception directly, not
 * AuthException.
 */
package com.telmebex.vaapp.domain.services.nativeAuth

class LoginException(val errorMessage: AuthManager.AuthErrorMessage) :
    Exception(errorMessage.message)
