/*
 * Maps each environment to the fixed string the analytics SDK expects, and keeps that string
 * private behind environment().
 */
package com.raltevo.android.vhbuildertools.tealiumenvironment

/**
 * The Tealium environment that analytics data is sent to; environment() is the name Tealium knows it by.
 */
enum class TealiumEnvironment(private val value: String) {
    Debug("dev"),
    Production("prod");

    fun environment(): String = value
}
