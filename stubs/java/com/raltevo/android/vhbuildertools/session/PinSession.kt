package com.raltevo.android.vhbuildertools.session

/*
 * Stand-in for the PIN session SDK that PinViewModel talks to ("the H session provider"), which the tree
 * names and does not hold (sign-in services are not rebuilt): its session type, listener, errors, PIN
 * type and environment, with only the members that the view model calls. No session SDK runs here, so
 * the provider has no open session.
 */

/** An open PIN session: a() cancels it, b() submits a PIN and answers through the listener. */
interface PinSession {
    fun a()
    fun b(sessionId: String, pin: String, environment: SessionEnvironment, listener: PinListener, type: PinType)
}

object PinSessionProvider {
    fun getSession(): PinSession? = null
}

interface PinListener {
    fun onPinSuccess()
    fun onPinError(error: PinError)
}

enum class PinError { UNEXPECTED_ERROR }

enum class PinType { PIN }

/** The environment (backend) that a session's calls go to; the view model only passes it on. */
class SessionEnvironment
