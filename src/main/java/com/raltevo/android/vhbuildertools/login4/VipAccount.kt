/*
 * List row whose name, tier and number can be reassigned after creation; it passes its own _id to
 * ListItem.
 */
package com.raltevo.android.vhbuildertools.login4

import androidx.compose.runtime.internal.StabilityInferred
import com.raltevo.android.vhbuildertools.flightfilter.ListItem

@StabilityInferred(parameters = 0)
data class VipAccount(
    val _id: String,
    var name: String,
    var tier: String,
    var number: String,
) : ListItem(_id)
