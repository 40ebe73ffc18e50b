/*
 * Holds the display values for one membership card, including tier styling and a barcode given as
 * text with its grid size.
 */
package com.raltevo.android.vhbuildertools.id

import com.raltevo.android.vhbuildertools.tiers.VelocityTier

data class Item(
    val memberId: String,
    val givenName: String,
    val cardDates: String,
    val tierType: VelocityTier,
    val tierTitle: String,
    val tierColor: Int,
    val tierLogos: Int,
    val showBackgroundImage: Boolean,
    val barcodeText: String,
    val barcodeColumnCount: Int,
    val barcodeRowCount: Int
)
