package com.raltevo.android.vhbuildertools.Fa

import androidx.annotation.DrawableRes

/** A feature item made of an icon and a label. */
data class Feature(
    @DrawableRes val iconRes: Int,
    val label: String,
)
