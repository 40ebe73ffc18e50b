package com.raltevo.android.vhbuildertools.fare

/**
 * Pairs a price text with display settings; only price is publicly readable.
 */
data class FarePair(
    private val textColor: Int,
    val price: String,
    private val showArrow: Boolean,
    private val currency: String
)
