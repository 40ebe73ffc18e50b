package com.raltevo.android.vhbuildertools.bottomsheet

import androidx.annotation.DrawableRes

/**
 * Model for the "Sparkle Chip" UI element.
 */
data class SparkleChip(
    val sparkleTitle: String,
    @DrawableRes val sparkleChipLeadingIcon: Int?
)
