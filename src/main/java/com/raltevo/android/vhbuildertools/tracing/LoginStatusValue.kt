/*
 * Fixed login status values, each written to a trace as its snake_case string.
 */
package com.raltevo.android.vhbuildertools.tracing

enum class LoginStatusValue(override val value: String) : AttributeValue {
    LOGGED_IN(value = "logged_in"),
    LOGGED_OUT(value = "logged_out"),
}
