/*
 * List item grouping three single rows under the fixed ListItem argument "more"; profile and
 * transaction may be null, but claimPoints may not.
 */
package com.raltevo.android.vhbuildertools.login4

import androidx.compose.runtime.internal.StabilityInferred
import com.raltevo.android.vhbuildertools.flightfilter.ListItem

@StabilityInferred(parameters = 0)
data class SinglesList(
    val profile: ListItem.SingleItem?,
    val transaction: ListItem.SingleItem?,
    val claimPoints: ListItem.SingleItem
) : ListItem("more")
