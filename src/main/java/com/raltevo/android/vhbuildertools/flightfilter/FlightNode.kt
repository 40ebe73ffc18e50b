/*
 * A point on a route drawing. portCode yields an empty string when port is null.
 */
package com.raltevo.android.vhbuildertools.flightfilter

import com.raltevo.android.vhbuildertools.model.CodeNamePair

data class FlightNode(
    val flightId: String,
    val port: CodeNamePair?,
    val isMain: Boolean,
    val hasEdge: Boolean
) {
    val portCode: String
        get() = port?.code ?: ""
}
