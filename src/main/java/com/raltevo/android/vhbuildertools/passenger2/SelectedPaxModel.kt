/*
 * Carries a selected passenger's record locator, names and timestamp, with each private field
 * bound to a same-named JSON key through Gson.
 */
package com.raltevo.android.vhbuildertools.passenger2

import com.google.gson.annotations.SerializedName as c
import java.sql.Timestamp

data class SelectedPaxModel(
    @c("recordLocator")
    private var recordLocator: String,
    @c("givenName")
    private var givenName: String,
    @c("surname")
    private var surname: String,
    @c("timestamp")
    private var timestamp: Timestamp
)
