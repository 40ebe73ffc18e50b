/*
 * A fun interface, so a Kotlin lambda can stand in for it.
 */
package com.raltevo.android.vhbuildertools.sharetriprouting

/**
 * Hands the text of the flights to share on to the system.
 */
fun interface ShareTripRouter {
    fun share(text: String)
}
