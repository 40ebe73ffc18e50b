/*
 * TokenStore encodes and decodes its saved tokens and credentials with this single Json instance.
 */
package com.raltevo.android.vhbuildertools.auth

import kotlinx.serialization.json.Json

/** The JSON settings for the authorization server's bodies: unknown keys are skipped. */
object JsonConfig {
    val json: Json = Json {
        ignoreUnknownKeys = true
        coerceInputValues = true
        explicitNulls = false
    }
}
