/*
 * Removes a leading adobe_mc= prefix from a URL variable string, and passes the string that C.f
 * hands its lambda on to a caller-supplied callback.
 */
package com.raltevo.android.vhbuildertools.bindings

import com.adobe.marketing.mobile.C

/**
 * Adobe URL variable helpers.
 */
object AdobeUrlHelper {

    fun stripAdobeMcPrefix(adobeUrlVariables: String): String =
        if (adobeUrlVariables.startsWith("adobe_mc="))
            adobeUrlVariables.removePrefix("adobe_mc=")
        else
            adobeUrlVariables

    fun requestVisitorId(callback: (String) -> Unit) {
        C.f { visitorId -> callback(visitorId) }
    }
}
