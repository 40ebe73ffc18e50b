/*
 * Fixed trace attribute keys, each exposing its lowercase snake_case name as value.
 */
package com.raltevo.android.vhbuildertools.tracing

enum class AuthAttributeKey(override val value: String) : AttributeKey {
    LOGIN_STATUS(value = "login_status"),
    ALREADY_LOADED(value = "already_loaded"),
}
