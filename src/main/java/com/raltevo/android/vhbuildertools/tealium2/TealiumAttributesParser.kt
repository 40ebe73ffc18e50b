package com.raltevo.android.vhbuildertools.tealium2

import com.raltevo.android.vhbuildertools.auth.AuthContextData
import com.google.gson.Gson

/**
 * Parses the tealium attributes JSON of this context; falls back to empty attributes on failure.
 */
fun AuthContextData.parseTealiumAttributes(): TealiumAttributes {
    val json = AuthContextData.tealiumAttributesJson(this)
    return try {
        // fromJson returns null for empty or "null" input; the !! throws, and the catch below
        // turns that into empty attributes.
        Gson().fromJson(json, TealiumAttributes::class.java)!!
    } catch (e: Exception) {
        // Both the exception and the raw JSON are logged before falling back.
        com.raltevo.android.vhbuildertools.logging.Logger.tag("DFK").error(e)
        com.raltevo.android.vhbuildertools.logging.Logger.tag("DFK").log("Failed to parse tealiumAttributes $json")
        TealiumAttributes()
    }
}
