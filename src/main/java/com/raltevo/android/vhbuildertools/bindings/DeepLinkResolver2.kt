/*
 * Turns an incoming link Uri into a DeepLinkResult chosen by its host, after every '#' character
 * has been removed. The tripdetails host needs recordLocator and dateCreated. The check-in host,
 * read from a string resource, needs pnr, surname or lastName, and port or departurePort. The
 * paid-media host needs no parameters. A null Uri, an unmatched host or a missing required
 * parameter gives null.
 */
package com.raltevo.android.vhbuildertools.bindings

import android.content.Context
import android.net.Uri
import com.raltevo.android.vhbuildertools.injection.ResourceIds

class DeepLinkResolver2(appContext: Context) : DeepLinkResolver {
    private val context=appContext
    // normalize the deep link by removing '#' characters
    private fun Uri?.stripFragment() = this?.let { Uri.parse(this.toString().replace("#", "")) }

    override fun resolve(intentUri: Uri?): DeepLinkResult? =
        intentUri
            .stripFragment()
            ?.let {
                when (it.host) {
                    "tripdetails" -> {
                        val recordLocator = it.getQueryParameter("recordLocator")
                        val dateCreated = it.getQueryParameter("dateCreated")
                        if (recordLocator != null && dateCreated != null) DeepLinkResult.DeepLinkTripDetail(recordLocator, dateCreated) else null
                    }

                    context.getString(ResourceIds.checkInHost) -> {
                        val pnr = it.getQueryParameter("pnr")
                        // When both surname and lastName are present, surname wins; the same goes
                        // for port over departurePort.
                        val surname = it.getQueryParameter("surname") ?: it.getQueryParameter("lastName")
                        val port = it.getQueryParameter("port") ?: it.getQueryParameter("departurePort")
                        if (pnr != null && surname != null && port != null) {
                            // Keeps the original intent link with any '#' intact, whereas paid
                            // media keeps the stripped link.
                            DeepLinkResult.AppLinkCheckIn(pnr, surname, port, applink = intentUri.toString())
                        } else {
                            null
                        }
                    }

                    context.getString(ResourceIds.paidMediaHost) -> {
                        DeepLinkResult.AppLinkPaidMedia(applink = it.toString())
                    }
                    else -> null
                }
            }
}
