/*
 * Holds the visitor's audiences and attribute JSON, defaulting to no audiences and an empty JSON
 * object.
 */
package com.raltevo.android.vhbuildertools.auth

/**
 * The visitor's profile as the analytics service hands it back: the audiences the visitor belongs to
 * (by key) and the profile's attributes as JSON. Empty until a profile arrives.
 */
data class AuthContextData(
    val audiences: Map<String, String>? = null,
    val tealiumAttributes: String = "{}",
) {
    /**
     * Returns the stored string unchanged, which is "{}" until a profile sets it.
     */
    companion object {
        /** The profile's attributes in the JSON form that parseTealiumAttributes reads. */
        fun tealiumAttributesJson(data: AuthContextData): String = data.tealiumAttributes
    }
}
