/*
 * Declares the navigation targets the view model calls, each receiving the flag value it read.
 */
package com.raltevo.android.vhbuildertools.homebook

interface HomeBookRouter {

    fun openDefaultBook()

    fun openNfs(isNFSDisabled: Boolean)

    fun openCarTrawler(isCarTrawlerEnabled: Boolean)

    fun openHopperHotels(isHopperHotelsEnabled: Boolean)
}
