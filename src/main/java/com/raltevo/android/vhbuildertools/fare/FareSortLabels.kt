package com.raltevo.android.vhbuildertools.fare

import com.raltevo.android.vhbuildertools.injection.ResourceIds

/**
 * String resource ids of the four sort labels, in order: price, date, origin, destination.
 */
val labelIds = listOf(
    ResourceIds.sortByPriceLabel, ResourceIds.sortByDateLabel,
    ResourceIds.sortByOriginLabel, ResourceIds.sortByDestinationLabel
)
