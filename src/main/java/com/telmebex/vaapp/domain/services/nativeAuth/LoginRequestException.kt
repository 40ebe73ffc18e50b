/*
 * Abstract base holding a private code and error string for request-level login failures.
 */
package com.telmebex.vaapp.domain.services.nativeAuth

abstract class LoginRequestException(private val code: Int, private val error: String) :
    AuthException()
