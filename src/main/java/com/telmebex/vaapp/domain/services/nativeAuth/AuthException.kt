/*
 * Sealed base for login failures, so a when over its shown subtypes can be exhaustive.
 */
package com.telmebex.vaapp.domain.services.nativeAuth

sealed class AuthException : Exception()
