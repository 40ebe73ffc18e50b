/*
 * Extensions that copy a Uri's query parameters into a builder or a map. For a repeated name only
 * its first value is kept.
 */
package com.raltevo.android.vhbuildertools.uri

import android.net.Uri

fun Uri.Builder.appendQueryParameters(uri: Uri): Uri.Builder {
    uri.queryParameterNames.forEach { key ->
        appendQueryParameter(
            key,
            uri.getQueryParameter(key)
        )
    }
    return this
}

fun Uri.queryParametersToMap(): HashMap<String, String> {
    return getQueryParameterNames().associateTo(hashMapOf()) { key ->
        key to (getQueryParameter(key) ?: "")
    }
}
