/*
 * The closed set of results a deep link can resolve to: a trip detail, a check-in app link, or a
 * paid-media app link. Each toString lists its fields by name, so a when over this class needs no
 * else branch.
 */
package com.raltevo.android.vhbuildertools.bindings

sealed class DeepLinkResult {

    data class DeepLinkTripDetail(val recordLocator: String, val dateCreated: String) : DeepLinkResult() {

        override fun toString() = "DeepLinkTripDetail(recordLocator=$recordLocator, dateCreated=$dateCreated)"
    }


    data class AppLinkCheckIn(val pnr: String, val surname: String, val port: String, val applink: String) : DeepLinkResult() {
        override fun toString() = "AppLinkCheckIn(pnr=$pnr, surname=$surname, port=$port, applink=$applink)"

    }

    data class AppLinkPaidMedia(val applink: String) : DeepLinkResult() {
        override fun toString() = "AppLinkPaidMedia(applink=$applink)"

    }
}
