package com.raltevo.android.vhbuildertools.baggageentitlement

/**
 * A web link of the bag tracking screen (buy extra bags, the baggage allowance, baggage info): the
 * text of its button and the address it opens.
 */
data class ExtraBagsLinkDisplayModel(
    val title: String,
    val url: String
)
