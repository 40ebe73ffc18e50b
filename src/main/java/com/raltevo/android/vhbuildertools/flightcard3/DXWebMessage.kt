/*
 * Gson-mapped message pairing a version string with a nested payload whose lastName and pnr may
 * both be null.
 */
package com.raltevo.android.vhbuildertools.flightcard3

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName as c

@StabilityInferred(parameters = 1)
data class DXWebMessage(
    @c("payload")
    var payload: DXWebMessagePayload,
    @c("version")
    var version: String
) {

    @StabilityInferred(parameters = 1)
    data class DXWebMessagePayload(
        @c("lastName")
        var lastName: String?,
        @c("pnr")
        var pnr: String?
    )
}
