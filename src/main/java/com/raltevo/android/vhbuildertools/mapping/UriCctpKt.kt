/*
 * Adds pieces to Android Uris: an encoded path segment, an sso flag for matching hosts, and a cctp
 * query parameter that joins a fixed prefix with the feature, screen and cta names using colons.
 */
package com.raltevo.android.vhbuildertools.mapping

import android.net.Uri

fun Uri.appendPath(icmpid : String) : Uri
{
    // appendEncodedPath treats icmpid as already encoded, so any slashes in it create extra path
    // segments.
    return buildUpon().appendEncodedPath(icmpid).build()
}

// Adds sso=true for the carrier's own hosts unless the parameter is already present.
fun Uri.withSsoParameter(): Uri =
    if (queryParameterNames.contains("sso")) this
    else if (host?.contains("carrier-api.example") == true || host?.contains("carrier.example") == true)
        buildUpon().appendQueryParameter("sso", "true").build()
    else this


private fun Uri.Builder.appendCctpParameter(featureName: String, screenName: String, cta: String): Uri.Builder {
    // For example, feature trips, screen list and cta open give
    // cctp=vaapp:android:trips:list:open.
    return appendQueryParameter("cctp", "vaapp:android:$featureName:$screenName:$cta")
}

fun Uri.Builder.withCctpValue(cctpValue: CctpValue): Uri = buildCctpUri(cctpValue.featureName, cctpValue.screenName, cctpValue.cta)

fun Uri.Builder.buildCctpUri(featureName: String, screenName: String, cta: String): Uri =
    appendCctpParameter(featureName, screenName, cta).build()

fun Uri.addCctp(featureName: String, screenName: String, cta: String): Uri =
    buildUpon().appendCctpParameter(featureName, screenName, cta).build()
